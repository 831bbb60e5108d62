/*
 * Builds a lookup from each State constant's ordinal to a case number from 1 to 3 for switching on
 * State. Each assignment is guarded so that a constant absent at run time leaves its slot at 0
 * instead of failing class initialization.
 */
package app.theme2;

import com.android.messenger.color.core.common.State;

// Maps State ordinals to switch case indices.
public abstract class StateSwitchMap {

    public static final int[] $SwitchMap$com$android$messenger$color$core$common$State;

    static {
        // Sized to the constant count; any slot not assigned below stays 0.
        int[] caseIndices = new int[State.values().length];
        try {
            caseIndices[State.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndices[State.LOAD_FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndices[State.LOAD_SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$android$messenger$color$core$common$State = caseIndices;
    }

}
