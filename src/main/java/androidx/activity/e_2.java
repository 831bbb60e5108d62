/*
 * Kotlin function object that calls reportFullyDrawn on the stored activity each time it is
 * invoked, then returns null.
 */
package androidx.activity;

public final class e_2 implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity o;

    public e_2(ComponentActivity componentActivity) {
        this.o = componentActivity;
    }

    @Override
    public final Object invoke() {
        this.o.reportFullyDrawn();
        return null;
    }
}
