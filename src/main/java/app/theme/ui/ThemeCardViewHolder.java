package app.theme.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MultiViewBinding;

/**
 * Keeps the binding so its child views can be reached later; the root is itemView.
 */
public final class ThemeCardViewHolder extends RecyclerView.ViewHolder {

    public final MultiViewBinding themeItem;

    public ThemeCardViewHolder(MultiViewBinding multiViewBinding) {
        super(multiViewBinding.getConstraintRoot());
        this.themeItem = multiViewBinding;
    }
}
