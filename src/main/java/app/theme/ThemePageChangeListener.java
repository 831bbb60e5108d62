/*
 * Keeps a theme pager looping. When scrolling settles on the first or last page, it jumps without
 * animation to the matching inner page, and each selection updates the view model's selected index
 * and the indicator. shouldSnap limits this to one jump per selection: onPageSelected sets it and
 * the idle handler clears it.
 */
package app.theme;

import android.content.res.Resources;

import com.android.messenger.color.app.fragments.started_theme.StartedChooseThemeFragment;
import com.android.messenger.color.app.theme.Context_colorKt;
import com.android.messenger.color.core.ui.views.IndicatorStartCustom;

import app.ui.binding.FragmentStartedChooseThemeBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewpager2.widget.ViewPager2;

public final class ThemePageChangeListener extends ViewPager2.OnPageChangeCallback {
	public final StartedChooseThemeFragment fragment;
	public boolean shouldSnap = true;
	
	public ThemePageChangeListener(final StartedChooseThemeFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override
	public final void onPageScrollStateChanged(final int state) {
		// This is the target for the last page. For example, with size 5, page 4 jumps to 1 and
		// page 0 jumps to 3.
		int target = 1;
		// State 0 is ViewPager2.SCROLL_STATE_IDLE.
		if (state == 0 && this.shouldSnap) {
			final StartedChooseThemeFragment fragment = this.fragment;
			final int size = ((List) fragment.getViewModel().getReadOnlyThemes().getValue()).size();
			final int currentItem = ((FragmentStartedChooseThemeBinding) fragment.getBinding()).viewPager2.getCurrentItem();
			// Once scrolling settles on an edge page, jump to the matching page on the other side
			if (currentItem != size - 1) {
				if (currentItem == 0) {
					target = size - 2;
				}
				else {
					target = -1;
				}
			}
			// Inner pages get -1 and stay where they are. With size 2, page 0 gives target 0, so
			// no jump happens either.
			if (target > 0) {
				((FragmentStartedChooseThemeBinding) fragment.getBinding()).viewPager2.setCurrentItem(target, false);
			}
			this.shouldSnap = false;
		}
	}
	
	@Override
	public final void onPageSelected(final int i) {
		this.shouldSnap = true;
		final StartedChooseThemeFragment fragment = this.fragment;
		fragment.getViewModel().getSelectedIndex().setValue(i);
		final int size = ((List) fragment.getViewModel().getReadOnlyThemes().getValue()).size();
		int n;
		// Maps pages to indicator positions 0..size-3. With size 5, page 0 shows 2, pages 1-3 show
		// 0-2, and page 4 shows 0.
		if (i == 0) {
			n = size - 3;
		}
		else if (i == size - 1) {
			n = 0;
		}
		else {
			n = i - 1;
		}
		final IndicatorStartCustom indicatorStartCustom = ((FragmentStartedChooseThemeBinding) fragment.getBinding()).indicator;
		final Resources resources = fragment.getResources();
		Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
		final int primary = Context_colorKt.getColorPrimary(resources);
		final Resources resources2 = fragment.getResources();
		Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
		indicatorStartCustom.setTintColor(primary, Context_colorKt.getInvertBackground20(resources2), n);
	}
}
