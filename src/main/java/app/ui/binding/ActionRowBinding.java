/*
 * Groups an already-found LinearLayout root, an icon and a text view of one row, and returns the
 * LinearLayout as the binding root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.android.messenger.color.core.ui.views.MyTextView;

import androidx.viewbinding.ViewBinding;

public final class ActionRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MyTextView name;

    /**
     * Stores the views as passed, with no lookup or null check; the _title argument becomes the
     * name field.
     */
    public ActionRowBinding(
            @NonNull final LinearLayout _rootView,
            @NonNull final AppCompatImageView _icon,
            @NonNull final MyTextView _title
    ) {
        rootView = _rootView;
        icon = _icon;
        name = _title;
    }


    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
