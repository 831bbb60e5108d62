/*
 * Tells a GridLayoutManager how many spans each adapter position takes, reading view types from
 * the fragment's ThemeExploreAdapter2; the same constant 6 appears in ThemeSpacingDecoration's
 * per-row math.
 */
package app.theme.section;


import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.messenger.color.app.fragments.main.explore.NewThemeExploreFragment;
import com.android.messenger.color.app.fragments.main.explore.ThemeExploreAdapter2;

public final class ThemeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public ThemeSpanSizeLookup(NewThemeExploreFragment newThemeExploreFragment, int spanCount) {
        this.fragment = newThemeExploreFragment;
        this.spanCount = spanCount;
    }

    // Items of view type 8 take spanCount spans; every other item takes 6.
    @Override
    public final int getSpanSize(int position) {
        ThemeExploreAdapter2 themeExploreAdapter2 = this.fragment.newThemeExploreAdapter;
        if (themeExploreAdapter2 != null) {
            return themeExploreAdapter2.getItemViewType(position) == 8 ? this.spanCount : 6;
        }
        // If the fragment's adapter is still null, this throws
        // UninitializedPropertyAccessException, so the lookup must not be queried before the
        // adapter is assigned; the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("newThemeExploreAdapter");
        throw null;
    }

    public final NewThemeExploreFragment fragment;
    public final int spanCount;
}
