package app.ui2;

import androidx.recyclerview.widget.m2_2;

import app.ui.binding.ThreadItemBinding;

/**
 * Keeps the thread item binding so the row's views can be reached directly. The item view is the
 * binding's root.
 */
public final class BindingViewHolder extends m2_2 {
    public final ThreadItemBinding binding;

    public BindingViewHolder(ThreadItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
