package com.android.messenger.color.core.utility.extensions;

import android.graphics.Bitmap;

import nb.f_2;

public final class BitmapKt {
    public static final String extension(Bitmap.CompressFormat format) {
        f_2.h(format, "<this>");
        String extension;
        switch (format) {
            case PNG:
                extension = "png";
                break;
            case WEBP:
                extension = "webp";
                break;
            // JPEG lands here, and so do WEBP_LOSSY and WEBP_LOSSLESS, so they all give jpg.
            default:
                extension = "jpg";
        }

        return extension;
    }
}
