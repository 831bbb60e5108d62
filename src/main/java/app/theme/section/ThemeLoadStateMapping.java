/*
 * Precomputes a lookup from LoadThemActiveState ordinals to switch case numbers: LOADING maps to
 * 1, SUCCESS to 2, and every other state to 0.
 */
package app.theme.section;

import com.android.messenger.color.app.fragments.main.explore.LoadThemActiveState;

public abstract class ThemeLoadStateMapping {
    public static final int[] $SwitchMap$com$android$messenger$color$app$fragments$main$explore$LoadThemActiveState;

    static {
        int[] mapping = new int[LoadThemActiveState.values().length];
        // If the enum at runtime has no such constant, the NoSuchFieldError is caught and that
        // slot stays 0, so class loading still succeeds.
        try {
            mapping[LoadThemActiveState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[LoadThemActiveState.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$android$messenger$color$app$fragments$main$explore$LoadThemActiveState = mapping;
    }
}
