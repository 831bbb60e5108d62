/*
 * Same table as `LoadStateSwitchMap`: `LOAD_SUCCESS` maps to 1, `LOADING` to 2, and every other
 * `State` ordinal to 0. A constant missing at run time is skipped and keeps its slot at 0.
 */
package app.language.picker;

import com.android.messenger.color.core.common.State;

/** Maps {@link State} ordinals to switch case numbers. */
public abstract class LoadStateSwitchMapThird {
    public static final int[] $SwitchMap$com$android$messenger$color$core$common$State;

    static {
        int[] map = new int[State.values().length];
        try {
            map[State.LOAD_SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[State.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$android$messenger$color$core$common$State = map;
    }
}
