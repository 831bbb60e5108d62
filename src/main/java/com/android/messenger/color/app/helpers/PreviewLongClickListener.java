package com.android.messenger.color.app.helpers;

import android.view.View;

import jf.a_2;

/**
 * Routes a long click on a preview view to one of two handlers picked by actionId.
 */
public final class PreviewLongClickListener implements View.OnLongClickListener {

    public final int actionId;
    public final a_2 callback;

    public PreviewLongClickListener(int actionId, a_2 callback) {
        this.actionId = actionId;
        this.callback = callback;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean handled;
        int action = this.actionId;
        a_2 callback = this.callback;
        // Zero goes to the vCard item handler, and any other value to the generic preview handler.
        // The handler's boolean result is returned unchanged as the consumed flag.
        if (action != 0) {
            handled = AttachmentPreviewsKt.onPreviewLongClick(callback, view);
        } else {
            handled = AttachmentPreviewsKt$setupVCardPreview$4.onVCardItemLongClick(callback, view);
        }
        return handled;
    }
}
