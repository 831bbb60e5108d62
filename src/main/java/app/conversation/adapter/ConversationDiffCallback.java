/*
 * Tells DiffUtil how to match and compare conversation rows between list versions. Both checks are
 * delegated to the companion helpers on Conversation, so the matching rules sit with the entity.
 */
package app.conversation.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.android.messenger.color.core.database.messages.entities.Conversation;

public final class ConversationDiffCallback extends DiffUtil.ItemCallback<Conversation> {
    @Override
    public boolean areContentsTheSame(@NonNull Conversation oldItem, @NonNull Conversation newItem) {
        return Conversation.Companion.areContentsTheSame(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(@NonNull Conversation oldItem, @NonNull Conversation newItem) {
        return Conversation.Companion.areItemsTheSame(oldItem, newItem);
    }
}
