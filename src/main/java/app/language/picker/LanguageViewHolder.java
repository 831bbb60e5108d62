/*
 * Holds the binding for one checkbox-style language row and registers the binding's
 * `ConstraintLayout` root as the row's item view.
 */
package app.language.picker;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ContainerBinding;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final ContainerBinding binding;

    public LanguageViewHolder(ContainerBinding containerBinding) {
        super(containerBinding.asConstraintLayout());
        this.binding = containerBinding;
    }
}
