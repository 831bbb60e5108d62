package app.theme.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ThreadItemBinding;

/**
 * Keeps no binding reference; only the root view is reachable, through itemView.
 */
public final class ThemeItemViewHolder extends RecyclerView.ViewHolder {

    public ThemeItemViewHolder(ThreadItemBinding binding) {
        super(binding.asConstraintLayout());
    }
}
