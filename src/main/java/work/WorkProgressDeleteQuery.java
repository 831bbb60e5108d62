/*
 * Reusable delete statement for work progress: type 0 deletes the rows for the one work spec id
 * bound as its parameter, and any other type clears the whole table.
 */
package work;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WorkProgressDeleteQuery
extends SharedSQLiteStatement {
    public final int queryType;

    public WorkProgressDeleteQuery(RoomDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public final String createQuery() {
        switch (this.queryType) {
            default: {
                return "DELETE FROM WorkProgress";
            }
            case 0: 
        }
        return "DELETE from WorkProgress where work_spec_id=?";
    }
}
