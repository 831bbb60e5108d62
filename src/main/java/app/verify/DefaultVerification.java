/*
 * Exposes one shared default VerificationMode, QUIET, as a constant and through a getter.
 */
package app.verify;

import androidx.window.core.VerificationMode;

public abstract class DefaultVerification {

    public static final VerificationMode defaultMode = VerificationMode.QUIET;

    public static VerificationMode getDefaultMode() {
        return defaultMode;
    }
}
