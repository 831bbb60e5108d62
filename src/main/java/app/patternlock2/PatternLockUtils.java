/*
 * Turns a list of selected pattern dots into a string of their grid indices.
 */
package app.patternlock2;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public abstract class PatternLockUtils {
    // Encodes each selected dot as its index in the grid.
    public static String patternToString(PatternLockView patternLockView, List list) {
        // A null list yields an empty string, as an empty list does through the loop.
        if (list == null) {
            return "";
        }
        int size = list.size();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            PatternLockView.Dot dot = (PatternLockView.Dot) list.get(i);
            // Index is grid size times row plus column: in a 3x3 grid, dots (0,0), (1,1) and (2,2)
            // give 0, 4 and 8, appended with no separator as "048".
            sb.append((patternLockView.getDotCount() * dot.getRow()) + dot.getColumn());
        }
        return sb.toString();
    }
}
