/*
 * Immutable holder of typed view references for the conversation details screen. It has no bind or
 * inflate of its own, so callers look up each view and pass it to the constructor, and getRoot
 * returns rootView.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.android.messenger.color.core.ui.views.MyRecyclerView;
import com.android.messenger.color.core.ui.views.MyTextView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for fragment_conversation_details: the toolbar, the conversation name and the list of
 * members.
 */
public final class ConversationDetailsBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Kept apart from rootView although both are CoordinatorLayouts; the constructor accepts the
     * same instance for both and compares nothing.
     */
    @NonNull
    public final CoordinatorLayout holder;

    @NonNull
    public final MaterialToolbar conversationDetailsToolbar;

    @NonNull
    public final MyTextView conversationName;

    @NonNull
    public final MyTextView conversationNameHeading;

    @NonNull
    public final MyTextView membersHeading;

    @NonNull
    public final MyRecyclerView participantsRecyclerview;

    public ConversationDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout holder, @NonNull MaterialToolbar conversationDetailsToolbar, @NonNull MyTextView conversationName, @NonNull MyTextView conversationNameHeading, @NonNull MyTextView membersHeading, @NonNull MyRecyclerView participantsRecyclerview) {
        this.rootView = rootView;
        this.holder = holder;
        this.conversationDetailsToolbar = conversationDetailsToolbar;
        this.conversationName = conversationName;
        this.conversationNameHeading = conversationNameHeading;
        this.membersHeading = membersHeading;
        this.participantsRecyclerview = participantsRecyclerview;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
