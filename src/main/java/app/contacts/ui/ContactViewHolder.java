package app.contacts.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ContactItemBinding;

/**
 * Holds a contact row of ContactsAdapter; the binding's root is the item view.
 */
public final class ContactViewHolder extends RecyclerView.ViewHolder {
    @NonNull public final ContactsAdapter adapter;
    @NonNull public final ContactItemBinding binding;

    public ContactViewHolder(@NonNull ContactsAdapter adapter, @NonNull ContactItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
