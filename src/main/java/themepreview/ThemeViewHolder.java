/*
 * Holds the chat-preview binding for one adapter row, using its cardInput card as the row's item
 * view.
 */
package themepreview;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.ui.binding.ItemPreviewDetailMessageBinding;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {

    /**
     * The adapter returns this value for position 0 and compares against it to choose this holder.
     */
    public static final int VIEW_TYPE_THEME = 0;
    public final ItemPreviewDetailMessageBinding binding;

    public ThemeViewHolder(ItemPreviewDetailMessageBinding binding) {
        super((MaterialCardView) binding.cardInput);
        this.binding = binding;
    }
}
