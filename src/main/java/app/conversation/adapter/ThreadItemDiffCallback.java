/*
 * Tells DiffUtil how thread list entries relate across list updates. Both checks first require the
 * two items to have exactly the same runtime class and then branch on the ThreadItem subtype.
 * Identity uses each subtype's key, such as an id, a date or a message id. Content compares one
 * field per subtype, and Message items defer to the companion helpers on Message.
 */
package app.conversation.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.android.messenger.color.core.database.messages.entities.Message;
import com.android.messenger.color.core.database.messages.entities.ThreadItem;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class ThreadItemDiffCallback extends DiffUtil.ItemCallback<ThreadItem> {
    @Override
    public boolean areContentsTheSame(@NonNull ThreadItem thisItem, @NonNull ThreadItem thatItem) {
        // Class equality is exact rather than instanceof. So a ThreadSending and a ThreadSent for
        // the same message are different items, and their contents are never compared.
        if (Objects.equals(thisItem.getClass(), thatItem.getClass())) {
            // Loading and sending placeholders report equal contents whenever their classes match,
            // so only their identity check can trigger a change.
            if (!(thisItem instanceof ThreadItem.ThreadLoading ? true : thisItem instanceof ThreadItem.ThreadSending)) {
                if (thisItem instanceof ThreadItem.ThreadDateTime) {
                    return Objects.equals(((ThreadItem.ThreadDateTime)thisItem).getSimID(), ((ThreadItem.ThreadDateTime)thatItem).getSimID());
                } else if (thisItem instanceof ThreadItem.ThreadError) {
                    return Objects.equals(((ThreadItem.ThreadError)thisItem).getMessageText(), ((ThreadItem.ThreadError)thatItem).getMessageText());
                } else if (!(thisItem instanceof ThreadItem.ThreadSent)) {
                    if (!(thisItem instanceof Message)) {
                        // Any ThreadItem subtype not handled above ends here with
                        // NoWhenBranchMatchedException, so a new subtype needs a branch in both
                        // methods.
                        throw new NoWhenBranchMatchedException();
                    } else {
                        return Message.Companion.areContentsTheSame((Message)thisItem, (Message)thatItem);
                    }
                } else {
                    // A sent marker counts as changed only when its delivered flag differs, for
                    // example false in the old list and true in the new one.
                    return ((ThreadItem.ThreadSent)thisItem).getDelivered() == ((ThreadItem.ThreadSent)thatItem).getDelivered();
                }
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean areItemsTheSame(@NonNull ThreadItem thisItem, @NonNull ThreadItem thatItem) {
        if (Objects.equals(thisItem.getClass(), thatItem.getClass())) {
            if (thisItem instanceof ThreadItem.ThreadLoading) {
                return ((ThreadItem.ThreadLoading)thisItem).getId() == ((ThreadItem.ThreadLoading)thatItem).getId();
            } else if (thisItem instanceof ThreadItem.ThreadDateTime) {
                // Date separators match by exact date value, so two separators with the same date
                // count as one item.
                return ((ThreadItem.ThreadDateTime)thisItem).getDate() == ((ThreadItem.ThreadDateTime)thatItem).getDate();
            } else if (thisItem instanceof ThreadItem.ThreadError) {
                return ((ThreadItem.ThreadError)thisItem).getMessageId() == ((ThreadItem.ThreadError)thatItem).getMessageId();
            } else if (thisItem instanceof ThreadItem.ThreadSent) {
                return ((ThreadItem.ThreadSent)thisItem).getMessageId() == ((ThreadItem.ThreadSent)thatItem).getMessageId();
            } else if (thisItem instanceof ThreadItem.ThreadSending) {
                return ((ThreadItem.ThreadSending)thisItem).getMessageId() == ((ThreadItem.ThreadSending)thatItem).getMessageId();
            } else if (!(thisItem instanceof Message)) {
                throw new NoWhenBranchMatchedException();
            } else {
                return Message.Companion.areItemsTheSame((Message)thisItem, (Message)thatItem);
            }
        } else {
            return false;
        }
    }
}
