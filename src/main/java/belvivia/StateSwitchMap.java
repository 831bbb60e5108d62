package belvivia;

import com.android.messenger.color.core.common.State;

// Maps each state to its case number in a switch.
public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$com$android$messenger$color$core$common$State;

    static {
        // The array is indexed by State ordinal, and unlisted states map to 0. A NoSuchFieldError
        // on one constant leaves only that slot empty.
        int[] mapping = new int[State.values().length];
        try {
            mapping[State.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[State.LOAD_SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[State.LOAD_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$android$messenger$color$core$common$State = mapping;
    }
}
