/*
 * Keeps an attachment row's view binding on a thread-adapter holder built on that binding's root
 * view.
 */
package app.conversation.adapter;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.adapters.MyRecyclerViewListAdapter;
import com.android.messenger.color.app.adapters.ThreadAdapter;

public final class AttachmentViewHolder extends MyRecyclerViewListAdapter.ViewHolder {
    @NonNull public final ViewBinding binding;

    public AttachmentViewHolder(@NonNull ThreadAdapter adapter, @NonNull ViewBinding binding) {
        // The base holder is an inner class, so this qualified super call makes the given adapter
        // its enclosing instance.
        adapter.super(binding.getRoot());
        this.binding = binding;
    }
}
