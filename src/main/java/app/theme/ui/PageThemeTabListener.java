/*
 * Remembers the last selected theme page tab by writing its position to the shared AppPref store
 * under "key_page_theme".
 */
package app.theme.ui;

import com.android.messenger.color.core.datastore.AppPref;

import com.google.android.material.tabs.TabLayout.OnTabSelectedListener;
import com.google.android.material.tabs.TabLayout.Tab;

public final class PageThemeTabListener implements OnTabSelectedListener {

    @Override
    public final void onTabSelected(Tab tab) {
        // A null tab stores null instead of a position.
        AppPref.Companion.shared().set("key_page_theme", tab != null ? Integer.valueOf(tab.getPosition()) : null);
    }

    @Override
    public final void onTabUnselected(Tab tab) {
    }

    @Override
    public final void onTabReselected(Tab tab) {
    }
}
