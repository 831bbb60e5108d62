/*
 * Wraps the inflated fragment_my_theme tree and keeps direct references to its tab strip, toolbar
 * and ViewPager2. inflate builds the tree, optionally attaches it, finds the three children by id
 * in a fixed order and passes them to the constructor. getRoot returns the top view. A layout
 * without any of the three ids fails inside inflate, not at first use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.resources2.Layout;
import app.resources2.ResourceIds;

/**
 * Binding for my themes (fragment_my_theme): toolbar, tabs and the pager of theme lists.
 */
public final class FragmentMyThemeBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentMyThemeBinding(@NonNull View root, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
            @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMyThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the inflater give the root the parent's layout
        // params while the attach itself waits for the next step.
        View root = inflater.inflate(Layout.fragment_my_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // This order must match the indexes and casts at the return: 0 is the tab layout, 1 the
        // toolbar, 2 the pager.
        int[] ids = {ResourceIds.tabLayout, ResourceIds.toolbar, ResourceIds.viewPager};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first absent id, so if both toolbar and pager are missing,
                // only the toolbar's full resource name appears in the message.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new FragmentMyThemeBinding(root, (TabLayout) views[0], (Toolbar) views[1], (ViewPager2) views[2]);
    }
}
