/*
 * Filled once when the class loads: LOAD_SUCCESS gets 1, LOADING gets 2 and every other State 0.
 */
package onboarding;

import com.android.messenger.color.core.common.State;

public abstract class StateSwitchMap {
    // Maps State ordinals to the case numbers used by switch statements.
    public static final int[] $SwitchMap$com$android$messenger$color$core$common$State;

    static {
        int[] map = new int[State.values().length];
        // A NoSuchFieldError leaves that entry at 0 instead of failing class loading.
        try {
            map[State.LOAD_SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[State.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$android$messenger$color$core$common$State = map;
    }

}
