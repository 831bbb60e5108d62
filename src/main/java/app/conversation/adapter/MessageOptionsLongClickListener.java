/*
 * Handles a long press on a message bubble. It first reports a long_click action event for the
 * options button through the adapter's activity. It then hands the press to the view holder's
 * long-click handling.
 */
package app.conversation.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.android.messenger.color.core.ui.activities.BaseSimpleActivity;
import com.android.messenger.color.core.ui.adapters.MyRecyclerViewListAdapter;
import com.android.messenger.color.app.adapters.ThreadAdapter;

public final class MessageOptionsLongClickListener implements View.OnLongClickListener {
    @NonNull public final ThreadAdapter adapter;
    @NonNull public final MyRecyclerViewListAdapter.ViewHolder holder;

    public MessageOptionsLongClickListener(@NonNull ThreadAdapter adapter, @NonNull MyRecyclerViewListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(final View view) {
        BaseSimpleActivity activity = adapter.getActivity();
        // The event is pushed before the holder reacts, so it is logged on every long press that
        // reaches this listener.
        activity.pushActionEvent("long_click", "btn_messenger_options");
        holder.viewLongClicked();
        // Returning true consumes the gesture, so no click follows.
        return true;
    }
}
