/*
 * Holds a theme list screen's ConstraintLayout root, its RecyclerView and a nested
 * MultiViewBinding, plus an int variant tag. There is no factory, so the caller supplies every
 * part.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ThemeListBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout rootView;
    public final MultiViewBinding multiViewBinding;
    public final RecyclerView recyclerView;

    public ThemeListBinding(ConstraintLayout constraintLayout, MultiViewBinding multiViewBinding, RecyclerView recyclerView, int i) {
        this.variant = i;
        this.rootView = constraintLayout;
        this.multiViewBinding = multiViewBinding;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        // The switch has only a default branch, so getRoot returns rootView whatever variant
        // holds.
        switch (this.variant) {
            default:
                ConstraintLayout constraintLayout = this.rootView;
                return constraintLayout;
        }
    }
}
