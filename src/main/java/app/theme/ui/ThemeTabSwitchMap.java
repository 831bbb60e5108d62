/*
 * Maps MyThemTab ordinals to switch case numbers: USED to 1, DOWNLOAD to 2 and CUSTOM to 3. Any
 * other tab stays at 0.
 */
package app.theme.ui;

import com.android.messenger.color.app.fragments.my_theme.MyThemTab;

public abstract class ThemeTabSwitchMap {
    public static final int[] $SwitchMap$com$android$messenger$color$app$fragments$my_theme$MyThemTab;

    static {
        int[] ordinals = new int[MyThemTab.values().length];
        // NoSuchFieldError is caught for each constant, so a tab missing at runtime leaves its
        // slot at 0 and the rest of the table is still filled.
        try {
            ordinals[MyThemTab.USED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MyThemTab.DOWNLOAD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MyThemTab.CUSTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$android$messenger$color$app$fragments$my_theme$MyThemTab = ordinals;
    }
}
