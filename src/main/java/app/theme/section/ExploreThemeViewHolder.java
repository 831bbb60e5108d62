/*
 * Holds a theme row for ThemeExploreAdapter rather than ThemeExploreAdapter2, and uses the
 * MultiViewBinding's card view, not its constraint layout, as the item view.
 */
package app.theme.section;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MultiViewBinding;

import com.android.messenger.color.app.fragments.main.explore.ThemeExploreAdapter;

public final class ExploreThemeViewHolder extends RecyclerView.ViewHolder {
    public final ThemeExploreAdapter owner;
    public final MultiViewBinding binding;

    public ExploreThemeViewHolder(ThemeExploreAdapter themeExploreAdapter, MultiViewBinding multiViewBinding) {
        super(multiViewBinding.getCardView());
        this.owner = themeExploreAdapter;
        this.binding = multiViewBinding;
    }
}
