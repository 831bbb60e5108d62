/*
 * Loads the downloaded sent and received bubble images for a bubble theme as nine-patch drawables.
 * Each method returns null unless the theme is marked downloaded and ModelHelper resolves a file
 * for the theme's bubbleId and the matching file name. The class is a stateless singleton reached
 * through INSTANCE.
 */
package com.android.messenger.color.app.helpers;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.android.messenger.color.core.database.messages.entities.BubbleEntity;
import com.android.messenger.color.core.utility.extensions.FileExtKt;
import com.android.messenger.color.core.utility.helpers.ModelHelper;

import java.io.File;

public final class BubbleUtils {
    public static final BubbleUtils INSTANCE = new BubbleUtils();

    private BubbleUtils() {
    }

    public final Drawable makeBubbleMe(Context context, BubbleEntity bubbleTheme) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bubbleTheme, "bubbleTheme");
        // A theme that is not downloaded yields null without touching the file system.
        if (!bubbleTheme.getDownloaded()) {
            return null;
        }
        // Uses the "me" file name; makeBubbleYou differs only in using the "you" file name.
        File f = ModelHelper.INSTANCE.getBubbleDownloadFile(bubbleTheme.getBubbleId(), bubbleTheme.getBubbleMeFileName());
        return f != null ? FileExtKt.toNinePatchDrawable(f, context) : null;
    }

    public final Drawable makeBubbleYou(Context context, BubbleEntity bubbleTheme) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bubbleTheme, "bubbleTheme");
        if (!bubbleTheme.getDownloaded()) {
            return null;
        }
        File f = ModelHelper.INSTANCE.getBubbleDownloadFile(bubbleTheme.getBubbleId(), bubbleTheme.getBubbleYouFileName());
        return f != null ? FileExtKt.toNinePatchDrawable(f, context) : null;
    }
}
