/*
 * Holds the detailed chat-preview binding that ThemeAdapter uses for position 0, with the
 * binding's cardInput card as the item's root view.
 */
package app.theme2;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.ui.binding.ItemPreviewDetailMessageBinding;

public final class ThemePreviewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;
    public final ItemPreviewDetailMessageBinding binding;

    public ThemePreviewHolder(ItemPreviewDetailMessageBinding binding) {
        super((MaterialCardView) binding.cardInput);
        this.binding = binding;
    }

}
