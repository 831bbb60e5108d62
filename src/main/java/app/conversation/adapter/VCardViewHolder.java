/*
 * Holds a vCard row in the contact card list. The adapter's items list holds cards and property
 * rows side by side. toggleProperties keeps that list and the RecyclerView notifications in step,
 * and flips the arrow icon to match.
 */
package app.conversation.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.messenger.color.core.models.VCardPropertyWrapper;
import com.android.messenger.color.core.models.VCardWrapper;
import com.android.messenger.color.app.adapters.VCardAdapter;
import app.resources2.DrawableIds;
import app.ui.binding.SearchResultBinding;

import java.util.Collection;
import java.util.List;

public final class VCardViewHolder extends RecyclerView.ViewHolder {
    /**
     * Always 0, because the static block is its only assignment.
     */
    public static final int viewType;
    @NonNull public final VCardAdapter adapter;
    @NonNull public final SearchResultBinding binding;

    static {
        viewType = 0;
    }

    public VCardViewHolder(@NonNull VCardAdapter adapter, @NonNull SearchResultBinding binding) {
        super((FrameLayout)binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    // Shows or hides the card's properties right below it in the adapter list.
    public final void toggleProperties(@NonNull VCardWrapper item) {
        List<VCardPropertyWrapper> properties = item.getProperties();
        if (item.getExpanded()) {
            item.setExpanded(false);
            // The card must already be in items. Position is the slot right after it, so a card at
            // index 4 gives 5.
            int position = adapter.items.indexOf(item) + 1;
            int count = properties.size();

            for(int i = 0; i < count; ++i) {
                // Removing at the same index works because later rows shift down after each
                // removal. With 3 properties after a card at 4, the rows at old indices 5, 6 and 7
                // go.
                adapter.items.remove(position);
            }

            // The removal count comes from the current properties list. It must have the size it
            // had when the rows were inserted, or the wrong rows are removed.
            adapter.notifyItemRangeRemoved(position, properties.size());
            ((ImageView)this.binding.secondaryView).setImageResource(DrawableIds.ic_expand_down);
        } else {
            item.setExpanded(true);
            int position = adapter.items.indexOf(item) + 1;
            adapter.items.addAll(position, (Collection)properties);
            // The notification covers exactly the inserted range, so the RecyclerView animates the
            // new rows in place without rebinding the rest.
            adapter.notifyItemRangeInserted(position, properties.size());
            ((ImageView)this.binding.secondaryView).setImageResource(DrawableIds.ic_collapse_up);
        }
    }
}
