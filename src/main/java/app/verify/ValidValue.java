/*
 * Wraps a non-null value that has passed its checks so far. require tests a condition on the value
 * and returns this object when the condition holds. Otherwise it returns a FailedValue carrying
 * the value, tag, message, logger and mode, so later chained calls go to that object.
 */
package app.verify;


import kotlin.jvm.internal.Intrinsics;
import androidx.window.core.VerificationMode;

import functions.BlockedNumberItem;

import verification.FunctionTypes;

public final class ValidValue extends FunctionTypes {
    public final VerificationMode mode;
    public final Object value;

    public final String tag;

    public final VerificationLogger logger;

    public ValidValue(Object value, VerificationMode mode, VerificationLogger logger) {
        super();
        // A null value throws here, before any field is set.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        // Fixed regardless of input and passed on to any FailedValue.
        this.tag = "a";
        this.mode = mode;
        this.logger = logger;
    }

    @Override
    public final FunctionTypes require(String message, BlockedNumberItem condition) {
        Intrinsics.checkNotNullParameter(condition, "condition");
        // The condition must return a Boolean, or the cast throws.
        return ((Boolean) condition.invoke(this.value)).booleanValue() ? this : new FailedValue(this.value, this.tag, message, this.logger, this.mode);
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
