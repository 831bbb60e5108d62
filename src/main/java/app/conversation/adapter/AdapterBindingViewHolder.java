/*
 * Row holder that keeps both its owning conversation adapter and a card binding, so binding code
 * can reach adapter state and card views; the binding's root view becomes the item view.
 */
package app.conversation.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardViewBinding;

import com.android.messenger.color.app.adapters.BaseConversationAdapter;

public final class AdapterBindingViewHolder extends RecyclerView.ViewHolder {

    public final BaseConversationAdapter adapter;
    public final CardViewBinding binding;

    public AdapterBindingViewHolder(BaseConversationAdapter baseConversationAdapter, CardViewBinding cardViewBinding) {
        super(cardViewBinding.getRootView());
        this.adapter = baseConversationAdapter;
        this.binding = cardViewBinding;
    }
}
