/*
 * Holds a single theme item of ThemeExploreAdapter2, keeping the adapter and a ThemeItemBinding
 * whose layout view is what RecyclerView recycles.
 */
package app.theme.section;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ThemeItemBinding;

import com.android.messenger.color.app.fragments.main.explore.ThemeExploreAdapter2;

public final class ThemeItemViewHolder extends RecyclerView.ViewHolder {
    public final ThemeExploreAdapter2 owner;
    public final ThemeItemBinding binding;

    public ThemeItemViewHolder(ThemeExploreAdapter2 themeExploreAdapter2, ThemeItemBinding themeItemBinding) {
        super(themeItemBinding.getLayout());
        this.owner = themeExploreAdapter2;
        this.binding = themeItemBinding;
    }
}
