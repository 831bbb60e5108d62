/*
 * Decides how many grid columns each position in the theme explore list takes. It asks the
 * fragment's adapter for the view type and the fragment's resources for the theme item span.
 */
package theme;

import app.conversation.adapter.ThemeListAdapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.messenger.color.app.fragments.theme.ThemeExploreListFragment;

import kotlin.jvm.internal.Intrinsics;

import app.resources2.IntegerIds;

public final class ThemeListSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final ThemeExploreListFragment fragment;

    public ThemeListSpanLookup(ThemeExploreListFragment themeExploreListFragment) {
        super();
        this.fragment = themeExploreListFragment;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int position) {
        ThemeExploreListFragment themeExploreListFragment = this.fragment;
        ThemeListAdapter themeListAdapter = themeExploreListFragment.adapter;
        // The adapter is a late-initialized field, so a lookup before it is set throws an
        // uninitialized-property error instead of returning a size.
        if (themeListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Theme items use the configured span count; every other view type spans 6 columns.
        if (themeListAdapter.getItemViewType(position) == 0) {
            // The span is read from resources on every call, so it follows the current
            // configuration.
            return themeExploreListFragment.getResources().getInteger(IntegerIds.spanCountItemTheme);
        }
        return 6;
    }
}
