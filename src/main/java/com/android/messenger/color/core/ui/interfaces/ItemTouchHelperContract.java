/*
 * Lets a touch helper tell a list what happens to its rows: a row moving from one position to
 * another, a holder becoming selected, and that selection being cleared.
 */
package com.android.messenger.color.core.ui.interfaces;

import com.android.messenger.color.core.ui.adapters.MyRecyclerViewAdapter;

public interface ItemTouchHelperContract {
    void onRowMoved(int fromPosition, int toPosition);
    void onRowSelected(MyRecyclerViewAdapter.ViewHolder myViewHolder);

    void onRowClear(MyRecyclerViewAdapter.ViewHolder myViewHolder);
}
