package androidx.activity;

/**
 * Callback that calls reportFullyDrawn on the held activity and always returns null.
 */
public final class e_2 implements jf.a_2 {
    public final ComponentActivity o;

    public e_2(ComponentActivity componentActivity) {
        this.o = componentActivity;
    }

    @Override
    public final Object invoke() {
        int i = ComponentActivity.o;
        this.o.reportFullyDrawn();
        return null;
    }
}
