/*
 * Lookup table from `State` ordinals to case numbers covering four states: `LOADING` 1, `FINISH`
 * 2, `LOAD_FAILED` 3 and `LOAD_SUCCESS` 4. Any other ordinal stays 0 and reaches the default
 * branch of a switch that uses this table.
 */
package app.language.picker;

import com.android.messenger.color.core.common.State;

/** Maps {@link State} ordinals to switch case numbers. */
public abstract class LoadingFinishFailedStateSwitchMap {
    public static final int[] $SwitchMap$com$android$messenger$color$core$common$State;

    static {
        // Sized from `State.values()`, so every ordinal has a slot.
        int[] map = new int[State.values().length];
        // Each constant is set in its own `try`, so one missing at run time leaves only its slot
        // at 0.
        try {
            map[State.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[State.FINISH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[State.LOAD_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[State.LOAD_SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$android$messenger$color$core$common$State = map;
    }
}
