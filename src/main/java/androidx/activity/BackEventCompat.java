/*
 * Copies the four values of a platform back-gesture event into public final fields, so callers
 * read plain floats and an int and not the platform type. The values are fetched once, at
 * construction, through the shared a_2 helper and never change afterwards.
 */
package androidx.activity;


import kotlin.jvm.internal.Intrinsics;
import android.window.BackEvent;

public final class BackEventCompat {

    public final float touchX;

    public final float touchY;

    public final float progress;

    public final int swipeEdge;

    /**
     * Each getter on the helper repeats the null check, but a null event already fails here before
     * any value is read.
     */
    public BackEventCompat(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        a_2 backEventHelper = a_2.a;
        float touchX = backEventHelper.d(backEvent);
        float touchY = backEventHelper.e(backEvent);
        float progress = backEventHelper.b(backEvent);
        int swipeEdge = backEventHelper.c(backEvent);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    @Override
    public final String toString() {
        String str = "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + "}";
        return str;
    }
}
