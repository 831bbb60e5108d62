/*
 * Holds a row of ThemeExploreAdapter2 built from a ConstraintRowBinding, whose public rootView
 * field, not a getter, supplies the recycled item view.
 */
package app.theme.section;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ConstraintRowBinding;

import com.android.messenger.color.app.fragments.main.explore.ThemeExploreAdapter2;

public final class ExploreMoreViewHolder extends RecyclerView.ViewHolder {
    public final ThemeExploreAdapter2 owner;
    public final ConstraintRowBinding binding;
    public static final int sectionType = 0;

    public ExploreMoreViewHolder(ThemeExploreAdapter2 themeExploreAdapter2, ConstraintRowBinding drawerBinding) {
        // Passing rootView to super makes it itemView; a null value fails in the ViewHolder
        // constructor.
        super(drawerBinding.rootView);
        this.owner = themeExploreAdapter2;
        this.binding = drawerBinding;
    }
}
