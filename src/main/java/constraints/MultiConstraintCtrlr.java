package constraints;


import kotlin.jvm.internal.Intrinsics;
import android.os.Build;

import androidx.work.NetworkType;

import constraints.b_2;

import work.r_2;

/**
 * Behaviour depends on kind: a() picks which workSpec field to check, and b() returns true when
 * the tracked value fails that check.
 */
public final class MultiConstraintCtrlr extends b_2 {
    // Selects which constraint this controller checks; every method switches on it.
    public final int kind;

    /**
     * This constructor always sets kind 1, so a() reads workSpec.j.d and b() inverts a Boolean.
     */
    public MultiConstraintCtrlr(i3.a_2 tracker) {
        super(tracker);
        this.kind = 1;
        Intrinsics.checkNotNullParameter(tracker, "tracker");
    }

    public MultiConstraintCtrlr(i3.f_2 tracker, int kind) {
        super(tracker);
        this.kind = kind;
        Intrinsics.checkNotNullParameter(tracker, "tracker");
    }

    /**
     * Only kinds 2 and 3 call this. Kind 2 returns true unless both a and b are set. Kind 3 takes
     * the default branch: true when a is unset or c is set.
     */
    public boolean isMismatch(g3.a_2 value) {
        switch (this.kind) {
            case 2: {
                Intrinsics.checkNotNullParameter(value, "value");
                boolean validated = value.a && value.b;
                return !validated;
            }
            default: {
                Intrinsics.checkNotNullParameter(value, "value");
                return !value.a || value.c;
            }
        }
    }

    /**
     * Every branch returns the inverse, so kind makes no difference here.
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
    public boolean a(r_2 workSpec) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.j.b;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.j.d;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.j.a == NetworkType.CONNECTED;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                NetworkType networkType = workSpec.j.a;
                // TEMPORARILY_UNMETERED counts only from API 30. Below that, only UNMETERED
                // matches.
                return networkType == NetworkType.UNMETERED
                        || (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED);
            }
            default: {
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.j.e;
            }
        }
    }

    @Override
    public boolean b(Object value) {
        switch (this.kind) {
            case 0:
                // Kinds 2 and 3 need a g3.a_2 value and the others need a Boolean. A wrong type
                // throws ClassCastException, and a null Boolean throws NullPointerException when
                // unboxed.
                return this.negate((Boolean) value);
            case 1:
                return this.negate((Boolean) value);
            case 2:
                return this.isMismatch((g3.a_2) value);
            case 3:
                return this.isMismatch((g3.a_2) value);
            default:
                return this.negate((Boolean) value);
        }
    }
}
