/*
 * Holds a conversation row for the conversations list adapter. The binding's container is the item
 * view, and the adapter and binding are kept for the code that fills the row.
 */
package app.conversation.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ConversationItemBinding;
import com.android.messenger.color.app.adapters.ConversationsAdsAdapter;

public final class PlainViewHolder extends RecyclerView.ViewHolder {
    @NonNull public final ConversationsAdsAdapter adapter;
    @NonNull public final ConversationItemBinding binding;

    public PlainViewHolder(@NonNull ConversationsAdsAdapter adapter, @NonNull ConversationItemBinding binding) {
        super(binding.getContainer());
        this.adapter = adapter;
        this.binding = binding;
    }
}
