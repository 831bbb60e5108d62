/*
 * Holds the compact conversation-list binding that ThemeAdapter uses for every position after the
 * first, with the binding's cardRoot card as the item's root view.
 */
package app.theme2;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.ui.binding.ItemPreviewListMessageBinding;

public final class WallpaperPreviewHolder extends RecyclerView.ViewHolder {

    public final ItemPreviewListMessageBinding binding;

    public WallpaperPreviewHolder(ItemPreviewListMessageBinding binding) {
        super((MaterialCardView) binding.cardRoot);
        this.binding = binding;
    }

}
