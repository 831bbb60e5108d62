package com.android.messenger.color.app.helpers;

import android.view.View;

import jf.a_2;

/**
 * One listener serves four preview clicks. actionId 0 and 1 are vCard clicks, 2 is a preview
 * click, and any other value is handled as a video preview.
 */
public final class PreviewClickListener implements View.OnClickListener {

    public final int actionId;
    public final a_2 callback;

    public PreviewClickListener(int actionId, a_2 callback) {
        this.actionId = actionId;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        a_2 callback = this.callback;
        switch (action) {
            case 0:
                AttachmentPreviewsKt$setupVCardPreview$2.onVCardClick(callback, view);
                break;
            case 1:
                AttachmentPreviewsKt$setupVCardPreview$4.onVCardItemClick(callback, view);
                break;
            case 2:
                AttachmentPreviewsKt.onPreviewClick(callback, view);
                break;
            default:
                AttachmentPreviewsKt.onVideoPreviewClick(callback, view);
                break;
        }
    }
}
