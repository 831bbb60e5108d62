/*
 * Handles a tap on a message attachment in a thread row. While the adapter's action-mode callback
 * reports the list as selectable, the tap goes to the view holder as a click on the message.
 * Otherwise the stored uri, mimetype and attachment filename go to a view intent launched from the
 * adapter's activity.
 */
package app.conversation.adapter;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.messenger.color.core.database.messages.entities.Attachment;
import com.android.messenger.color.core.database.messages.entities.Message;
import com.android.messenger.color.core.ui.adapters.MyRecyclerViewListAdapter;
import com.android.messenger.color.core.ui.extensions.ActivityKt;
import com.android.messenger.color.app.adapters.ThreadAdapter;

import java.util.Objects;

public final class AttachmentClickListener implements View.OnClickListener {
    @NonNull public final ThreadAdapter adapter;
    @NonNull public final MyRecyclerViewListAdapter.ViewHolder holder;
    @NonNull public final Message message;
    /**
     * The field is nullable, but the open branch requires it and throws NullPointerException if it
     * is still null.
     */
    @Nullable public final Uri uri;
    @NonNull public final String mimetype;
    @NonNull public final Attachment attachment;

    public AttachmentClickListener(@NonNull ThreadAdapter adapter, @NonNull MyRecyclerViewListAdapter.ViewHolder holder, @NonNull Message mb, @Nullable Uri ua, @NonNull String mt, @NonNull Attachment at) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = mb;
        this.uri = ua;
        this.mimetype = mt;
        this.attachment = at;
    }

    @Override
    public final void onClick(final View v) {
        // Selection mode is checked first, so this listener never opens a file while rows are
        // being selected.
        if (adapter.getActModeCallback().isSelectable()) {
            holder.viewClicked(message);
        } else {
            // The attachment is expected to have a uri once it can be opened.
            ActivityKt.launchViewIntent(adapter.getActivity(), Objects.requireNonNull(uri), mimetype, attachment.getFilename());
        }
    }
}
