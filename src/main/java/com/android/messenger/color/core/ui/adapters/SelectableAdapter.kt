package com.android.messenger.color.core.ui.adapters

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.interfaces.MyActionModeCallback

/**
 * Rows that can be selected in an action mode: a long press starts it, taps then toggle rows, and
 * the adapter acts on the selected keys from its action menu. Both selectable adapter bases share it.
 */
interface SelectableAdapter {
    val activity: BaseSimpleActivity
    val selectedKeys: LinkedHashSet<Int>
    var actMode: ActionMode?
    val actModeCallback: MyActionModeCallback

    fun getActionMenuId(): Int

    fun prepareActionMode(menu: Menu)

    fun actionItemPressed(id: Int)

    fun getIsItemSelectable(position: Int): Boolean

    fun getItemSelectionKey(position: Int): Int?

    fun getItemKeyPosition(key: Int): Int

    fun getItemCount(): Int

    fun notifyItemChanged(position: Int)

    fun toggleItemSelection(select: Boolean, position: Int) {
        if (select && !getIsItemSelectable(position)) return
        val key = getItemSelectionKey(position) ?: return
        if (select == selectedKeys.contains(key)) return
        if (select) selectedKeys.add(key) else selectedKeys.remove(key)
        notifyItemChanged(position)
        if (selectedKeys.isEmpty()) {
            finishActMode()
        } else {
            actMode?.title = selectedKeys.size.toString()
            actMode?.invalidate()
        }
    }

    fun selectAll() {
        for (position in 0 until getItemCount()) {
            toggleItemSelection(true, position)
        }
    }

    fun finishActMode() {
        actMode?.finish()
    }

    /** A tap toggles the row while selecting, otherwise opens it. */
    fun rowClicked(position: Int, open: () -> Unit) {
        if (actModeCallback.isSelectable) {
            val key = getItemSelectionKey(position) ?: return
            toggleItemSelection(!selectedKeys.contains(key), position)
        } else {
            open()
        }
    }

    /** A long press starts selecting with this row. */
    fun rowLongClicked(position: Int) {
        if (!actModeCallback.isSelectable) {
            activity.startActionMode(actModeCallback)
        }
        toggleItemSelection(true, position)
    }
}

/** The action mode of a [SelectableAdapter]; ending it clears the selection. */
class SelectionModeCallback(private val adapter: SelectableAdapter) : MyActionModeCallback() {
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        adapter.actionItemPressed(item.itemId)
        return true
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        isSelectable = true
        adapter.actMode = mode
        adapter.activity.menuInflater.inflate(adapter.getActionMenuId(), menu)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        adapter.prepareActionMode(menu)
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        isSelectable = false
        val keys = adapter.selectedKeys.toList()
        adapter.selectedKeys.clear()
        keys.forEach { key -> adapter.getItemKeyPosition(key).takeIf { it != -1 }?.let { adapter.notifyItemChanged(it) } }
        adapter.actMode = null
    }
}
