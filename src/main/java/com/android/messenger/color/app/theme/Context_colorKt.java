/*
 * Looks up the app's named colors from ColorRes and returns them as color ints, plus a dark-mode
 * check. Each color has a Resources form that does the lookup and, for most colors, a Context form
 * that fetches the context's Resources and delegates to it, so both forms agree. isDarkTheme
 * combines the theme choice stored in AppPref with the night flag of the given Resources. Nothing
 * is cached: every call reads resources and preferences afresh.
 */
package com.android.messenger.color.app.theme;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.android.messenger.color.core.datastore.AppPref;

import java.util.Objects;

import app.resources2.ColorRes;

public final class Context_colorKt {

    /**
     * Passing a null theme resolves the color without any Theme, so nothing is resolved against an
     * activity theme; the result depends only on the configuration of these Resources, such as
     * night or locale qualifiers. Resources.NotFoundException is thrown if the id has no color.
     */
    public static final int getBackground(Resources $this$background) {
        return $this$background.getColor(ColorRes.background, null);
    }

    /**
     * Each opacity variant (50, 70, and the Primary 30/50/70 shades below) is read as its own
     * color resource; none is computed from the base background by changing alpha, so editing one
     * resource does not change the others.
     */
    public static final int getBackground50(Resources $this$background50) {
        return $this$background50.getColor(ColorRes.background50, null);
    }

    public static final int getBackground70(Resources $this$background70) {
        return $this$background70.getColor(ColorRes.background70, null);
    }

    public static final int getBackgroundPrimary30(Resources $this$backgroundPrimary30) {
        return $this$backgroundPrimary30.getColor(ColorRes.backgroundPrimary30, null);
    }

    public static final int getBackgroundPrimary50(Resources $this$backgroundPrimary50) {
        return $this$backgroundPrimary50.getColor(ColorRes.backgroundPrimary50, null);
    }

    public static final int getBackgroundPrimary70(Resources $this$backgroundPrimary70) {
        return $this$backgroundPrimary70.getColor(ColorRes.backgroundPrimary70, null);
    }

    public static final int getBackgroundTertiary(Resources $this$backgroundTertiary) {
        return $this$backgroundTertiary.getColor(ColorRes.backgroundTertiary, null);
    }

    public static final int getBackgroundTertiaryWithOpacity(Resources $this$backgroundTertiaryWithOpacity) {
        return $this$backgroundTertiaryWithOpacity.getColor(ColorRes.backgroundTertiaryWithOpacity, null);
    }

    public static final int getBorder50(Resources $this$border50) {
        return $this$border50.getColor(ColorRes.border50, null);
    }

    public static final int getColorPrimary(Resources $this$colorPrimary) {
        return $this$colorPrimary.getColor(ColorRes.colorPrimary, null);
    }

    public static final int getColorPrimary30(Resources $this$colorPrimary30) {
        return $this$colorPrimary30.getColor(ColorRes.colorPrimary30, null);
    }

    public static final int getColorPrimary50(Resources $this$colorPrimary50) {
        return $this$colorPrimary50.getColor(ColorRes.colorPrimary50, null);
    }

    public static final int getColorPrimaryInverse(Resources $this$colorPrimaryInverse) {
        return $this$colorPrimaryInverse.getColor(ColorRes.colorPrimaryInverse, null);
    }

    public static final int getColorSecondary(Resources $this$colorSecondary) {
        return $this$colorSecondary.getColor(ColorRes.colorSecondary, null);
    }

    public static final int getColorTertiary(Resources $this$colorTertiary) {
        return $this$colorTertiary.getColor(ColorRes.colorTertiary, null);
    }

    public static final int getContentInversePrimary(Resources $this$contentInversePrimary) {
        return $this$contentInversePrimary.getColor(ColorRes.contentInversePrimary, null);
    }

    public static final int getContentPrimary(Resources $this$contentPrimary) {
        return $this$contentPrimary.getColor(ColorRes.contentPrimary, null);
    }

    public static final int getContentSecondary(Resources $this$contentSecondary) {
        return $this$contentSecondary.getColor(ColorRes.contentSecondary, null);
    }

    public static final int getContentTertiary(Resources $this$contentTertiary) {
        return $this$contentTertiary.getColor(ColorRes.contentTertiary, null);
    }

    public static final int getInvertBackground20(Resources $this$invertBackground20) {
        return $this$invertBackground20.getColor(ColorRes.invertBackground20, null);
    }

    /**
     * Context overloads begin here. Java picks the overload from the argument's static type, so
     * passing an Activity or Application selects this form, which takes getResources() at call
     * time and forwards to the Resources form above; the color comes from whatever Resources the
     * context holds at that moment.
     */
    public static final int getBackground(Context $this$background) {
        Resources resources = $this$background.getResources();
        return getBackground(resources);
    }

