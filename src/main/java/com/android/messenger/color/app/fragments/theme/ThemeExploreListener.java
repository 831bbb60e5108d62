/*
 * Serves the theme-explore screen both as the tab builder for its category pager and as its
 * toolbar menu handler. Each tab gets a custom view inflated with the category name at that
 * position and tinted with the theme's primary color when one is known. Choosing the my-themes
 * menu item runs OpenMyThemeAction, after an interstitial when an activity is available and
 * straight away when not; all other items are reported as unhandled.
 */
package com.android.messenger.color.app.fragments.theme;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import app.ui.binding.ThemeExploreBinding;

import app.resources2.Layout;
import app.resources2.ResourceIds;

import com.android.messenger.color.app.theme.Context_colorKt;
import com.android.messenger.color.core.ads.InterAdService;
import com.android.messenger.color.core.database.messages.entities.CategoryEntity;
import com.android.messenger.color.core.models.ThemeAppModel;
import com.android.messenger.color.core.ui.extensions.DrawableKt;

import theme.ThemeCategoryPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Holds only the fragment; the pager adapter, theme model, binding and ad service are all read
 * from it on each call.
 */
public final class ThemeExploreListener implements Toolbar.OnMenuItemClickListener, TabLayoutMediator.TabConfigurationStrategy {
    public final ThemeExploreFragment fragment;

    public ThemeExploreListener(ThemeExploreFragment themeExploreFragment) {
        this.fragment = themeExploreFragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        ThemeExploreFragment themeExploreFragment = this.fragment;
        Intrinsics.checkNotNullParameter(themeExploreFragment, "this$0");
        Context context = themeExploreFragment.getContext();
        ThemeCategoryPagerAdapter pagerAdapter;
        View view;
        // The tab view is built only when both the context and the pager adapter exist. Position i
        // indexes categories directly, so position 2 shows the name of categories.get(2), and i
        // must lie inside that list.
        if (context != null && (pagerAdapter = themeExploreFragment.pagerAdapter) != null) {
            view = LayoutInflater.from(context).inflate(Layout.tab_layout, null);
            ((TextView) view.findViewById(ResourceIds.titles)).setText(((CategoryEntity) pagerAdapter.categories.get(i)).getName());
        } else {
            view = null;
        }

        // Tint the tab view with the current theme's primary color
        ThemeAppModel themeAppModel = themeExploreFragment.getThemeAppModel();
        // Any null along the theme, color flow, value or view chain skips the tint, but the tab
        // still gets whatever view was built.
        if (themeAppModel != null) {
            StateFlow<Integer> primaryColor = themeAppModel.getPrimaryColor();
            if (primaryColor != null) {
                Number number = (Integer) primaryColor.getValue();
                if (number != null) {
                    int intValue = number.intValue();
                    if (view != null) {
                        Resources resources = themeExploreFragment.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                        // Example: with a primary color value of 0xFF2196F3, that value is passed
                        // with the tertiary background color from resources to the color filter on
                        // the tab view.
                        DrawableKt.applySelectedStateColorFilter(view, Context_colorKt.getBackgroundTertiary(resources), intValue);
                    }
                }
            }
        }
        // When no view was built, null is set as the tab's custom view. The next line then clears
        // the TabLayout's selected-tab indicator, and does so again for every tab configured.
        tab.setCustomView(view);
        ((ThemeExploreBinding) themeExploreFragment.getBinding()).tabLayout.setSelectedTabIndicator(null);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean z = true;
        ThemeExploreFragment themeExploreFragment = this.fragment;
        Intrinsics.checkNotNullParameter(themeExploreFragment, "this$0");
        // Only the open_my_themes item is handled; every other id returns false, so the toolbar
        // can pass it on.
        if (menuItem.getItemId() == ResourceIds.open_my_themes) {
            OpenMyThemeAction callback = new OpenMyThemeAction(themeExploreFragment);
            FragmentActivity activity = themeExploreFragment.getActivity();
            Unit result = null;
            if (activity != null) {
                InterAdService interAdService = themeExploreFragment.interAdService;
                // Reading the service before the fragment's injection has set it throws through
                // the Kotlin helper.
                if (interAdService == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("interAdService");
                    throw null;
                }
                // The callback is wrapped in ThemeExploreAdAction and handed to showInter with the
                // screen name, placement name and ad unit id, so OpenMyThemeAction runs through
                // the ad service.
                interAdService.showInter(activity, "explore_screen", "inter_select_theme_explore", "ca-app-pub-0000000000000000/0000000000", new ThemeExploreAdAction(callback));
                result = Unit.INSTANCE;
            }
            // Without an activity the ad is skipped and the action runs directly
            if (result == null) {
                callback.invoke();
            }
            // True tells the toolbar the click was consumed.
            return z;
        }
        z = false;
        return z;
    }
}
