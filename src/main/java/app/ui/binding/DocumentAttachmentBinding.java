/*
 * Binds a document-attachment card. bind looks up the holder, file-size text, file-name text and
 * icon by resource id under the given view, in that order, and builds the binding only when all
 * four exist, with the view itself cast to MaterialCardView as the root. The first child found
 * missing ends bind with a NullPointerException whose message names that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.resources2.ResourceIds;

public final class DocumentAttachmentBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final LinearLayout holder;
    @NonNull
    public final AppCompatTextView fileSizeText;
    @NonNull
    public final AppCompatTextView fileNameText;
    @NonNull
    public final AppCompatImageView iconImage;

    public DocumentAttachmentBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout holder, @NonNull AppCompatTextView fileSizeText, @NonNull AppCompatTextView fileNameText, @NonNull AppCompatImageView iconImage) {
        this.rootView = rootView;
        this.holder = holder;
        this.fileSizeText = fileSizeText;
        this.fileNameText = fileNameText;
        this.iconImage = iconImage;
    }

    @NonNull
    public static DocumentAttachmentBinding bind(@NonNull View view) {
        // The lookups are nested so that each failure reports the exact missing id; once one id is
        // missing, no later id is searched.
        LinearLayout holder = ViewBindings.findChildViewById(view, ResourceIds.document_attachment_holder);
        if (holder != null) {
            AppCompatTextView fileSizeText = ViewBindings.findChildViewById(view, ResourceIds.file_size);
            if (fileSizeText != null) {
                AppCompatTextView fileNameText = ViewBindings.findChildViewById(view, ResourceIds.filename);
                if (fileNameText != null) {
                    AppCompatImageView iconImage = ViewBindings.findChildViewById(view, ResourceIds.icon);
                    if (iconImage != null) {
                        // The cast throws ClassCastException if the view is not a
                        // MaterialCardView; it runs only after all four children have been found.
                        return new DocumentAttachmentBinding((MaterialCardView) view, holder, fileSizeText, fileNameText, iconImage);
                    }

                    // getResourceName turns the numeric id into its resource name for the message,
                    // and it throws Resources.NotFoundException if the id is not a known resource.
                    throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ResourceIds.icon));
                }

                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ResourceIds.filename));
            } else {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ResourceIds.file_size));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ResourceIds.document_attachment_holder));
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
