/*
 * Holds the progress data reported for one work spec id; both values are checked as non-null at
 * construction.
 */
package work;


import kotlin.jvm.internal.Intrinsics;
import androidx.work.Data;

public final class WorkProgressRecord {
    public final String workSpecId;
    public final Data progress;

    public WorkProgressRecord(String workSpecId, Data progress) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        Intrinsics.checkNotNullParameter(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
