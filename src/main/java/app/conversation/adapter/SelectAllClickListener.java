/*
 * Backs the select-all control of the conversations list's selection mode and works directly on
 * the adapter's selection state.
 */
package app.conversation.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.android.messenger.color.app.adapters.ConversationsAdsAdapter;

public final class SelectAllClickListener implements View.OnClickListener {
    @NonNull public final ConversationsAdsAdapter adapter;

    public SelectAllClickListener(@NonNull ConversationsAdsAdapter adapter) {
        this.adapter = adapter;
    }

    // Ends selection mode when everything is selected, otherwise selects every item.
    @Override
    public final void onClick(final View v) {
        ConversationsAdsAdapter adapter = this.adapter;
        // After everything is selected, a further tap closes selection mode instead of selecting
        // again.
        if (adapter.getSelectableItemCount() == adapter.getSelectedItems().size()) {
            adapter.finishActMode();
            return;
        }

        try {
            int count = adapter.getItemCount() - 0;
            for (int i = 0; i < count; ++i) {
                // Each call passes true to select, and the loop covers every adapter position.
                adapter.toggleItemSelection(true, i, false);
            }
            // The reset to -1 and the title refresh run only if the loop finishes; an exception in
            // it is caught and skips both.
            adapter.lastLongPressedItem = -1;
            adapter.updateTitle();
        } catch (Exception e) {}
    }
}
