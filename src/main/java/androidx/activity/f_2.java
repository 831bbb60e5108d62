/*
 * Supplies a Bundle from one of three sources chosen by kind: 0 reads from a ComponentActivity, 1
 * from a FragmentActivity, and any other value calls Y on a w0_2 target. A target of the wrong
 * type fails with a ClassCastException.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.w0_2;

public final class f_2 implements g2.d_2 {
    public final int a;
    public final Object b;

    public f_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Bundle a() {
        int kind = this.a;
        Object target = this.b;
        switch (kind) {
            case 0:
                return ComponentActivity.a((ComponentActivity) target);
            case 1:
                return FragmentActivity.d((FragmentActivity) target);
            default:
                return ((w0_2) target).Y();
        }
    }
}
