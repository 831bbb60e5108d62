/*
 * Table from ImportResult ordinals to small case numbers read by switch statements: IMPORT_OK
 * gives 1, IMPORT_PARTIAL 2, IMPORT_FAIL 3, and any other slot 0.
 */
package app.dialog.listeners;

import com.android.messenger.color.core.models.ImportResult;

public abstract class ImportResultSwitchMap {
    public static final int[] $SwitchMap$com$android$messenger$color$core$models$ImportResult;

    static {
        int[] ordinals = new int[ImportResult.values().length];
        // A constant missing at run time just leaves its slot at 0.
        try {
            ordinals[ImportResult.IMPORT_OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ImportResult.IMPORT_PARTIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ImportResult.IMPORT_FAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$android$messenger$color$core$models$ImportResult = ordinals;
    }
}
