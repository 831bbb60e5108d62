/*
 * Maps State ordinals to switch-case numbers: LOAD_SUCCESS to 1, LOADING to 2 and every other
 * state to 0. Each store is guarded, so a constant missing at runtime leaves its slot at 0 instead
 * of failing class initialization.
 */
package app.thread.callbacks;

import com.android.messenger.color.core.common.State;

public abstract class StateSwitchMappings {

    public static final int[] $SwitchMap$com$android$messenger$color$core$common$State;

    static {
        int[] mapping = new int[State.values().length];
        try {
            mapping[State.LOAD_SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[State.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$android$messenger$color$core$common$State = mapping;
    }
}
