/*
 * Runs the selection mode of the recycle-bin conversation list. Menu actions on the selected keys
 * either open a confirmation dialog for delete or restore, whose callback receives this adapter,
 * or select every row. Every row can be selected. removeItems rebuilds the shown list without the
 * given conversations and submits it on the UI thread.
 */
package com.android.messenger.color.app.adapters;

import android.view.Menu;

import com.android.messenger.color.core.database.messages.entities.Conversation;
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity;
import com.android.messenger.color.core.ui.dialogs.ConfirmationDialog;
import com.android.messenger.color.core.ui.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.resources2.Menu2;
import app.resources2.ResourceIds;
import app.resources2.StringIds;
import app.resources2.TimeUnitStrings;
import app.conversation.adapter.ConversationListUpdater;

public final class RecycleBinConversationsAdapter extends BaseMessageAdapter {
    public RecycleBinConversationsAdapter(BaseSimpleActivity baseSimpleActivity, MyRecyclerView myRecyclerView, kotlin.jvm.functions.Function0<kotlin.Unit> actionModeListener, kotlin.jvm.functions.Function1<Object, kotlin.Unit> blockedNumberItem) {
        super(baseSimpleActivity, myRecyclerView, actionModeListener, blockedNumberItem);
    }

    @Override
    public final void actionItemPressed(int i) {
        // With nothing selected, every action is ignored, select-all included.
        if (getSelectedKeys().isEmpty()) {
            return;
        }
        if (i == ResourceIds.cab_delete) {
            // With 3 keys selected, the plural resource is resolved for quantity 3 with 3 as its
            // argument. That phrase then fills the single placeholder of the confirmation
            // template.
            String format = String.format(getResources().getString(StringIds.deletion_confirmation), Arrays.copyOf(new Object[]{getResources().getQuantityString(TimeUnitStrings.delete_conversations, getSelectedKeys().size(), Integer.valueOf(getSelectedKeys().size()))}, 1));
            new ConfirmationDialog(getActivity(), format, StringIds.proceed_with_deletion, StringIds.delete, StringIds.cancel, true, "", Integer.valueOf(-65536), new RecycleBinAskConfirmDeleteAction(this));
        } else if (i == ResourceIds.cab_restore) {
            // The restore prompt counts the selection with the same plural resource as delete.
            // Only the template and the button labels differ.
            String format2 = String.format(getResources().getString(StringIds.restore_confirmation), Arrays.copyOf(new Object[]{getResources().getQuantityString(TimeUnitStrings.delete_conversations, getSelectedKeys().size(), Integer.valueOf(getSelectedKeys().size()))}, 1));
            new ConfirmationDialog(getActivity(), format2, StringIds.proceed_with_deletion, StringIds.yes, StringIds.no, true, "", null, new RecycleBinAskConfirmRestoreAction(this));
        } else if (i == ResourceIds.cab_select_all) {
            selectAll();
        }
    }

    @Override
    public final int getActionMenuId() {
        return Menu2.cab_recycle_bin_conversations;
    }

    @Override
    public final boolean getIsItemSelectable(int i) {
        return true;
    }

    @Override
    public final void prepareActionMode(Menu menu) {
    }

    /**
     * Works on a copy, so the adapter's current list is not changed in place. removeAll drops
     * every element equal to one in the argument, duplicates included, and a null argument makes
     * it throw, which resubmits the list unchanged.
     */
    public final void removeItems(ArrayList arrayList) {
        ArrayList updatedList;
        try {
            List<Conversation> currentList = getCurrentList();
            updatedList = new ArrayList(currentList);
            updatedList.removeAll(arrayList);
        } catch (Exception e) {
            // on failure the current list is submitted unchanged
            List<Conversation> currentList2 = getCurrentList();
            updatedList = new ArrayList(currentList2);
        }
        // runOnUiThread hands the update to the UI thread whether or not the caller is already on
        // it.
        getActivity().runOnUiThread(new ConversationListUpdater(updatedList, this, 1));
    }
}
