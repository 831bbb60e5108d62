/*
 * Callback that, when told a context is available, runs one static hook chosen by kind and ignores
 * the context argument. Kind 0 calls ComponentActivity.b with the stored activity; any other value
 * casts it to FragmentActivity and calls FragmentActivity.c, so a plain ComponentActivity there
 * fails with a ClassCastException.
 */
package androidx.activity;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class g_2 implements a.b_2 {
    public final int a;
    public final ComponentActivity b;

    public g_2(ComponentActivity componentActivity, int kind) {
        this.a = kind;
        this.b = componentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        int kind = this.a;
        ComponentActivity componentActivity = this.b;
        switch (kind) {
            case 0:
                ComponentActivity.b(componentActivity);
                return;
            default:
                FragmentActivity.c((FragmentActivity) componentActivity);
                return;
        }
    }
}
