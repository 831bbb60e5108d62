package pager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerSnapHelper extends d1_2 {
	public final ViewPager2 pager;

	public ViewPagerSnapHelper(ViewPager2 pager) {
		this.pager = pager;
	}

	/**
	 * While the scroll tracker reports a drag in progress, null is returned so no snap target is
	 * chosen.
	 */
	@Override
	public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
		if (((PagerScrollTracker)pager.B.q).dragInProgress) {
			return null;
		} else {
			return super.findSnapView(layoutManager);
		}
	}
}
