/*
 * Lookup table from `State` ordinals to case numbers: `LOAD_SUCCESS` gives 1 and `LOADING` gives
 * 2. Every other ordinal stays 0, so a switch on the looked-up value falls to its default for
 * those states.
 */
package app.language.picker;

import com.android.messenger.color.core.common.State;

/** Maps {@link State} ordinals to switch case numbers. */
public abstract class LoadStateSwitchMap {
    public static final int[] $SwitchMap$com$android$messenger$color$core$common$State;

    static {
        int[] map = new int[State.values().length];
        // Each `try` skips a constant that is missing from `State` at run time, leaving its slot
        // at 0 instead of failing class initialization.
        try {
            map[State.LOAD_SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[State.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$android$messenger$color$core$common$State = map;
    }
}
