/*
 * Binds the default-theme card. inflate builds item_default_theme, optionally attaches it to the
 * parent, and requires one child, the set-default view, which it stores beside the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.Layout;
import app.resources2.ResourceIds;

/**
 * Binding for the default-theme card of my themes (item_default_theme) with its set-default check.
 */
public final class ItemDefaultThemeBinding implements ViewBinding {
    @NonNull
    public final View root;
    /**
     * Kept as a plain View, so the layout can use any widget type for it.
     */
    @NonNull
    public final View btnSetDefault;

    public ItemDefaultThemeBinding(@NonNull View root, @NonNull View btnSetDefault) {
        this.root = root;
        this.btnSetDefault = btnSetDefault;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemDefaultThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching waits for
        // attachToParent.
        View root = inflater.inflate(Layout.item_default_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        View btnSetDefault = ViewBindings.findChildViewById(root, ResourceIds.btn_set_default);
        // A layout without btn_set_default fails here, right after inflation, with that id's
        // resource name in the message.
        if (btnSetDefault == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ResourceIds.btn_set_default));
        }
        return new ItemDefaultThemeBinding(root, btnSetDefault);
    }
}
