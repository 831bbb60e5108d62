/*
 * Wraps the archived conversations screen, a CoordinatorLayout with four required children. It is
 * built either from views the caller passes or through bind, which finds them under an inflated
 * root. bind checks each child in a fixed order and builds the object only when all four are
 * present. Otherwise it throws with the resource name of the first absent one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.core.ui.views.MyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import app.resources2.ResourceIds;

/**
 * Binding for fragment_archived_conversations: the toolbar, the list with its fast scroller and
 * the empty state.
 */
public final class FragmentArchivedConversationsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final MaterialToolbar archiveToolbar;
    @NonNull
    public final RecyclerViewFastScroller conversationsFastscroller;
    @NonNull
    public final MyRecyclerView conversationsList;
    @NonNull
    public final LinearLayout layoutEmpty;

    public FragmentArchivedConversationsBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar archiveToolbar,
            @NonNull RecyclerViewFastScroller conversationsFastscroller, @NonNull MyRecyclerView conversationsList,
            @NonNull LinearLayout layoutEmpty) {
        this.rootView = rootView;
        this.archiveToolbar = archiveToolbar;
        this.conversationsFastscroller = conversationsFastscroller;
        this.conversationsList = conversationsList;
        this.layoutEmpty = layoutEmpty;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Nested lookups keep id equal to the last id tried, so the single throw at the end names
     * whichever view was missing. For example, with the toolbar found but no fast scroller, id is
     * still conversations_fastscroller when the chain falls through. findChildViewById searches
     * the root's children and their descendants, not the root itself.
     */
    @NonNull
    public static FragmentArchivedConversationsBinding bind(@NonNull View view) {
        int id = ResourceIds.archive_toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
            id = ResourceIds.conversations_fastscroller;
            RecyclerViewFastScroller fastScroller = ViewBindings.findChildViewById(view, id);
            if (fastScroller != null) {
                id = ResourceIds.conversations_list;
                MyRecyclerView list = ViewBindings.findChildViewById(view, id);
                if (list != null) {
                    id = ResourceIds.layout_empty;
                    LinearLayout empty = ViewBindings.findChildViewById(view, id);
                    if (empty != null) {
                        // The root must be a CoordinatorLayout; any other root type throws
                        // ClassCastException here, after every child was found.
                        return new FragmentArchivedConversationsBinding((CoordinatorLayout) view, toolbar, fastScroller, list, empty);
                    }
                }
            }
        }
        // Reached by any failed check. getResourceName turns the int id into its package:type/name
        // form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
