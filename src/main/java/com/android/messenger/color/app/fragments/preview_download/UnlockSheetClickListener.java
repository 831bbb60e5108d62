/*
 * Handles clicks on the theme unlock sheet, choosing one of three behaviours by the action code
 * given at construction. Code 0 logs an event and opens the payment screen through the parent
 * fragment's navigation controller. Code 1 logs the theme's unlock click, resets the download
 * state and starts the ad unlock. Any other code only closes the sheet. Every branch ends by
 * dismissing the sheet, even when the parent fragment does not implement ThemeUnlockListener.
 */
package com.android.messenger.color.app.fragments.preview_download;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.messenger.color.core.database.messages.entities.ThemeDetail;
import com.android.messenger.color.core.database.messages.entities.ThemeEntity;
import com.android.messenger.color.core.utility.extensions.ScreenNaviExtKt;

import androidx.navigation.fragment.NavHostFragment;


import app.resources2.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

import unlock.ThemeUnlockListener;

public final class UnlockSheetClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, or anything else.
     */
    public final int action;
    /**
     * The sheet whose parent is notified and which every branch dismisses.
     */
    public final ThemeUnlockBottomSheetFragment fragment;

    public UnlockSheetClickListener(ThemeUnlockBottomSheetFragment themeUnlockBottomSheetFragment, int i) {
        this.action = i;
        this.fragment = themeUnlockBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ThemeUnlockBottomSheetFragment themeUnlockBottomSheetFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = ThemeUnlockBottomSheetFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(themeUnlockBottomSheetFragment, "this$0");
                Fragment parentFragment = themeUnlockBottomSheetFragment.getParentFragment();
                // A parent that is not a ThemeUnlockListener, or no parent at all, skips straight
                // to dismiss.
                ThemeUnlockListener themeUnlockListener = parentFragment instanceof ThemeUnlockListener ? (ThemeUnlockListener) parentFragment : null;
                if (themeUnlockListener != null) {
                    // The listener is further cast to ThemePreviewDownloadFragment, so any other
                    // listener type throws here.
                    ThemePreviewDownloadFragment themePreviewDownloadFragment = (ThemePreviewDownloadFragment) themeUnlockListener;
                    themePreviewDownloadFragment.pushActionEvent("click", "open_payment_remove_ads");
                    // Navigation goes through the parent's controller, not the sheet's.
                    ScreenNaviExtKt.safeNavigateId(NavHostFragment.findNavController(themePreviewDownloadFragment), ResourceIds.action_previewThemeDownloadFragment_to_paymentFragment, null, null, null);
                }
                // Dismisses whether or not navigation happened.
                themeUnlockBottomSheetFragment.dismiss();
                return;
            case 1:
                int i3 = ThemeUnlockBottomSheetFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(themeUnlockBottomSheetFragment, "this$0");
                Fragment parentFragment2 = themeUnlockBottomSheetFragment.getParentFragment();
                ThemeUnlockListener themeUnlockListener2 = parentFragment2 instanceof ThemeUnlockListener ? (ThemeUnlockListener) parentFragment2 : null;
                if (themeUnlockListener2 != null) {
                    ThemePreviewDownloadFragment themePreviewDownloadFragment2 = (ThemePreviewDownloadFragment) themeUnlockListener2;
                    // The detail state's data can be null, so the theme lookup below allows for a
                    // missing theme.
                    ThemeDetail data = themePreviewDownloadFragment2.getViewModel().getThemeDetailState().getValue().getData();
                    ThemeEntity theme = data != null ? data.getTheme() : null;
                    // With theme id 7 the label is "btn_unlock_7"; with no detail data or no
                    // theme, string concatenation gives "btn_unlock_null".
                    themePreviewDownloadFragment2.pushActionEvent("click", "btn_unlock_" + (theme != null ? theme.getThemeId() : null));
                    // The download state returns to DEFAULT before the ad unlock begins.
                    themePreviewDownloadFragment2.getViewModel().getDownloadStateFlow().setValue(DownloadState.DEFAULT);
                    FragmentActivity activity = themePreviewDownloadFragment2.getActivity();
                    // Starts only when the parent still has an activity; the sheet is dismissed
                    // either way.
                    if (activity != null) {
                        themePreviewDownloadFragment2.onUnlockWithAd();
                    }
                }
                themeUnlockBottomSheetFragment.dismiss();
                return;
            default:
                int i4 = ThemeUnlockBottomSheetFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(themeUnlockBottomSheetFragment, "this$0");
                // Any code other than 0 or 1 only closes the sheet, without touching the parent.
                themeUnlockBottomSheetFragment.dismiss();
                return;
        }
    }
}
