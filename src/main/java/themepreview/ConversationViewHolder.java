/*
 * Holds the conversation-list preview binding for one adapter row, using its cardRoot card as the
 * row's item view.
 */
package themepreview;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.ui.binding.ItemPreviewListMessageBinding;

public final class ConversationViewHolder extends RecyclerView.ViewHolder {

    public final ItemPreviewListMessageBinding binding;

    public ConversationViewHolder(ItemPreviewListMessageBinding binding) {
        super((MaterialCardView) binding.cardRoot);
        this.binding = binding;
    }
}
