/*
 * Row holder pairing a thread item binding with its owning conversation adapter; the binding's
 * card view is the item view that RecyclerView recycles, and both references stay fixed for the
 * holder's life.
 */
package app.conversation.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ThreadItemBinding;

import com.android.messenger.color.app.adapters.BaseConversationAdapter;

public final class AdapterItemViewHolder extends RecyclerView.ViewHolder {

    public final BaseConversationAdapter adapter;
    public final ThreadItemBinding binding;

    public AdapterItemViewHolder(BaseConversationAdapter baseConversationAdapter, ThreadItemBinding threadItemBinding) {
        super(threadItemBinding.asMaterialCardView());
        this.adapter = baseConversationAdapter;
        this.binding = threadItemBinding;
    }
}
