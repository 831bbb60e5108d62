/*
 * Routes clicks from several unrelated screens through one View.OnClickListener: the action code
 * chosen at construction picks a branch, and target and payload are cast to the types that branch
 * expects. Callers must pair each action with matching objects, since a mismatch fails with
 * ClassCastException at click time, not at construction. Branches 4 and up only unpack their
 * objects and hand off to a helper, while branches 0 to 3 add their own checks first.
 */
package com.android.messenger.color.app.fragments.conversations_detail;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.android.messenger.color.app.dialogs.ConversationTitleDialog;
import com.android.messenger.color.app.fragments.main.explore.ThemeExploreAdapter2;
import com.android.messenger.color.core.database.messages.entities.CategoryEntity;
import com.android.messenger.color.core.database.messages.entities.Conversation;
import com.android.messenger.color.core.database.messages.entities.ThemeDetail;
import com.android.messenger.color.core.models.CategoryNew;
import com.android.messenger.color.core.models.SimpleListItem;
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity;
import com.android.messenger.color.core.ui.adapters.MyRecyclerViewAdapter;
import com.android.messenger.color.core.ui.adapters.MyRecyclerViewListAdapter;
import com.android.messenger.color.core.ui.adapters.SimpleListItemAdapterKt;
import com.android.messenger.color.core.ui.views.MyTextView;
import com.android.messenger.color.core.ui.views.bottom_action_menu.BottomActionMenuItem;
import com.android.messenger.color.core.ui.views.bottom_action_menu.BottomActionMenuItemPopup;
import com.android.messenger.color.core.ui.views.bottom_action_menu.BottomActionMenuItemPopup$popupListAdapter$1;
import com.android.messenger.color.core.ui.views.bottom_action_menu.BottomActionMenuView;

import app.theme.section.ItemMoreTileTheme;
import app.theme.section.ThemeListAdapter;

import java.util.List;

import callbacks.BlockedNumberItem;
import jf.p_2;

public final class MultiActionClickListener implements View.OnClickListener {
    // Selects which of the click handlers in onClick runs.
    public final int action;
    /**
     * Meaning depends on action: a fragment, adapter, item, view holder, popup or menu view.
     */
    public final Object target;
    /**
     * Second object for the branch, such as a view, item or string; only branches 4 and 5 pass it
     * on without a cast.
     */
    public final Object payload;

    public MultiActionClickListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ConversationDetailsFragment conversationDetailsFragment = (ConversationDetailsFragment) obj2;
                MyTextView myTextView = (MyTextView) obj;
                Intrinsics.checkNotNullParameter(conversationDetailsFragment, "this$0");
                Intrinsics.checkNotNullParameter(myTextView, "$this_apply");
                // Reads the field directly; with no conversation, or a host that is not a
                // BaseSimpleActivity, the click does nothing.
                Conversation conversation = conversationDetailsFragment.conversation;
                if (conversation != null) {
                    FragmentActivity activity = conversationDetailsFragment.getActivity();
                    BaseSimpleActivity baseSimpleActivity = activity instanceof BaseSimpleActivity ? (BaseSimpleActivity) activity : null;
                    if (baseSimpleActivity != null) {
                        new ConversationTitleDialog(baseSimpleActivity, conversation, new ConversationDetailsFragment$setupTextViews$1$2$1(myTextView, conversationDetailsFragment, baseSimpleActivity, conversation));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Action 1 requires the adapter's clickListener to be a BlockedNumberItem, which
                // is invoked with the category's type.
                ThemeListAdapter themeListAdapter = (ThemeListAdapter) obj2;
                CategoryNew categoryNew = (CategoryNew) obj;
                Intrinsics.checkNotNullParameter(themeListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(categoryNew, "$item");
                ((BlockedNumberItem) themeListAdapter.clickListener).invoke(categoryNew.getType());
                return;
            case 2:
                // Here target is the item and payload the adapter, the reverse of actions 1 and 3.
                ItemMoreTileTheme itemMoreTileTheme = (ItemMoreTileTheme) obj2;
                ThemeExploreAdapter2 themeExploreAdapter2 = (ThemeExploreAdapter2) obj;
                Intrinsics.checkNotNullParameter(itemMoreTileTheme, "$item");
                Intrinsics.checkNotNullParameter(themeExploreAdapter2, "this$0");
                List<ThemeDetail> list = itemMoreTileTheme.themes;
                // Only the first theme's category is used; an empty theme list or a null category
                // leaves the click unhandled.
                if (!list.isEmpty()) {
                    CategoryEntity category = list.get(0).getCategory();
                    if (category != null) {
                        themeExploreAdapter2.onItemClick.invoke(category);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Uses the same clickListener field as action 1 but casts it to p_2, so an adapter
                // set up for one of these actions fails on the other.
                ThemeListAdapter themeListAdapter2 = (ThemeListAdapter) obj2;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(themeListAdapter2, "this$0");
                p_2 suspendFunction2 = (p_2) themeListAdapter2.clickListener;
                // A null string payload throws NullPointerException here before the listener runs.
                Intrinsics.checkNotNull(str);
                List<Object> currentList = themeListAdapter2.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                // Passes the adapter's current list at click time, so the receiver gets the items
                // displayed when tapped.
                suspendFunction2.invoke(str, currentList);
                return;
            case 4:
                MyRecyclerViewAdapter.ViewHolder viewHolder = (MyRecyclerViewAdapter.ViewHolder) obj2;
                // The payload goes through uncast; the view holder's helper decides what it means.
                MyRecyclerViewAdapter.ViewHolder.handleClick(viewHolder, obj, view);
                return;
            case 5:
                MyRecyclerViewListAdapter.ViewHolder viewHolder2 = (MyRecyclerViewListAdapter.ViewHolder) obj2;
                // Same pattern as action 4, for the list-adapter view holder.
                MyRecyclerViewListAdapter.ViewHolder.handleClick(viewHolder2, obj, view);
                return;
            case 6:
                BlockedNumberItem blockedNumberItem = (BlockedNumberItem) obj2;
                SimpleListItem simpleListItem = (SimpleListItem) obj;
                // Target here is a BlockedNumberItem used as the callback for a simple list item.
                SimpleListItemAdapterKt.handleItemClick(blockedNumberItem, simpleListItem, view);
                return;
            case 7:
                BottomActionMenuItemPopup bottomActionMenuItemPopup = (BottomActionMenuItemPopup) obj2;
                BottomActionMenuItem bottomActionMenuItem = (BottomActionMenuItem) obj;
                BottomActionMenuItemPopup$popupListAdapter$1.handleItemClick(bottomActionMenuItemPopup, bottomActionMenuItem, view);
                return;
            // Any other action value, including negatives and 8 or more, lands here and must carry
            // a BottomActionMenuView and a BottomActionMenuItem.
            default:
                BottomActionMenuView bottomActionMenuView = (BottomActionMenuView) obj2;
                BottomActionMenuItem bottomActionMenuItem2 = (BottomActionMenuItem) obj;
                BottomActionMenuView.handleItemClick(bottomActionMenuView, bottomActionMenuItem2, view);
                return;
        }
    }
}
