/*
 * Keeps an ItemDefaultThemeBinding so an adapter can fill the default theme item's views. The
 * binding's root becomes itemView.
 */
package app.theme.ui;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemDefaultThemeBinding;

public final class ThemeCardViewHolder extends RecyclerView.ViewHolder {

    public final ItemDefaultThemeBinding themeItem;

    public ThemeCardViewHolder(ItemDefaultThemeBinding multiViewBinding) {
        super(multiViewBinding.getRoot());
        this.themeItem = multiViewBinding;
    }
}
