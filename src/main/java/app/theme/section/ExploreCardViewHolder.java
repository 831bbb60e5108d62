/*
 * Keeps a card row for ThemeExploreAdapter2 together with its MultiViewBinding, so the adapter can
 * rebind the same views when the row is reused.
 */
package app.theme.section;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MultiViewBinding;

import com.android.messenger.color.app.fragments.main.explore.ThemeExploreAdapter2;

public final class ExploreCardViewHolder extends RecyclerView.ViewHolder {
    public final ThemeExploreAdapter2 owner;
    public final MultiViewBinding binding;

    public ExploreCardViewHolder(ThemeExploreAdapter2 themeExploreAdapter2, MultiViewBinding multiViewBinding) {
        // The binding's constraint layout becomes itemView and must not be null.
        super(multiViewBinding.getConstraintLayout());
        this.owner = themeExploreAdapter2;
        this.binding = multiViewBinding;
    }
}
