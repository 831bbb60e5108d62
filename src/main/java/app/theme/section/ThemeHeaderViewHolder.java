/*
 * Holds a header row for ThemeListAdapter, pairing that adapter with a BottomSheetBinding whose
 * container view becomes the recycled item view.
 */
package app.theme.section;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BottomSheetBinding;

public final class ThemeHeaderViewHolder extends RecyclerView.ViewHolder {
    public final ThemeListAdapter owner;
    public final BottomSheetBinding binding;
    public static final int viewType = 0;

    public ThemeHeaderViewHolder(ThemeListAdapter themeListAdapter, BottomSheetBinding singleControlTvBinding) {
        // Uses getContainer rather than getConstraintLayout, unlike ExploreSectionViewHolder with
        // the same binding type.
        super(singleControlTvBinding.getContainer());
        this.owner = themeListAdapter;
        this.binding = singleControlTvBinding;
    }
}
