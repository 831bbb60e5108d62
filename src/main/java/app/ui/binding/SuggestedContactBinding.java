/*
 * Wraps one suggested-contact tile. inflate builds the tile from its layout, finds the photo and
 * the name under it, and returns a binding whose root is the tile's LinearLayout. The tile is
 * never added to parent, so the caller must add getRoot to its container itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.core.ui.views.MyTextView;

import app.resources2.Layout;
import app.resources2.ResourceIds;

/**
 * Binding for a suggested contact of the new-conversation screen (item_suggested_contact): photo
 * and name.
 */
public final class SuggestedContactBinding implements ViewBinding {

    @NonNull
    public final LinearLayout suggestedContactHolder;

    @NonNull
    public final ImageView suggestedContactImage;

    @NonNull
    public final MyTextView suggestedContactName;

    public SuggestedContactBinding(@NonNull LinearLayout suggestedContactHolder, @NonNull ImageView suggestedContactImage,
                                   @NonNull MyTextView suggestedContactName) {
        this.suggestedContactHolder = suggestedContactHolder;
        this.suggestedContactImage = suggestedContactImage;
        this.suggestedContactName = suggestedContactName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.suggestedContactHolder;
    }

    /**
     * Inflates a row into parent (not attached); throws naming the first required view that is
     * missing.
     */
    @NonNull
    public static SuggestedContactBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is passed only so that the tile's layout_ attributes are resolved against it.
        // Because attach is false, the view still has to be added by the caller.
        View view = inflater.inflate(Layout.item_suggested_contact, parent, false);
        // id holds the ID the error will name. If the image is found and the name is not, id has
        // moved on to suggested_contact_name.
        int id = ResourceIds.suggested_contact_image;
        ImageView image = ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = ResourceIds.suggested_contact_name;
            MyTextView name = ViewBindings.findChildViewById(view, id);
            if (name != null) {
                // The root becomes suggestedContactHolder, the field that getRoot returns. It must
                // be a LinearLayout, or the cast throws ClassCastException.
                return new SuggestedContactBinding((LinearLayout) view, image, name);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
