/*
 * Holds the views of a contact row whose root ConstraintLayout doubles as its content layout. bind
 * finds the image, name and number under an existing view, after requiring a drag handle to be
 * present, and stores them with type 1; getRoot and getRootLayout both return rootView whatever
 * the type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.messenger.color.core.ui.views.MyTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import app.resources2.ResourceIds;

public final class ContactItemBinding implements ViewBinding {
    // Index of the layout variant this binding was created for
    public final int type;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView contactImage;

    @NonNull
    public final MyTextView contactName;

    @NonNull
    public final MyTextView contactNumber;

    /**
     * No lookup or check happens here; bind passes the same view as both _rootView and _self.
     */
    public ContactItemBinding(
            @NonNull final ConstraintLayout _rootView,
            @NonNull final ConstraintLayout _self,
            @NonNull final ImageView _contactImage,
            @NonNull final MyTextView _contactName,
            @NonNull final MyTextView _contactNumber,
            final int _type
    ) {
        type = _type;
        rootView = _rootView;
        contentLayout = _self;
        contactImage = _contactImage;
        contactName = _contactName;
        contactNumber = _contactNumber;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The switch has only a default, so type never changes the result.
        switch (type) {
            default:
                return rootView;
        }
    }

    @NonNull
    public static ContactItemBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // The drag handle must exist for any binding to be made, but only its presence is
            // checked and it is not stored.
            id = ResourceIds.drag_handle_icon;
            ImageView dragHandleIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (dragHandleIcon != null) {
                // The root is cast only after the drag handle is found, so a missing handle is
                // reported as a missing ID before a wrong root class could throw
                // ClassCastException.
                ConstraintLayout self = (ConstraintLayout) view;
                id = ResourceIds.item_contact_image;
                ImageView contactImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (contactImage == null) {
                    break missingId;
                }

                id = ResourceIds.item_contact_name;
                MyTextView contactName = (MyTextView) ViewBindings.findChildViewById(view, id);
                if (contactName == null) {
                    break missingId;
                }

                id = ResourceIds.item_contact_number;
                MyTextView contactNumber = (MyTextView) ViewBindings.findChildViewById(view, id);
                if (contactNumber == null) {
                    break missingId;
                }

                return new ContactItemBinding(
                        self,
                        self,
                        contactImage,
                        contactName,
                        contactNumber,
                        1
                );
            }
        }
        // Reached when a lookup returns null, including the drag-handle case where control simply
        // falls out of the if; id still holds the ID that failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
