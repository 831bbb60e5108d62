/*
 * Recycler view holder that keeps a thread item binding and uses the binding's root as its item
 * view.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ThreadItemBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ThreadItemBinding binding;

    public BindingViewHolder(ThreadItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
