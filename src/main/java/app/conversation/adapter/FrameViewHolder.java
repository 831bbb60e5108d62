/*
 * Holds an expandable-list row whose multi-view binding supplies the item view, keeping the owning
 * adapter and the binding for the code that fills the row.
 */
package app.conversation.adapter;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.messenger.color.app.adapters.ExpandableListAdapter;
import app.ui.binding.MultiViewBinding;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    /**
     * Always 0, because the static block is its only assignment.
     */
    public static final int viewType;
    @NonNull public final ExpandableListAdapter adapter;
    @NonNull public final MultiViewBinding binding;

    static {
        viewType = 0;
    }

    public FrameViewHolder(@NonNull ExpandableListAdapter adapter, @NonNull MultiViewBinding binding) {
        // The cast requires the binding's group to be a FrameLayout; any other view type throws
        // ClassCastException here.
        super((FrameLayout)binding.group);
        this.adapter = adapter;
        this.binding = binding;
    }
}
