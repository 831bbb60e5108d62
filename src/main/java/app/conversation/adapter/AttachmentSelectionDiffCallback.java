/*
 * Lets DiffUtil match and compare attachment selections when a list adapter receives a new list.
 * Both the identity check and the content check are delegated to the companion helpers on
 * AttachmentSelection.
 */
package app.conversation.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.android.messenger.color.core.models.AttachmentSelection;

public final class AttachmentSelectionDiffCallback extends DiffUtil.ItemCallback<AttachmentSelection> {
    @Override
    public boolean areContentsTheSame(@NonNull AttachmentSelection oldItem, @NonNull AttachmentSelection newItem) {
        return AttachmentSelection.Companion.areContentsTheSame(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(@NonNull AttachmentSelection oldItem, @NonNull AttachmentSelection newItem) {
        return AttachmentSelection.Companion.areItemsTheSame(oldItem, newItem);
    }
}