    public static final int getBackground50(Context $this$background50) {
        Resources resources = $this$background50.getResources();
        return getBackground50(resources);
    }

    public static final int getBackground70(Context $this$background70) {
        Resources resources = $this$background70.getResources();
        return getBackground70(resources);
    }

    public static final int getBackgroundPrimary30(Context $this$backgroundPrimary30) {
        Resources resources = $this$backgroundPrimary30.getResources();
        return getBackgroundPrimary30(resources);
    }

    public static final int getBackgroundPrimary50(Context $this$backgroundPrimary50) {
        Resources resources = $this$backgroundPrimary50.getResources();
        return getBackgroundPrimary50(resources);
    }

    public static final int getBackgroundPrimary70(Context $this$backgroundPrimary70) {
        Resources resources = $this$backgroundPrimary70.getResources();
        return getBackgroundPrimary70(resources);
    }

    public static final int getBackgroundTertiary(Context $this$backgroundTertiary) {
        Resources resources = $this$backgroundTertiary.getResources();
        return getBackgroundTertiary(resources);
    }

    public static final int getBackgroundTertiaryWithOpacity(Context $this$backgroundTertiaryWithOpacity) {
        Resources resources = $this$backgroundTertiaryWithOpacity.getResources();
        return getBackgroundTertiaryWithOpacity(resources);
    }

    public static final int getBorder50(Context $this$border50) {
        Resources resources = $this$border50.getResources();
        return getBorder50(resources);
    }

    public static final int getColorPrimary(Context $this$colorPrimary) {
        Resources resources = $this$colorPrimary.getResources();
        return getColorPrimary(resources);
    }

    public static final int getColorPrimary30(Context $this$colorPrimary30) {
        Resources resources = $this$colorPrimary30.getResources();
        return getColorPrimary30(resources);
    }

    public static final int getColorPrimary50(Context $this$colorPrimary50) {
        Resources resources = $this$colorPrimary50.getResources();
        return getColorPrimary50(resources);
    }

    public static final int getColorPrimaryInverse(Context $this$colorPrimaryInverse) {
        Resources resources = $this$colorPrimaryInverse.getResources();
        return getColorPrimaryInverse(resources);
    }

    public static final int getColorSecondary(Context $this$colorSecondary) {
        Resources resources = $this$colorSecondary.getResources();
        return getColorSecondary(resources);
    }

    public static final int getColorTertiary(Context $this$colorTertiary) {
        Resources resources = $this$colorTertiary.getResources();
        return getColorTertiary(resources);
    }

    public static final int getContentInversePrimary(Context $this$contentInversePrimary) {
        Resources resources = $this$contentInversePrimary.getResources();
        return getContentInversePrimary(resources);
    }

    public static final int getContentPrimary(Context $this$contentPrimary) {
        Resources resources = $this$contentPrimary.getResources();
        return getContentPrimary(resources);
    }

    public static final int getContentSecondary(Context $this$contentSecondary) {
        Resources resources = $this$contentSecondary.getResources();
        return getContentSecondary(resources);
    }

    public static final int getContentTertiary(Context $this$contentTertiary) {
        Resources resources = $this$contentTertiary.getResources();
        return getContentTertiary(resources);
    }

    public static final int getInvertBackground20(Context $this$invertBackground20) {
        Resources resources = $this$invertBackground20.getResources();
        return getInvertBackground20(resources);
    }

    /**
     * neutral500 and white have only a Resources form; callers holding a Context must pass
     * context.getResources() themselves.
     */
    public static final int getNeutral500(Resources $this$neutral500) {
        return $this$neutral500.getColor(ColorRes.neutral500, null);
    }

    public static final int getWhite(Resources $this$white) {
        return $this$white.getColor(ColorRes.white, null);
    }

    /**
     * Returns true when the stored option is exactly "Dark", or when it is "System Default" and
     * the night bits of this Resources' uiMode say night; any other stored value, including null
     * or a different spelling, yields false without looking at the configuration.
     */
    public static final boolean isDarkTheme(Resources $this$isDarkTheme) {
        // The preference is read on every call, so a theme change stored through AppPref takes
        // effect on the next check without any reset here.
        String themeSelected = AppPref.Companion.shared().themeOption();
        // Example: with "System Default" and uiMode 0x21 (UI_MODE_NIGHT_YES 0x20 with
        // UI_MODE_TYPE_NORMAL 0x01), masking by UI_MODE_NIGHT_MASK 0x30 leaves 0x20, which equals
        // UI_MODE_NIGHT_YES, so the result is true; with uiMode 0x11 the mask leaves 0x10 and the
        // result is false. Objects.equals keeps a null option from throwing.
        return Objects.equals(themeSelected, "Dark")
                || (Objects.equals(themeSelected, "System Default")
                && ($this$isDarkTheme.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
    }
}
