/*
 * Binds one attachment preview row and accepts both the media and the document layouts. The
 * progress view and the remove button are required, while thumbnail and title may each be absent,
 * so one binding serves either layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIds;

/**
 * One chosen attachment above the composer (item_attachment_media_preview or
 * item_attachment_document_preview): a thumbnail for media, a file name for documents, the
 * compression progress and the remove button.
 */
public final class AttachmentViewBinding implements ViewBinding {
    @NonNull public final View rootView;
    @Nullable public final ImageView thumbnail;
    @Nullable public final TextView title;
    @NonNull public final View progress;
    @NonNull public final View removeButton;

    private AttachmentViewBinding(@NonNull View rootView, @Nullable ImageView thumbnail, @Nullable TextView title,
                                  @NonNull View progress, @NonNull View removeButton) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.title = title;
        this.progress = progress;
        this.removeButton = removeButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AttachmentViewBinding bind(@NonNull View rootView) {
        // id always holds the id checked last, so the exception names whichever required view was
        // missing first.
        int id = ResourceIds.compression_progress;
        View progress = ViewBindings.findChildViewById(rootView, id);
        if (progress != null) {
            id = ResourceIds.remove_attachment_button;
            View removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton != null) {
                // thumbnail and filename are looked up only after both required views are found. A
                // missing one leaves its field null instead of failing.
                return new AttachmentViewBinding(rootView, ViewBindings.findChildViewById(rootView, ResourceIds.thumbnail),
                        ViewBindings.findChildViewById(rootView, ResourceIds.filename), progress, removeButton);
            }
        }
        // Reached when the progress view is missing (id is still compression_progress) or the
        // remove button is missing (id is now remove_attachment_button).
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
