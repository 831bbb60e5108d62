/*
 * PagerSnapHelper that does not snap while the ViewPager2 is being fake-dragged.
 */
package pager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerSnapHelper extends PagerSnapHelper {
	public final ViewPager2 pager;

	public ViewPagerSnapHelper(ViewPager2 pager) {
		this.pager = pager;
	}

	@Override
	public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
		// Returning null gives no snap target, so snapping does not override the fake drag's
		// position.
		if (pager.isFakeDragging()) {
			return null;
		} else {
			return super.findSnapView(layoutManager);
		}
	}
}
