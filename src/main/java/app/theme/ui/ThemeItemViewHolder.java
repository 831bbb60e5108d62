/*
 * Wraps the create-theme item's root view. The binding is not kept, so only itemView is reachable.
 */
package app.theme.ui;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemMyThemeCreateThemeBinding;

public final class ThemeItemViewHolder extends RecyclerView.ViewHolder {

    public ThemeItemViewHolder(ItemMyThemeCreateThemeBinding binding) {
        super(binding.getRoot());
    }
}
