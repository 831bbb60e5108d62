package selectors;

import android.content.Context;

import com.android.messenger.color.app.extensions.ContextKt;
import com.android.messenger.color.core.database.messages.entities.Conversation;

import java.util.Comparator;
import java.util.Set;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders conversations pinned first (the pins are read once, when this is made); ties are left to
 * the comparator that wraps this one. mode only tells the callers apart.
 */
public final class ConversationSortSelector implements Comparator<Conversation> {
    public final int mode;
    private final Set<String> pinnedConversations;

    public ConversationSortSelector(Context context, int mode) {
        this.mode = mode;
        this.pinnedConversations = ContextKt.getConfig(context).getPinnedConversations();
    }

    @Override
    public int compare(Conversation first, Conversation second) {
        boolean firstPinned = pinnedConversations.contains(String.valueOf(first.getThreadId()));
        boolean secondPinned = pinnedConversations.contains(String.valueOf(second.getThreadId()));
        return ComparisonsKt.compareValues(secondPinned, firstPinned);
    }
}
