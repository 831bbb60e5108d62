package constraints;


import kotlin.jvm.internal.Intrinsics;
import androidx.work.NetworkType;

import b3.p_2;

import constraints.b_2;

import work.r_2;

public final class NetworkMeteredCtrlr
extends b_2 {
    static {
        Intrinsics.checkNotNullExpressionValue(p_2.f("NetworkMeteredCtrlr"), "tagWithPrefix(\"NetworkMeteredCtrlr\")");
    }

    public NetworkMeteredCtrlr(i3.f_2 tracker) {
        super(tracker);
        Intrinsics.checkNotNullParameter(tracker, "tracker");
    }

    @Override
    public boolean b(Object value) {
        g3.a_2 state = (g3.a_2) value;
        Intrinsics.checkNotNullParameter(state, "value");
        // Returns true unless both a and c are set.
        boolean constrained = !state.a || !state.c;
        return constrained;
    }

    @Override
    public boolean a(r_2 workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        // Only work whose network type is exactly METERED is covered.
        boolean required = workSpec.j.a == NetworkType.METERED;
        return required;
    }
}
