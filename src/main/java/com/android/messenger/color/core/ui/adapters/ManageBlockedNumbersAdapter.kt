/*
 * Shows the phone's blocked numbers as rows that can be selected with a long press, and offers a
 * copy and an unblock action both from the action mode over the selection and from a popup menu on
 * each row. Both ways end in actionItemPressed, which works on the numbers whose keys are in
 * selectedKeys; the popup path puts its own row's key there just for the call. Keys are the
 * number's id narrowed to Int, and the same narrowing is used wherever a key is made or compared,
 * so keys always match. Unblocking ends the action mode and then calls onRefresh so the owner can
 * reload the list.
 */
package com.android.messenger.color.core.ui.adapters

import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.PopupMenu
import app.resources2.Layout
import app.resources2.Menu2
import app.resources2.ResourceIds
import com.android.messenger.color.core.models.BlockedNumber
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.copyToClipboard
import com.android.messenger.color.core.ui.extensions.deleteBlockedNumber
import com.android.messenger.color.core.ui.views.MyRecyclerView
import com.android.messenger.color.core.ui.views.MyTextView

/**
 * The blocked numbers, each row with a menu to copy or unblock it; the same actions work on the
 * selection. Rows are keyed by the id of their number; onRefresh reloads the list.
 */
class ManageBlockedNumbersAdapter(
    activity: BaseSimpleActivity,
    val blockedNumbers: ArrayList<BlockedNumber>,
    val onRefresh: () -> Unit,
    recyclerView: MyRecyclerView,
    itemClick: (Any) -> Unit,
) : MyRecyclerViewAdapter(activity, recyclerView, itemClick) {

    override fun getActionMenuId(): Int = Menu2.cab_blocked_numbers

    override fun prepareActionMode(menu: Menu) {
        // Copy acts only on the first selected number, so it is shown only when exactly one row is
        // selected; unblock stays visible for any count.
        menu.findItem(ResourceIds.cab_copy_number).isVisible = selectedKeys.size == 1
    }

    override fun actionItemPressed(id: Int) {
        // An empty selection has nothing to act on, so the filter below always finds at least one
        // number and first() cannot throw.
        if (selectedKeys.isEmpty()) {
            return
        }
        val selected = blockedNumbers.filter { selectedKeys.contains(it.id.toInt()) }
        when (id) {
            ResourceIds.cab_copy_number -> {
                activity.copyToClipboard(selected.first().number)
                finishActMode()
            }
            ResourceIds.cab_delete -> {
                selected.forEach { activity.deleteBlockedNumber(it.number) }
                finishActMode()
                // The action mode is ended before the reload, so the rows that were selected are
                // redrawn as unselected while the old list still gives their positions.
                onRefresh()
            }
        }
    }

    override fun getIsItemSelectable(position: Int): Boolean = true

    /**
     * getOrNull gives null for an out-of-range position such as -1, and toggleItemSelection stops
     * on a null key.
     */
    override fun getItemSelectionKey(position: Int): Int? = blockedNumbers.getOrNull(position)?.id?.toInt()

    /**
     * Gives -1 when no row has the key, and the action mode's end skips that case.
     */
    override fun getItemKeyPosition(key: Int): Int = blockedNumbers.indexOfFirst { it.id.toInt() == key }

    override fun getItemCount(): Int = blockedNumbers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(this, layoutInflater.inflate(Layout.item_manage_blocked_number, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val blockedNumber = blockedNumbers[position]
        // Both clicks are on, so a tap opens or toggles the row and a long press starts selecting;
        // the selected look is set again on each bind, so a row redrawn after a toggle shows its
        // current state.
        holder.bindView(blockedNumber, true, true) { itemView, _ ->
            itemView.isSelected = selectedKeys.contains(blockedNumber.id.toInt())
            itemView.findViewById<MyTextView>(ResourceIds.manage_blocked_number_title).text = blockedNumber.number
            itemView.findViewById<MyTextView>(ResourceIds.manage_blocked_number_subtitle).text = blockedNumber.contactName
            itemView.findViewById<android.view.View>(ResourceIds.overflow_menu_icon).setOnClickListener {
                // The action mode is ended first so its selection is cleared, and the popup's
                // action then works on this row alone.
                finishActMode()
                PopupMenu(activity, itemView.findViewById(ResourceIds.overflow_menu_anchor), Gravity.END).apply {
                    // The popup uses the same menu as the action mode, so its item ids reach the
                    // same branches of actionItemPressed.
                    inflate(Menu2.cab_blocked_numbers)
                    setOnMenuItemClickListener(BlockedNumberMenuItemClickListener(this@ManageBlockedNumbersAdapter, blockedNumber))
                    show()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun onBlockedNumberMenuItemClick(blockedNumber: BlockedNumber, adapter: ManageBlockedNumbersAdapter, item: MenuItem): Boolean {
            // The row's number is put into the selection just for the call.
            val key = blockedNumber.id.toInt()
            // For a row with id 7 the selection becomes {7} for the call, the filter finds that
            // number, and the key is taken out again afterwards.
            adapter.selectedKeys.add(key)
            adapter.actionItemPressed(item.itemId)
            adapter.selectedKeys.remove(key)
            return true
        }
    }
}
