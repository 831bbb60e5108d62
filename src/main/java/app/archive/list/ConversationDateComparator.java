/*
 * Orders Conversation objects by a wrapped comparator first, and breaks a tie by date with the
 * later date first. It does this by comparing object2's date against object1's, the reverse of the
 * usual order. Both arguments are cast to Conversation only on a tie, so non-Conversation items
 * fail with ClassCastException there. Example: the inner comparator returns 0, object1 has date
 * 100 and object2 has date 200. compareValues(200, 100) is positive, so object2 sorts ahead of
 * object1.
 */
package app.archive.list;

import com.android.messenger.color.core.database.messages.entities.Conversation;

import java.util.Comparator;

//Comparator
public final class ConversationDateComparator implements Comparator {

    public final int mode;
    public final Comparator comparator;

    /**
     * The arguments come in the order comparator then mode, which is the reverse of the field
     * order.
     */
    public ConversationDateComparator(Comparator comparator , int mode) {
        this.mode = mode;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object object1, Object object2) {
        int mode = this.mode;
        Comparator comparator = this.comparator;
        // Each mode value, including any unlisted one through default, runs the same two steps:
        // the wrapped comparator first, then the date tie-break.
        switch (mode) {
            case 0 :
                int compare = comparator.compare(object1, object2);
                return compare == 0 ? kotlin.comparisons.ComparisonsKt.compareValues(
                        Integer.valueOf(((Conversation)object2).getDate()),
                        Integer.valueOf(((Conversation)object1).getDate())) : compare;

            case 1 :
                int compaer2 = comparator.compare(object1, object2);
                return compaer2 == 0 ? kotlin.comparisons.ComparisonsKt.compareValues(
                        Integer.valueOf(((Conversation)object2).getDate()),
                        Integer.valueOf(((Conversation)object1).getDate())) : compaer2;

            case 2 :
                int compaer3 = comparator.compare(object1, object2);
                return compaer3 == 0 ? kotlin.comparisons.ComparisonsKt.compareValues(
                        Integer.valueOf(((Conversation)object2).getDate()),
                        Integer.valueOf(((Conversation)object1).getDate())) : compaer3;

            default :
                int compaer4 = comparator.compare(object1, object2);
                return compaer4 == 0 ? kotlin.comparisons.ComparisonsKt.compareValues(
                        Integer.valueOf(((Conversation)object2).getDate()),
                        Integer.valueOf(((Conversation)object1).getDate())) : compaer4;
        }
    }
}
