/*
 * Deferred step that ends selection mode and swaps one conversation in the adapter's list for an
 * updated model, then submits the edited list.
 */
package app.conversation.adapter;

import com.android.messenger.color.app.adapters.ConversationsAdsAdapter;
import com.android.messenger.color.core.models.ConversationItemModel;

import java.util.ArrayList;
import java.util.List;

public final class ReplaceItemRunnable implements Runnable {
    public final ConversationItemModel conversationItem;
    public final ConversationItemModel.ConversationModel updatedConvItem;
    public final ConversationsAdsAdapter adapter;

    public ReplaceItemRunnable(ConversationsAdsAdapter adapter, ConversationItemModel conversationItem,
            ConversationItemModel.ConversationModel updatedConvItem) {
        this.adapter = adapter;
        this.conversationItem = conversationItem;
        this.updatedConvItem = updatedConvItem;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConversationsAdsAdapter adapter = this.adapter;
        ConversationItemModel conversationItem = this.conversationItem;
        ConversationItemModel.ConversationModel updatedConvItem = this.updatedConvItem;
        // Action mode is closed before the lookup, so it ends even when no replacement happens.
        adapter.finishActMode();
        List<ConversationItemModel> currentList = adapter.getCurrentList();
        // A copy is edited, leaving the list the adapter already shows untouched until the new one
        // is submitted.
        ArrayList items = new ArrayList<>(currentList);
        // indexOf matches by equals(). If the old item is gone it returns -1, and there is nothing
        // to replace.
        int indexOf = items.indexOf(conversationItem);
        if (indexOf < 0) {
            return;
        }
        items.set(indexOf, updatedConvItem);
        ConversationsAdsAdapter.submitConversations(adapter, items);
    }
}
