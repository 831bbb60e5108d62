/*
 * Serves as one WorkManager constraint controller whose behavior is picked by kind. hasConstraint
 * reads the matching WorkSpec requirement: 0 charging, 1 battery not low, 2 connected network, 3
 * unmetered network, and any other value storage not low. isConstrained sends Boolean tracker
 * values to negate and NetworkState values to isMismatch. getReason returns the stop reason for
 * the same kind.
 */
package constraints;


import kotlin.jvm.internal.Intrinsics;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;


public final class MultiConstraintCtrlr extends ConstraintController {
    // Selects which constraint this controller checks; every method switches on it.
    public final int kind;

    /**
     * This constructor fixes kind at 1, so the controller checks the battery-not-low requirement.
     */
    public MultiConstraintCtrlr(BatteryNotLowTracker tracker) {
        super(tracker);
        this.kind = 1;
        Intrinsics.checkNotNullParameter(tracker, "tracker");
    }

    public MultiConstraintCtrlr(ConstraintTracker tracker, int kind) {
        super(tracker);
        this.kind = kind;
        Intrinsics.checkNotNullParameter(tracker, "tracker");
    }

    /**
     * For kind 2, the network counts as a mismatch unless it is both connected and validated. For
     * every other kind, it counts as a mismatch when it is disconnected or metered.
     */
    public boolean isMismatch(NetworkState value) {
        switch (this.kind) {
            case 2: {
                Intrinsics.checkNotNullParameter(value, "value");
                boolean validated = value.isConnected() && value.isValidated();
                return !validated;
            }
            default: {
                Intrinsics.checkNotNullParameter(value, "value");
                return !value.isConnected() || value.isMetered();
            }
        }
    }

    /**
     * Every kind returns the inverse, so a Boolean constraint holds back work while the tracker
     * reports false.
     */
    public boolean negate(boolean value) {
        switch (this.kind) {
            case 0:
                return !value;
            case 1:
                return !value;
            default:
                return !value;
        }
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.requiresCharging();
            }
            case 1: {
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.requiresBatteryNotLow();
            }
            case 2: {
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                NetworkType networkType = workSpec.constraints.getRequiredNetworkType();
                // TEMPORARILY_UNMETERED counts only on API level 30 and above. Below that, only
                // UNMETERED marks the requirement.
                return networkType == NetworkType.UNMETERED
                        || (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED);
            }
            default: {
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.requiresStorageNotLow();
            }
        }
    }

    /**
     * The tracker value must match the kind: Boolean for kinds 0, 1 and the default, NetworkState
     * for kinds 2 and 3. Otherwise the cast throws ClassCastException, and a null Boolean throws
     * NullPointerException when unboxed.
     */
    @Override
    public boolean isConstrained(Object value) {
        switch (this.kind) {
            case 0:
                return this.negate((Boolean) value);
            case 1:
                return this.negate((Boolean) value);
            case 2:
                return this.isMismatch((NetworkState) value);
            case 3:
                return this.isMismatch((NetworkState) value);
            default:
                return this.negate((Boolean) value);
        }
    }

    // The stop reason WorkManager reports when the checked constraint stops a worker.
    @Override
    public int getReason() {
        switch (this.kind) {
            case 0:
                return WorkInfo.STOP_REASON_CONSTRAINT_CHARGING;
            case 1:
                return WorkInfo.STOP_REASON_CONSTRAINT_BATTERY_NOT_LOW;
            case 2:
            case 3:
                return WorkInfo.STOP_REASON_CONSTRAINT_CONNECTIVITY;
            default:
                return WorkInfo.STOP_REASON_CONSTRAINT_STORAGE_NOT_LOW;
        }
    }
}
