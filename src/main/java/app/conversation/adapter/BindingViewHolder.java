/*
 * Generic RecyclerView holder that keeps any view binding and uses its root view as the item view.
 */
package app.conversation.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    @NonNull public final ViewBinding binding;

    public BindingViewHolder(@NonNull ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
