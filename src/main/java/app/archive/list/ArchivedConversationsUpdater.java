/*
 * Refreshes the archived-conversations screen from one list of conversations. It sorts a copy of
 * the list with a ConversationSortSelector wrapped in ConversationDateComparator mode 0. It then
 * shows either the fast-scrolling list or the empty layout, and shows the empty_archive menu item
 * only when there is something to clear. Last, it hands the sorted copy to the fragment's
 * conversations adapter. Any exception from getting or updating the adapter is dropped, so the
 * view toggles above still take effect when the list update fails.
 */
package app.archive.list;


import kotlin.jvm.internal.Intrinsics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.android.messenger.color.app.adapters.BaseMessageAdapter;
import com.android.messenger.color.app.adapters.ConversationListAdapter;
import com.android.messenger.color.app.fragments.archived.ArchivedConversationsFragment;
import com.android.messenger.color.core.ui.extensions.ViewKt;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

import app.ui.binding.FragmentArchivedConversationsBinding;

import selectors.ConversationSortSelector;

import app.resources2.ResourceIds;

//Runnable
public final class ArchivedConversationsUpdater implements Runnable {

    /**
     * Fragment whose binding, context and adapter are read. The run happens on whatever thread
     * executes this Runnable.
     */
    public final ArchivedConversationsFragment fragment;
    /**
     * Conversations to show, kept in their given order; only the sorted copy reaches the adapter.
     */
    public final ArrayList conversations;

    public ArchivedConversationsUpdater(ArchivedConversationsFragment fragment, ArrayList conversations) {
        this.fragment = fragment;
        this.conversations = conversations;
    }

    @Override
    public final void run() {
        ArchivedConversationsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ArrayList conversations = this.conversations;
        Intrinsics.checkNotNullParameter(conversations, "$conversations");
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // Runnable must run while the fragment is attached.
        ConversationSortSelector sorter = new ConversationSortSelector(fragment.requireContext(), 3);
        // sortedWith returns a new list and leaves the input untouched. Conversations that the
        // selector ranks equal fall back to newest date first.
        ArrayList list = (ArrayList) CollectionsKt.toMutableList((Collection) CollectionsKt.sortedWith(conversations, new ConversationDateComparator
                (sorter, 0)));
        // The emptiness check uses the unsorted input, which has the same size as the sorted copy.
        boolean empty = conversations.isEmpty();
        RecyclerViewFastScroller conversationsFastscroller =
                ((FragmentArchivedConversationsBinding) fragment.getBinding()).conversationsFastscroller;
        Intrinsics.checkNotNullExpressionValue(conversationsFastscroller, "conversationsFastscroller");
        // This toggle and the one below use the same boolean, so exactly one of the scroller and
        // the empty layout is shown.
        ViewKt.beGoneIf(conversationsFastscroller, empty);
        LinearLayout layoutEmpty = ((FragmentArchivedConversationsBinding) fragment.getBinding()).layoutEmpty;
        Intrinsics.checkNotNullExpressionValue(layoutEmpty, "layoutEmpty");
        ViewKt.beVisibleIf(layoutEmpty, empty);
        Menu menu = ((FragmentArchivedConversationsBinding) fragment.getBinding()).archiveToolbar.getMenu();
        if (menu != null) {
            // The menu or the item may be absent, and either case just skips the toggle.
            MenuItem item = menu.findItem(ResourceIds.empty_archive);
            if (item != null) {
                item.setVisible(!conversations.isEmpty());
            }
        }
        // Errors here are swallowed, so the adapter can keep its old contents while the views
        // above already reflect the new list.
        try {
            ConversationListAdapter adapter = fragment.getOrCreateConversationsAdapter();
            if (adapter != null) {
                BaseMessageAdapter.updateConversations(adapter, list);
            }
        } catch (Exception ignored) {}
    }
}
