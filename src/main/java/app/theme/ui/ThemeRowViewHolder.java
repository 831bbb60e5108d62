/*
 * Holds an ItemMyThemeBinding for one row, and its root is passed to RecyclerView as itemView.
 */
package app.theme.ui;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemMyThemeBinding;

public final class ThemeRowViewHolder extends RecyclerView.ViewHolder {

    public final ItemMyThemeBinding themeItem;

    public ThemeRowViewHolder(ItemMyThemeBinding ratingBinding) {
        super(ratingBinding.getRoot());
        this.themeItem = ratingBinding;
    }
}
