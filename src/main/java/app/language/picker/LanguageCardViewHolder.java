/*
 * Holds the binding for one card-style language row and uses the binding's `MaterialCardView` root
 * as the item view the RecyclerView manages.
 */
package app.language.picker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.ui.binding.MultiViewBinding;

public final class LanguageCardViewHolder extends RecyclerView.ViewHolder {

    public final MultiViewBinding binding;

    public LanguageCardViewHolder(MultiViewBinding multiViewBinding) {
        super((MaterialCardView) multiViewBinding.rootView);
        this.binding = multiViewBinding;
    }
}
