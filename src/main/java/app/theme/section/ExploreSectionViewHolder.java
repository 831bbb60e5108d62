/*
 * Holds a section row for ThemeExploreAdapter2, backed by a BottomSheetBinding whose constraint
 * layout is the view RecyclerView measures, recycles and rebinds.
 */
package app.theme.section;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BottomSheetBinding;

import com.android.messenger.color.app.fragments.main.explore.ThemeExploreAdapter2;

public final class ExploreSectionViewHolder extends RecyclerView.ViewHolder {
    public final ThemeExploreAdapter2 owner;
    public final BottomSheetBinding binding;
    public static final int sectionType = 0;

    public ExploreSectionViewHolder(ThemeExploreAdapter2 themeExploreAdapter2, BottomSheetBinding singleControlTvBinding) {
        // RecyclerView throws IllegalStateException if this layout already has a parent when the
        // holder is created.
        super(singleControlTvBinding.getConstraintLayout());
        this.owner = themeExploreAdapter2;
        this.binding = singleControlTvBinding;
    }
}
