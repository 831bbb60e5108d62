/*
 * Routes taps on the more screen through one listener type, with the click id fixed at
 * construction choosing the action. Each branch first logs a click event named after its button,
 * then opens a screen, the gallery or the rating sheet. Navigation to language, my theme,
 * appearance, lock screen and settings is wrapped in the fragment's actionWithAds callback.
 * Remove-ads, terms, policy and rating act directly. Two branches also reset badge preferences in
 * AppPref before leaving.
 */
package com.android.messenger.color.app.fragments.main.more;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.android.messenger.color.app.fragments.rate.RatingBottomSheet;
import com.android.messenger.color.app.theme.Context_colorKt;
import com.android.messenger.color.core.datastore.AppPref;
import com.android.messenger.color.core.models.ThemeAppModel;
import com.android.messenger.color.core.utility.extensions.ScreenNaviExtKt;
import com.android.messenger.color.core.utility.helpers.ImageHelperKt;


import app.ui.HomeToWebViewAction;

import com.android.messenger.color.app.activities.SettingsActivity;

import app.resources2.ResourceIds;
import app.resources2.StringIds;

import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlow;

public final class MoreClickListener implements View.OnClickListener {
    public final MoreFragment fragment;
    /**
     * Selects the branch in onClick. Values 0 to 8 each have their own action, and any other
     * value, including negatives, opens the lock screen.
     */
    public final int clickId;

    public MoreClickListener(MoreFragment fragment, int clickId) {
        this.clickId = clickId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int i = MoreFragment.DEFAULT_VALUE;
        int action = clickId;
        MoreFragment moreFragment = fragment;
        if (action == 0) {
            Intrinsics.checkNotNullParameter(moreFragment, "this$0");
            moreFragment.pushActionEvent("click", "btn_choose_photo");
            // A null launcher means the fragment's result launcher was never set up. The Kotlin
            // helper then throws, so the following throw null is never reached.
            ActivityResultLauncher launcher = moreFragment.getResultImageLauncher();
            if (launcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("resultAvatar");
                throw null;
            }

            ImageHelperKt.openGallery(launcher);
        } else if (action == 1) {
            Intrinsics.checkNotNullParameter(moreFragment, "this$0");
            moreFragment.pushActionEvent("click", "btn_language");
            // The navigation is handed to actionWithAds as a callback rather than run here, so it
            // happens whenever the fragment invokes that callback.
            moreFragment.actionWithAds(() -> { ScreenNaviExtKt.safeNavigate(NavHostFragment.findNavController(moreFragment), new ActionOnlyNavDirections(ResourceIds.action_homeFragment_to_languageSetting)); return Unit.INSTANCE; });
        } else if (action == 2) {
            Intrinsics.checkNotNullParameter(moreFragment, "this$0");
            moreFragment.pushActionEvent("click", "btn_advance_setting");
            Context context = moreFragment.getContext();
            // Without a context the tap is still logged but nothing opens. The captured context is
            // the one the callback later uses to start SettingsActivity.
            if (context != null) {
                moreFragment.actionWithAds(() -> { context.startActivity(new Intent(context, SettingsActivity.class)); return Unit.INSTANCE; });
            }
        } else if (action == 3) {
            Intrinsics.checkNotNullParameter(moreFragment, "this$0");
            moreFragment.pushActionEvent("click", "btn_remove_ads");
            // Clears the remove-ads badge flag before navigating to the payment screen, with no
            // actionWithAds wrapper on this path.
            AppPref.Companion.shared().set("key.badge.remove_ads", Boolean.FALSE);
            ScreenNaviExtKt.safeNavigate(NavHostFragment.findNavController(moreFragment), new ActionOnlyNavDirections(ResourceIds.action_homeFragment_to_paymentFragment));
        } else if (action == 4) {
            Intrinsics.checkNotNullParameter(moreFragment, "this$0");
            moreFragment.pushActionEvent("click", "btn_my_theme");
            AppPref.Companion.shared().set("key.badge.more.my.theme", Boolean.FALSE);
            moreFragment.actionWithAds(() -> { ScreenNaviExtKt.safeNavigate(NavHostFragment.findNavController(moreFragment), new ActionOnlyNavDirections(ResourceIds.action_homeFragment_to_myThemeFragment)); return Unit.INSTANCE; });
        } else if (action == 5) {
            Intrinsics.checkNotNullParameter(moreFragment, "this$0");
            moreFragment.pushActionEvent("click", "btn_term_of_use");
            // The page title comes from a string resource and the address is fixed. Both travel in
            // the HomeToWebViewAction directions.
            String title = moreFragment.getString(StringIds.term_of_use);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            ScreenNaviExtKt.safeNavigate(NavHostFragment.findNavController(moreFragment), new HomeToWebViewAction(title, "https://app.example/terms-of-use"));
        } else if (action == 6) {
            Intrinsics.checkNotNullParameter(moreFragment, "this$0");
            moreFragment.pushActionEvent("click", "btn_policy");
            String title = moreFragment.getString(StringIds.privacy_policies);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            ScreenNaviExtKt.safeNavigate(NavHostFragment.findNavController(moreFragment), new HomeToWebViewAction(title, "https://app.example/privacy-policy"));
        } else if (action == 7) {
            Intrinsics.checkNotNullParameter(moreFragment, "this$0");
            moreFragment.pushActionEvent("click", "btn_setting_appearance");
            moreFragment.actionWithAds(() -> { ScreenNaviExtKt.safeNavigate(NavHostFragment.findNavController(moreFragment), new ActionOnlyNavDirections(ResourceIds.action_homeFragment_to_appearanceFragment)); return Unit.INSTANCE; });
        } else if (action == 8) {
            Intrinsics.checkNotNullParameter(moreFragment, "this$0");
            moreFragment.pushActionEvent("click", "btn_rate");
            int ratingDefault = RatingBottomSheet.DEFAULT_VALUE;
            ThemeAppModel themeAppModel = moreFragment.getThemeAppModel();
            int color;
            // This labeled block picks the sheet's accent color. It uses the theme model's
            // primaryColor value when the model, its flow and the current value are all non-null,
            // and otherwise the resource primary color. For example, a null theme model skips
            // straight to getColorPrimary(resources).
            resolveColor:
            {
                if (themeAppModel != null) {
                    StateFlow primaryColor = themeAppModel.getPrimaryColor();
                    if (primaryColor != null) {
                        Integer value = (Integer) primaryColor.getValue();
                        if (value != null) {
                            color = value;
                            break resolveColor;
                        }
                    }
                }

                // No theme color available: fall back to the app's primary color
                Resources resources = moreFragment.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                color = Context_colorKt.getColorPrimary(resources);
            }

            var sheet = RatingBottomSheet.newInstance(color);
            // The sheet is shown with the child fragment manager, so it is tied to this fragment's
            // lifecycle. The tag names it within that manager.
            sheet.show(moreFragment.getChildFragmentManager(), "RatingBottomSheetFragment");
        } else {
            Intrinsics.checkNotNullParameter(moreFragment, "this$0");
            moreFragment.pushActionEvent("click", "btn_lock_screen");
            moreFragment.actionWithAds(() -> { ScreenNaviExtKt.safeNavigate(NavHostFragment.findNavController(moreFragment), new ActionOnlyNavDirections(ResourceIds.action_homeFragment_to_lockScreenFragment)); return Unit.INSTANCE; });
        }
    }
}
