/*
 * Maps LoadThemActiveState ordinals to switch case numbers: LOADING to 1 and SUCCESS to 2. Every
 * other state stays at 0.
 */
package app.theme.ui;

import com.android.messenger.color.app.fragments.main.explore.LoadThemActiveState;

public abstract class LoadStateSwitchMap {
    public static final int[] $SwitchMap$com$android$messenger$color$app$fragments$main$explore$LoadThemActiveState;

    static {
        int[] ordinals = new int[LoadThemActiveState.values().length];
        // If a constant is missing at runtime, the NoSuchFieldError is caught and that slot stays
        // 0.
        try {
            ordinals[LoadThemActiveState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoadThemActiveState.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$android$messenger$color$app$fragments$main$explore$LoadThemActiveState = ordinals;
    }
}
