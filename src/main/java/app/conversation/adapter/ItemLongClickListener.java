/*
 * Long-press handler shared by several list adapters, chosen by viewType. Type 0 is a conversation
 * row: with selection on, it starts action mode when needed, selects the row, begins drag
 * selection there and, if an earlier long press left an anchor, selects the whole span between
 * them; with selection off it hands the item to the holder. Type 1 and any other value defer to
 * the generic adapters' own handlers.
 */
package app.conversation.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.messenger.color.app.adapters.ConversationViewHolder;
import com.android.messenger.color.app.adapters.ConversationsAdsAdapter;
import com.android.messenger.color.core.models.ConversationItemModel;
import com.android.messenger.color.core.ui.adapters.MyRecyclerViewAdapter;
import com.android.messenger.color.core.ui.adapters.MyRecyclerViewListAdapter;
import com.android.messenger.color.core.ui.interfaces.MyActionModeCallback;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final Object item;
    public final RecyclerView.ViewHolder holder;
    public final boolean selectionEnabled;
    public final int viewType;

    public ItemLongClickListener(boolean selectionEnabled, RecyclerView.ViewHolder holder, Object item, int viewType) {
        this.viewType = viewType;
        this.selectionEnabled = selectionEnabled;
        this.holder = holder;
        this.item = item;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int viewType = this.viewType;
        boolean selectionEnabled = this.selectionEnabled;
        Object item = this.item;
        RecyclerView.ViewHolder holder = this.holder;
        switch (viewType) {
            case 0:
                // These casts assume type 0 comes with a ConversationViewHolder and a
                // ConversationModel; any other pairing throws ClassCastException.
                ConversationViewHolder viewHolder = (ConversationViewHolder) holder;
                ConversationItemModel.ConversationModel conversationModel = (ConversationItemModel.ConversationModel) item;
                if (selectionEnabled) {
                    int adapterPosition = viewHolder.getBindingAdapterPosition();
                    ConversationsAdsAdapter conversationsAdsAdapter = viewHolder.adapter;
                    int position = adapterPosition - 0;
                    MyActionModeCallback myActionModeCallback = conversationsAdsAdapter.actionModeCallback;
                    // Action mode starts only when not already selectable, so a second long press
                    // does not restart it.
                    if (!myActionModeCallback.isSelectable()) {
                        conversationsAdsAdapter.activity.startActionMode(myActionModeCallback);
                    }
                    conversationsAdsAdapter.activity.pushActionEvent("long_click", "btn_messenger_options");
                    conversationsAdsAdapter.toggleItemSelection(true, position, true);
                    conversationsAdsAdapter.recyclerView.setDragSelectActive(position);
                    int lastPressed = conversationsAdsAdapter.lastLongPressedItem;
                    if (lastPressed != -1) {
                        // Select everything between the previous long press and this one
                        int min = Math.min(lastPressed, position);
                        int max = Math.max(conversationsAdsAdapter.lastLongPressedItem, position);
                        // Example: anchor 2, press at 6 selects 2..6, each toggle passing false,
                        // and updateTitle then runs once after the loop.
                        if (min <= max) {
                            while (true) {
                                conversationsAdsAdapter.toggleItemSelection(true, min, false);
                                if (min == max) {
                                    break;
                                }
                                min++;
                            }
                        }
                        conversationsAdsAdapter.updateTitle();
                    }
                    // This press becomes the anchor for the next one, until a multi-index drag
                    // resets it to -1.
                    conversationsAdsAdapter.lastLongPressedItem = position;
                } else {
                    viewHolder.onItemLongClick(conversationModel);
                }
                // Returning true consumes the long press, so the view does not also treat it as a
                // click.
                return true;
            case 1:
                return MyRecyclerViewAdapter.ViewHolder.handleLongClick(selectionEnabled, (MyRecyclerViewAdapter.ViewHolder) holder, item, view);
            default:
                return ((MyRecyclerViewListAdapter.ViewHolder) holder).handleLongClick(selectionEnabled, item);
        }
    }
}
