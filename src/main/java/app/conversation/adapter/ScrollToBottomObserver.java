/*
 * Keeps a thread's message list pinned to its newest entry as items arrive. Registered as a data
 * observer on the thread adapter, it looks only at the first inserted position and does not use
 * itemCount.
 */
package app.conversation.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.messenger.color.core.database.messages.entities.ThreadItem;
import com.android.messenger.color.core.ui.views.MyRecyclerView;
import com.android.messenger.color.app.adapters.ThreadAdapter;

import java.util.List;

public final class ScrollToBottomObserver extends RecyclerView.AdapterDataObserver {
    @NonNull public final ThreadAdapter adapter;
    @NonNull public final MyRecyclerView view;

    public ScrollToBottomObserver(@NonNull ThreadAdapter adapter, @NonNull MyRecyclerView view) {
        this.adapter = adapter;
        this.view = view;
    }

    // Scrolls to the end when the item at the given position belongs to the same thread as the last item.
    @Override
    public final void onItemRangeInserted(int position, int itemCount) {
        ThreadAdapter adapter = this.adapter;
        // Both guards keep get(position) and last() from throwing on an empty list or on a
        // position past the end.
        if (!adapter.getCurrentList().isEmpty()) {
            if (position < adapter.getCurrentList().size()) {
                final List<?> currentList = adapter.getCurrentList();
                ThreadItem threadItem = (ThreadItem) kotlin.collections.CollectionsKt.last(currentList);
                // compareThreadId decides whether the inserted entry and the newest entry share a
                // thread; if they do not, the scroll position is left unchanged.
                if (((ThreadItem) adapter.getCurrentList().get(position)).compareThreadId(threadItem)) {
                    // For a list of 10 items the target is index 9, the final row.
                    this.view.scrollToPosition(adapter.getCurrentList().size() - 1);
                }
            }
        }
    }
}
