package app.theme.ui;

import com.android.messenger.color.core.datastore.AppPref;

import tabs.Tab;
import tabs.TabSelectedListener;

/**
 * Only selection matters; unselect and reselect are ignored.
 */
public final class PageThemeTabListener implements TabSelectedListener {

    @Override
    public final void onTabSelected(Tab tab) {
        // Saves the selected tab position under "key_page_theme". A null tab stores null.
        AppPref.Companion.shared().set("key_page_theme", tab != null ? Integer.valueOf(tab.position) : null);
    }

    @Override
    public final void onTabUnselected(Tab tab) {
    }

    @Override
    public final void onTabReselected(Tab tab) {
    }
}
