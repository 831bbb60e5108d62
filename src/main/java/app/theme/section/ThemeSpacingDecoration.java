/*
 * Gives grid cells of view type 8 horizontal pixel offsets based on their column in a
 * RecyclerView. Other item types get no offsets but raise a count in NewThemeExploreViewModel to
 * one past their position. Grid columns are counted from that value, so the count must already
 * cover the non-grid items before a cell for its column to be right.
 */
package app.theme.section;


import kotlin.jvm.internal.Intrinsics;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.messenger.color.app.fragments.main.explore.NewThemeExploreViewModel;

public final class ThemeSpacingDecoration extends RecyclerView.ItemDecoration {
    public final NewThemeExploreViewModel viewModel;
    public final int spanCount;
    public final int columnCount;

    public ThemeSpacingDecoration(NewThemeExploreViewModel newThemeExploreViewModel, int spanCount) {
        Intrinsics.checkNotNullParameter(newThemeExploreViewModel, "newThemeExploreViewModel");
        this.viewModel = newThemeExploreViewModel;
        this.spanCount = spanCount;
        this.columnCount = 6;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        Integer num = null;
        // -1 is RecyclerView.NO_POSITION; such a view gets no offsets.
        if (childAdapterPosition == -1) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            num = Integer.valueOf(adapter.getItemViewType(childAdapterPosition));
        }
        // View type -1 gets no offsets; with no adapter, num stays null and the item counts as
        // non-grid.
        if (num != null && num.intValue() == -1) {
            return;
        }
        NewThemeExploreViewModel newThemeExploreViewModel = this.viewModel;
        if (num == null || num.intValue() != 8) {
            // Remember the position after the last non-grid item; grid columns are counted from there.
            if (newThemeExploreViewModel.getCount() <= childAdapterPosition) {
                newThemeExploreViewModel.setCount(childAdapterPosition + 1);
            }
            return;
        }
        // spanCount must be from 1 to 6; otherwise a division by zero, here or in the modulo
        // below, throws ArithmeticException. Example: spanCount 2 gives 3 cells per row.
        int itemsPerRow = this.columnCount / this.spanCount;
        int column = (childAdapterPosition - newThemeExploreViewModel.getCount()) % itemsPerRow;
        // Example with count 4 and 3 cells per row: position 4 is column 0 (24/4), 5 is column 1
        // (12/12), 6 is column 2 (4/24). With one cell per row the column is always 0, so this
        // first branch wins.
        if (column == 0) {
            rect.left = 24;
            rect.right = 4;
        } else if (column == itemsPerRow - 1) {
            rect.left = 4;
            rect.right = 24;
        } else {
            rect.right = 12;
            rect.left = 12;
        }
    }
}
