package constraints;

import androidx.work.NetworkType;

import b3.p_2;

import constraints.b_2;

import work.r_2;

import nb.f_2;

public final class NetworkMeteredCtrlr
extends b_2 {
    static {
        f_2.g(p_2.f("NetworkMeteredCtrlr"), "tagWithPrefix(\"NetworkMeteredCtrlr\")");
    }

    public NetworkMeteredCtrlr(i3.f_2 tracker) {
        super(tracker);
        f_2.h(tracker, "tracker");
    }

    @Override
    public boolean b(Object value) {
        g3.a_2 state = (g3.a_2) value;
        f_2.h(state, "value");
        // Returns true unless both a and c are set.
        boolean constrained = !state.a || !state.c;
        return constrained;
    }

    @Override
    public boolean a(r_2 workSpec) {
        f_2.h(workSpec, "workSpec");
        // Only work whose network type is exactly METERED is covered.
        boolean required = workSpec.j.a == NetworkType.METERED;
        return required;
    }
}
