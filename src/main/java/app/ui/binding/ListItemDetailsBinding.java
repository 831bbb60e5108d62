/*
 * Binds a list row whose RelativeLayout root carries an icon, a name and a details text. bind
 * requires four children, keeps three of them plus the root, and throws naming the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.android.messenger.color.core.ui.views.MyTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import app.resources2.ResourceIds;

public final class ListItemDetailsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final MyTextView details;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MyTextView name;

    public ListItemDetailsBinding(
            @NonNull final RelativeLayout _root,
            @NonNull final MyTextView _details,
            @NonNull final ImageView _icon,
            @NonNull final MyTextView _name
    ) {
        root = _root;
        details = _details;
        icon = _icon;
        name = _name;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Lookup order is details, icon, name, then text holder; id tracks the current one so the
     * error names the first gap.
     */
    @NonNull
    public static ListItemDetailsBinding bind(@NonNull final View view) {
        int id;
        missingId:
        {
            id = ResourceIds.list_item_details;
            MyTextView details = (MyTextView) ViewBindings.findChildViewById(view, id);
            if (details == null) {
                break missingId;
            }

            // The root is cast after details is found, so a missing details view yields the
            // missing-ID error even if the root is not a RelativeLayout.
            RelativeLayout root = (RelativeLayout) view;
            id = ResourceIds.list_item_icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIds.list_item_name;
            MyTextView name = (MyTextView) ViewBindings.findChildViewById(view, id);
            if (name == null) {
                break missingId;
            }

            // The text holder is required, yet only its presence is checked; it is not passed to
            // the constructor.
            id = ResourceIds.list_item_text_holder;
            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            return new ListItemDetailsBinding(
                    root,
                    details,
                    icon,
                    name
            );
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
