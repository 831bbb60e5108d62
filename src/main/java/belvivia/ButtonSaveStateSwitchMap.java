/*
 * Builds a table indexed by ButtonSaveState ordinal that maps DEFAULT, UNLOCK_REWARD and
 * DOWNLOADED to 1 to 3. Every other constant keeps 0. A constant missing at run time raises
 * NoSuchFieldError, which is caught, so its slot also stays 0.
 */
package belvivia;

import com.android.messenger.color.app.fragments.bubble_chat.ButtonSaveState;

// Maps each state to its case number in a switch.
public abstract class ButtonSaveStateSwitchMap {
    public static final int[] $SwitchMap$com$android$messenger$color$app$fragments$bubble_chat$ButtonSaveState;

    static {
        int[] mapping = new int[ButtonSaveState.values().length];
        try {
            mapping[ButtonSaveState.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ButtonSaveState.UNLOCK_REWARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ButtonSaveState.DOWNLOADED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$android$messenger$color$app$fragments$bubble_chat$ButtonSaveState = mapping;
    }
}
