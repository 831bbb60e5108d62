/*
 * Acts as the WorkManager controller for work that needs a metered network. hasConstraint picks
 * WorkSpecs whose required network type is METERED. isConstrained holds them back until the
 * tracked network is both connected and metered.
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

public final class NetworkMeteredCtrlr
extends ConstraintController {
    static {
        Intrinsics.checkNotNullExpressionValue(Logger.tagWithPrefix("NetworkMeteredCtrlr"), "tagWithPrefix(\"NetworkMeteredCtrlr\")");
    }

    public NetworkMeteredCtrlr(ConstraintTracker tracker) {
        super(tracker);
        Intrinsics.checkNotNullParameter(tracker, "tracker");
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        Intrinsics.checkNotNullParameter(state, "value");
        // The work is constrained when it is disconnected or not metered. A connected unmetered
        // network therefore also holds back work that asked for METERED.
        boolean constrained = !state.isConnected() || !state.isMetered();
        return constrained;
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        // Only an exact METERED requirement counts; other network types fall to other controllers.
        boolean required = workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
        return required;
    }

    // The stop reason WorkManager reports when this constraint stops a worker.
    @Override
    public int getReason() {
        return WorkInfo.STOP_REASON_CONSTRAINT_CONNECTIVITY;
    }
}
