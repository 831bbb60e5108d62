/*
 * Holds the theme explore screen's views: two RecyclerViews for categories and topics, the
 * toolbar, a loading overlay and a nested binding for the no-network notice. It is built only
 * through the public constructor, which stores what it is given.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.SearchResultBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for fragment_new_theme_explore: the category and topic lists, the toolbar, the loading
 * view and the no-network notice.
 */
public final class NewThemeExploreBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A nested binding, so the notice's own views are reached through it instead of being found
     * again by id.
     */
    @NonNull
    public final SearchResultBinding layoutNoNetwork;

    @NonNull
    public final RecyclerView rvCategory;

    @NonNull
    public final RecyclerView rvTopicTheme;

    @NonNull
    public final MaterialToolbar toolbarExplore;

    @NonNull
    public final RelativeLayout viewLoading;

    /**
     * getRoot later returns rootView unchanged, typed as ConstraintLayout, so callers need no
     * cast.
     */
    public NewThemeExploreBinding(@NonNull ConstraintLayout rootView, @NonNull SearchResultBinding layoutNoNetwork, @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvTopicTheme, @NonNull MaterialToolbar toolbarExplore, @NonNull RelativeLayout viewLoading) {
        this.rootView = rootView;
        this.layoutNoNetwork = layoutNoNetwork;
        this.rvCategory = rvCategory;
        this.rvTopicTheme = rvTopicTheme;
        this.toolbarExplore = toolbarExplore;
        this.viewLoading = viewLoading;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
