/*
 * Binds the create-theme entry: inflate builds item_my_theme_create_theme, optionally attaches it
 * to the parent, and wraps only the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.Layout;

/**
 * Binding for the create-theme entry of the custom tab (item_my_theme_create_theme).
 */
public final class ItemMyThemeCreateThemeBinding implements ViewBinding {
    @NonNull
    public final View root;

    public ItemMyThemeCreateThemeBinding(@NonNull View root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemMyThemeCreateThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false lets the parent set layout params before any addView.
        View root = inflater.inflate(Layout.item_my_theme_create_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // No child is looked up, so inflate never throws for a missing id; callers work with the
        // root view alone.
        return new ItemMyThemeCreateThemeBinding(root);
    }
}
