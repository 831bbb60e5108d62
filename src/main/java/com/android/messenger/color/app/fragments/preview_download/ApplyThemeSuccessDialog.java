/*
 * Shows a bottom-sheet confirmation after a theme is applied, and tints its icon and done button
 * with a theme color. onCreate picks that color from saved state, then arguments, then the primary
 * color. onSaveInstanceState saves it under the same key, and onViewCreated reads it. Pressing
 * done dismisses the sheet and then notifies the parent fragment. Each view creation adds one to
 * the stored apply-theme run count.
 */
package com.android.messenger.color.app.fragments.preview_download;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.android.messenger.color.app.theme.Context_colorKt;
import com.android.messenger.color.core.common.configs.BaseConfig;
import com.android.messenger.color.core.common.configs.BaseConfigKt;
import com.android.messenger.color.core.ui.extensions.DrawableKt;
import com.android.messenger.color.core.ui.views.MyTextView;

import app.ui2.ApplyThemeListener;

import app.resources2.Layout;
import app.resources2.ResourceIds;
import app.resources2.Style2;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyThemeSuccessDialog extends Hilt_ApplyThemeSuccessDialog {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Only holds until onCreate, which overwrites it on every path.
     */
    public int themeColor = Color.parseColor("#4C67F6");

    public ApplyThemeSuccessDialog() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Saved state first, then the arguments, else the theme's primary color.
        if (bundle == null && (bundle = getArguments()) == null) {
            Resources resources = getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            this.themeColor = Context_colorKt.getColorPrimary(resources);
        } else {
            // Bundle.getInt gives 0 when the key is absent, so arguments without "color_theme"
            // yield an all-zero, fully transparent tint.
            this.themeColor = bundle.getInt("color_theme");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The style is set before super.onCreateDialog so that the dialog is built with the
        // success bottom-sheet theme.
        setStyle(2, Style2.AppBottomSheetDialogThemeSuccess);
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "onCreateDialog(...)");
        return onCreateDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View inflate = inflater.inflate(Layout.dialog_apply_theme_done, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads first, so the chosen color survives recreation.
        outState.putInt("color_theme", this.themeColor);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        view.findViewById(ResourceIds.btn_done).setOnClickListener(v -> {
            // Dismissing with state loss allowed lets the click close the sheet even after its
            // state was saved.
            dismissAllowingStateLoss();
            // The parent fragment must implement ApplyThemeListener or this cast throws; with no
            // parent fragment the sheet just closes.
            ApplyThemeListener listener = (ApplyThemeListener) getParentFragment();
            if (listener != null) {
                listener.onApplyThemeClick();
            }
        });
        Drawable background = ((ImageView) view.findViewById(ResourceIds.iv_done)).getBackground();
        Intrinsics.checkNotNullExpressionValue(background, "getBackground(...)");
        // Both backgrounds get the same filter, so the icon and the button always match
        // themeColor.
        DrawableKt.applyColorFilter(background, this.themeColor);
        Drawable background2 = ((MyTextView) view.findViewById(ResourceIds.btn_done)).getBackground();
        Intrinsics.checkNotNullExpressionValue(background2, "getBackground(...)");
        DrawableKt.applyColorFilter(background2, this.themeColor);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            BaseConfig baseConfig = BaseConfigKt.getBaseConfig(activity);
            if (baseConfig != null) {
                // Runs on every view creation, including recreation; for example, a stored count
                // of 3 becomes 4. Nothing is written when the activity or its config is null.
                int applyThemeRunCount = baseConfig.getApplyThemeRunCount();
                FragmentActivity activity2 = getActivity();
                BaseConfig baseConfig2 = activity2 != null ? BaseConfigKt.getBaseConfig(activity2) : null;
                if (baseConfig2 != null) {
                    baseConfig2.setApplyThemeRunCount(applyThemeRunCount + 1);
                }
            }
        }
    }
}
