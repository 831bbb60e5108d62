/*
 * Builds a table from StateApp ordinals to case numbers: 1 for DEFAULT_SMS, 2 for CONTINUE_SMS and
 * 3 for SETTING_SMS; any other constant maps to 0.
 */
package app.permission;

import com.android.messenger.color.app.fragments.permission.StateApp;

public abstract class StateAppOrdinalMap {
    public static final int[] $SwitchMap$com$android$messenger$color$app$fragments$permission$StateApp;

    static {
        int[] ordinals = new int[StateApp.values().length];
        // Each entry is guarded on its own, so a constant missing at runtime leaves its slot at 0
        // instead of failing class initialization.
        try {
            ordinals[StateApp.DEFAULT_SMS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinals[StateApp.CONTINUE_SMS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinals[StateApp.SETTING_SMS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        $SwitchMap$com$android$messenger$color$app$fragments$permission$StateApp = ordinals;
    }
}
