/*
 * RecyclerView used inside a ViewPager2 that defers to the pager. Touch handling is switched off
 * while the pager disables user input. Accessibility events report the pager's current item and
 * name the pager as their source.
 */
package pager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerRecyclerView extends RecyclerView {
	public final ViewPager2 pager;

	public PagerRecyclerView(ViewPager2 pager, Context context) {
		super(context, null);
		this.pager = pager;
	}

	@Override
	public final CharSequence getAccessibilityClassName() {
		// The getClass call only throws NullPointerException if no pager was given.
		pager.getClass();
		return super.getAccessibilityClassName();
	}

	@Override
	public final void onInitializeAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
		super.onInitializeAccessibilityEvent(accessibilityEvent);
		ViewPager2 pager2 = pager;
		// From and to are both the current page, so the event describes a single item.
		accessibilityEvent.setFromIndex(pager2.getCurrentItem());
		accessibilityEvent.setToIndex(pager2.getCurrentItem());
		accessibilityEvent.setSource(pager2);
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
		// The && short-circuits: with input disabled, super is never called and false is returned,
		// so the touch is neither intercepted nor consumed.
		return pager.isUserInputEnabled() && super.onInterceptTouchEvent(motionEvent);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent motionEvent) {
		return pager.isUserInputEnabled() && super.onTouchEvent(motionEvent);
	}
}
