/*
 * Handles taps on an entry in the attachment picker strip. One listener type serves two controls,
 * told apart by the action code given at construction. Action 0 opens the selection's uri in a
 * viewer from the adapter's activity. Any other value passes the selection to the adapter's own
 * handler.
 */
package app.conversation.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.android.messenger.color.core.models.AttachmentSelection;
import com.android.messenger.color.core.ui.extensions.ActivityKt;
import com.android.messenger.color.app.adapters.AttachmentAdapter;

public final class AttachmentSelectionClickListener implements View.OnClickListener {
    @NonNull public final AttachmentAdapter adapter;
    @NonNull public final AttachmentSelection selection;
    /**
     * Only 0 is special-cased, so 1, -1 or any other int all take the handleAttachment branch.
     */
    public final int action;

    public AttachmentSelectionClickListener(@NonNull AttachmentAdapter adapter, @NonNull AttachmentSelection selection, int action) {
        this.action = action;
        this.adapter = adapter;
        this.selection = selection;
    }

    // Action 0 opens the attachment, any other action hands it to the adapter.
    @Override
    public final void onClick(final View view) {
        switch (this.action) {
        case 0: {
            AttachmentAdapter adapter = this.adapter;
            final AttachmentSelection selection = this.selection;
            // The selection supplies the uri, mimetype and filename, so nothing is read from the
            // clicked view itself.
            final android.net.Uri uri = selection.getUri();
            final String mimetype = selection.getMimetype();
            final String filename = selection.getFilename();
            ActivityKt.launchViewIntent(adapter.activity, uri, mimetype, filename);
            break;
        }
        default: {
            AttachmentAdapter adapter = this.adapter;
            final AttachmentSelection selection = this.selection;
            // The adapter decides what handling means; this listener only forwards the selection.
            adapter.handleAttachment(selection);
        }}
    }
}
