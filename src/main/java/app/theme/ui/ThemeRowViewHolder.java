package app.theme.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RatingBinding;

/**
 * Keeps the binding so its child views can be reached later; the root is itemView.
 */
public final class ThemeRowViewHolder extends RecyclerView.ViewHolder {

    public final RatingBinding themeItem;

    public ThemeRowViewHolder(RatingBinding ratingBinding) {
        super(ratingBinding.getConstraintLayout());
        this.themeItem = ratingBinding;
    }
}
