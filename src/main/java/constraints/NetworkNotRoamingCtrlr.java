/*
 * Acts as the WorkManager controller for work that must not run while roaming. hasConstraint picks
 * WorkSpecs whose required network type is NOT_ROAMING. isConstrained holds them back unless the
 * tracked network is connected and not roaming.
 */
package constraints;


import kotlin.jvm.internal.Intrinsics;
import androidx.work.NetworkType;

import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import androidx.work.impl.model.WorkSpec;

public final class NetworkNotRoamingCtrlr
extends ConstraintController {
    static {
        Intrinsics.checkNotNullExpressionValue(Logger.tagWithPrefix("NetworkNotRoamingCtrlr"), "tagWithPrefix(\"NetworkNotRoamingCtrlr\")");
    }

    public NetworkNotRoamingCtrlr(ConstraintTracker tracker) {
        super(tracker);
        Intrinsics.checkNotNullParameter(tracker, "tracker");
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        Intrinsics.checkNotNullParameter(state, "value");
        // The work is constrained when it is disconnected or roaming. It may run only when
        // isConnected and isNotRoaming are both true.
        boolean constrained = !state.isConnected() || !state.isNotRoaming();
        return constrained;
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        // Only an exact NOT_ROAMING requirement counts, so an unmetered or connected requirement
        // leaves this controller out.
        boolean required = workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
        return required;
    }

    // The stop reason WorkManager reports when this constraint stops a worker.
    @Override
    public int getReason() {
        return WorkInfo.STOP_REASON_CONSTRAINT_CONNECTIVITY;
    }
}
