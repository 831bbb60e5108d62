/*
 * Builds a table indexed by ButtonSaveState ordinal that numbers INIT, DOWNLOADED, LOADING,
 * DEFAULT and UNLOCK_REWARD from 1 to 5. A constant missing at run time is skipped and its slot
 * stays 0. It numbers the same enum differently from ButtonSaveStateSwitchMap; for example,
 * DOWNLOADED is 2 here and 3 there, so the two tables cannot be swapped.
 */
package belvivia;

import com.android.messenger.color.app.fragments.bubble_chat.ButtonSaveState;

// Maps each state to its case number in a switch.
public abstract class ButtonStateSwitchMap {
    public static final int[] $SwitchMap$com$android$messenger$color$app$fragments$bubble_chat$ButtonSaveState;

    static {
        int[] mapping = new int[ButtonSaveState.values().length];
        try {
            mapping[ButtonSaveState.INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ButtonSaveState.DOWNLOADED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ButtonSaveState.LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ButtonSaveState.DEFAULT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ButtonSaveState.UNLOCK_REWARD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$android$messenger$color$app$fragments$bubble_chat$ButtonSaveState = mapping;
    }
}
