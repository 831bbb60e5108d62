package app.contacts.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ConversationItemBinding;

/**
 * Holds a native ad row of ContactsAdapter; the binding's container is the item view.
 */
public final class AdViewHolder extends RecyclerView.ViewHolder {
    @NonNull public final ContactsAdapter adapter;
    @NonNull public final ConversationItemBinding binding;

    public AdViewHolder(@NonNull ContactsAdapter adapter, @NonNull ConversationItemBinding binding) {
        super(binding.getContainer());
        this.adapter = adapter;
        this.binding = binding;
    }
}
