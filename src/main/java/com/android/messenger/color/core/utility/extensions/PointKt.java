/*
 * Formats a point as a width x height resolution followed by its megapixels.
 */
package com.android.messenger.color.core.utility.extensions;


import kotlin.jvm.internal.Intrinsics;
import android.graphics.Point;

public final class PointKt {
    public static final String getMPx(Point point) {
        Intrinsics.checkNotNullParameter(point, "<this>");
        float megaPixels = ((float)(point.x * point.y) / 1.0E6F);
        // Rounds to one decimal: 1920 x 1080 is 2,073,600 pixels, or 2.0736, and times 10 that
        // rounds to 21, giving "(2.1MP)".
        return "(" + ((float)Math.round(megaPixels * (float)10) / 10.0F) + "MP)";
    }

    public static final String formatAsResolution(Point point) {
        Intrinsics.checkNotNullParameter(point, "<this>");
        return point.x + " x " + point.y + " " + getMPx(point);
    }
}
