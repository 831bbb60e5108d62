/*
 * Pairs a ConstraintLayout root with a TextView child, both supplied by the caller. getRoot
 * returns the layout for any kind, because its switch has only a default branch.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRowBinding implements ViewBinding {

    public final int kind;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textView;

    public ConstraintRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        switch (kind) {
            default:
                return this.rootView;
        }
    }
}
