/*
 * Gives typed access to the explore page's category tabs, theme pager, toolbar and no-network
 * notice under a ConstraintLayout root. It is built only through its constructor, which stores
 * each argument unchanged.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the theme explore page: the category tabs over the pager of theme lists, the
 * toolbar, and the no-network notice.
 */
public final class ThemeExploreBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is the nested SearchResultBinding of the notice, not a single view. The notice's own
     * views are reached through it, for example layoutNoNetwork.getRoot() for the notice's root.
     */
    @NonNull
    public final SearchResultBinding layoutNoNetwork;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 themePage;

    @NonNull
    public final MaterialToolbar toolbarExplore;

    public ThemeExploreBinding(@NonNull ConstraintLayout rootView, @NonNull SearchResultBinding layoutNoNetwork, @NonNull TabLayout tabLayout, @NonNull ViewPager2 themePage, @NonNull MaterialToolbar toolbarExplore) {
        this.rootView = rootView;
        this.layoutNoNetwork = layoutNoNetwork;
        this.tabLayout = tabLayout;
        this.themePage = themePage;
        this.toolbarExplore = toolbarExplore;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
