/*
 * Deferred step that marks one conversation row as read and asks the adapter to rebind that
 * position so the row redraws.
 */
package app.conversation.adapter;

import com.android.messenger.color.app.adapters.ConversationsAdsAdapter;
import com.android.messenger.color.core.models.ConversationItemModel;

public final class MarkReadRunnable implements Runnable {
    public final ConversationItemModel conversationItem;
    public final ConversationsAdsAdapter adapter;
    public final int position;

    public MarkReadRunnable(int position, ConversationsAdsAdapter adapter, ConversationItemModel conversationItem) {
        this.conversationItem = conversationItem;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConversationsAdsAdapter adapter = this.adapter;
        ConversationItemModel conversationItem = this.conversationItem;
        int position = this.position;
        // The item must be a ConversationModel or the cast throws; the flag is set on the
        // Conversation the model already holds.
        ConversationItemModel.ConversationModel conversationModel = (ConversationItemModel.ConversationModel) conversationItem;
        conversationModel.getConversation().setRead(true);
        // position is captured at construction, so it must still point at this item when run.
        adapter.notifyItemChanged(position);
    }
}
