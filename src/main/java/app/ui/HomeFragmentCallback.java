/*
 * Turns home bottom-navigation selections into tab indices for the fragment's view model, and also
 * serves as a tooltip dismissal listener.
 */
package app.ui;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.android.messenger.color.app.fragments.home.HomeFragment;
import com.google.android.material.navigation.NavigationBarView;

import res.R;
import ui.Tooltip;

/**
 * Picks the home tab of the bottom-bar item tapped; the first-screen tooltip's dismissal needs
 * nothing more.
 */
public final  class HomeFragmentCallback implements NavigationBarView.OnItemSelectedListener, Tooltip.OnDismissListener {

    public final HomeFragment fragment;


    public HomeFragmentCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Maps contacts to 1, theme explore to 2, more to 3 and any other item id to 0; for
        // example, tapping the more item calls selectTab(3).
        fragment.getViewModel().selectTab(id == R.id.contactFragment ? 1 : id == R.id.themeExploreFragment ? 2 : id == R.id.moreFragment ? 3 : 0);
        // Returning true tells the navigation bar to show the item as selected.
        return true;
    }

    @Override
    public void onDismiss(@NonNull Tooltip tooltip) {
    }

}
