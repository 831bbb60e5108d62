/*
 * Gives the file extension, without a dot, for a bitmap compression format.
 */
package com.android.messenger.color.core.utility.extensions;


import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;

public final class BitmapKt {
    public static final String extension(Bitmap.CompressFormat format) {
        Intrinsics.checkNotNullParameter(format, "<this>");
        String extension;
        switch (format) {
            case PNG:
                extension = "png";
                break;
            case WEBP:
                extension = "webp";
                break;
            // JPEG and any other format constant map to "jpg".
            default:
                extension = "jpg";
        }

        return extension;
    }
}
