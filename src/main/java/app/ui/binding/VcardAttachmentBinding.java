/*
 * Binds a contact-card attachment. bind looks up a holder layout, a photo, a subtitle, a title and
 * a contact-details text by id under the given view, in that order. It builds the binding only
 * when all five exist, with the view itself cast to MaterialCardView as the root. The first child
 * found missing ends bind with a NullPointerException carrying that id's resource name, so a
 * layout that drops or renames one of these ids fails at bind time rather than on first use.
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

public final class VcardAttachmentBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final LinearLayout holder;
    @NonNull
    public final AppCompatImageView photoImage;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Found under the view_contact_details id, unlike the other children, whose ids start with
     * vcard_.
     */
    @NonNull
    public final AppCompatTextView contactDetailsText;

    public VcardAttachmentBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout holder, @NonNull AppCompatImageView photoImage, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView contactDetailsText) {
        this.rootView = rootView;
        this.holder = holder;
        this.photoImage = photoImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.contactDetailsText = contactDetailsText;
    }

    @NonNull
    public static VcardAttachmentBinding bind(@NonNull View view) {
        // The lookups are nested so each failure names the exact missing id; once one is missing,
        // no later id is searched.
        LinearLayout holder = ViewBindings.findChildViewById(view, ResourceIds.vcard_attachment_holder);
        if (holder != null) {
            AppCompatImageView photoImage = ViewBindings.findChildViewById(view, ResourceIds.vcard_photo);
            if (photoImage != null) {
                AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, ResourceIds.vcard_subtitle);
                if (subtitleText != null) {
                    AppCompatTextView titleText = ViewBindings.findChildViewById(view, ResourceIds.vcard_title);
                    if (titleText != null) {
                        AppCompatTextView contactDetailsText = ViewBindings.findChildViewById(view, ResourceIds.view_contact_details);
                        if (contactDetailsText != null) {
                            // The cast throws ClassCastException if the view is not a
                            // MaterialCardView. It runs only after all five lookups succeed, so a
                            // missing child is reported before a wrong root type.
                            return new VcardAttachmentBinding((MaterialCardView) view, holder, photoImage, subtitleText, titleText, contactDetailsText);
                        }

                        // getResourceName gives the id in package:type/name form for the message,
                        // and it throws Resources.NotFoundException if the id is unknown.
                        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ResourceIds.view_contact_details));
                    }

                    throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ResourceIds.vcard_title));
                } else {
                    throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ResourceIds.vcard_subtitle));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ResourceIds.vcard_photo));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ResourceIds.vcard_attachment_holder));
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
