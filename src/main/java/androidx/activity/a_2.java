/*
 * Stateless singleton over the platform back event. Each of b, c, d and e null-checks the event
 * and returns one value from it. The method a builds a new event from touch x, touch y, progress
 * and swipe edge, in that order.
 */
package androidx.activity;


import kotlin.jvm.internal.Intrinsics;
import android.window.BackEvent;

public final class a_2 {

    public static final a_2 a = new a_2();

    public final float b(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public final int c(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }

    public final float d(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public final float e(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchY();
    }

    /**
     * No null check is needed here because every argument is a primitive.
     */
    public final BackEvent a(float f, float f2, float f3, int i) {
        return new BackEvent(f, f2, f3, i);
    }
}
