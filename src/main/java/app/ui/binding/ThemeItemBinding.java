/*
 * Holds a theme item's ConstraintLayout root, two image views and a text view, plus an int variant
 * tag supplied by the constructor. No factory is present, so callers build it from views already
 * found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ThemeItemBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout rootView;
    public final ImageView imageView;
    public final ImageView secondImageView;
    public final TextView textView;

    public ThemeItemBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, int i) {
        this.variant = i;
        this.rootView = constraintLayout;
        this.imageView = imageView;
        this.secondImageView = imageView2;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        // The switch has only a default branch, so variant never changes the result and every
        // value returns rootView.
        switch (this.variant) {
            default:
                ConstraintLayout constraintLayout = this.rootView;
                return constraintLayout;
        }
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    public final ConstraintLayout getLayout() {
        return this.rootView;
    }
}
