// Stand-in for the tooltip library's view helper (not served): the one call the dimming overlay
// (app/ui/SimpleTooltipOverlay) makes, a view's rectangle on screen at its measured size.
package tooltip;

import android.graphics.RectF;
import android.view.View;

public final class ViewFinder {
    public static RectF getViewRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
    }
}
