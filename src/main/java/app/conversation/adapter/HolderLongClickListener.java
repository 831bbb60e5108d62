/*
 * Forwards a long press on any row to its view holder's long-click handling.
 */
package app.conversation.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.android.messenger.color.core.ui.adapters.MyRecyclerViewListAdapter;

public final class HolderLongClickListener implements View.OnLongClickListener {
    @NonNull public final MyRecyclerViewListAdapter.ViewHolder holder;

    public HolderLongClickListener(@NonNull MyRecyclerViewListAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(final View v) {
        holder.viewLongClicked();
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // click for the same gesture.
        return true;
    }
}
