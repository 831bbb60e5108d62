/*
 * Pages older messages into a thread when the list is scrolled to its top. Each updateTop call
 * either starts a background fetch older than the first loaded message or, once nothing older
 * remains, strips loading items from the adapter. State lives in the fragment's messages,
 * oldestMessageDate, allMessagesFetched and loadingOlderMessages fields.
 */
package com.android.messenger.color.app.fragments.thread;


import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;

import com.android.messenger.color.app.adapters.ThreadAdapter;
import com.android.messenger.color.core.database.messages.entities.Message;
import com.android.messenger.color.core.ui.views.MyRecyclerView;
import com.android.messenger.color.core.utility.helpers.ThreadHelperKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;


public final class ThreadScrollListener implements MyRecyclerView.EndlessScrollListener {
    public final ThreadFragment fragment;

    public ThreadScrollListener(ThreadFragment threadFragment) {
        this.fragment = threadFragment;
    }

    /**
     * Scrolling to the bottom triggers nothing.
     */
    @Override
    public final void updateBottom() {
    }

    @Override
    public final void updateTop() {
        // A detached fragment has no activity, so the call does nothing.
        final FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            final ThreadFragment threadFragment = this.fragment;
            // A fetch starts only when messages exist, the end has not been reached and no fetch
            // is in progress; while loadingOlderMessages is set, further calls start nothing.
            if (!(threadFragment.messages.isEmpty()) && !threadFragment.allMessagesFetched && !threadFragment.loadingOlderMessages) {
                final Message message = (Message) CollectionsKt.first(threadFragment.messages);
                final int date = message.getDate();
                // If the oldest date is unchanged since the last fetch, no older messages arrived.
                // For example, with a first message dated 1000 and oldestMessageDate already 1000,
                // allMessagesFetched becomes true and the loading items are removed on the next
                // call.
                if (threadFragment.oldestMessageDate == date) {
                    threadFragment.allMessagesFetched = true;
                    return;
                }
                threadFragment.oldestMessageDate = date;
                threadFragment.loadingOlderMessages = true;
                ThreadHelperKt.ensureBackgroundThread(new ThreadFragmentFetchNextMessagesAction(activity, threadFragment, message));
                return;
            }
            if (threadFragment.allMessagesFetched) {
                ThreadAdapter adapter = threadFragment.getThreadAdapter();
                if (adapter != null) {
                    List currentList = adapter.getCurrentList();
                    Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                    ArrayList newList = (ArrayList) CollectionsKt.toMutableList((Collection) currentList);
                    // Drops every item matching ThreadLoadingFilter from a mutable copy, so the
                    // adapter's current list is not changed in place.
                    CollectionsKt.removeAll(newList, ThreadLoadingFilter.INSTANCE);
                    adapter.updateItems(newList, 0);
                }
            }
        }
    }
}
