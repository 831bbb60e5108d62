package com.android.messenger.color.core.ui.adapters

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.interfaces.MyActionModeCallback
import com.android.messenger.color.core.ui.views.MyRecyclerView

/**
 * A list adapter whose rows can be selected in an action mode: a long press starts it, taps then
 * toggle rows, and the subclass acts on the selected keys from its action menu.
 */
abstract class MyRecyclerViewListAdapter<T>(
    val activity: BaseSimpleActivity,
    val recyclerView: MyRecyclerView,
    diffUtil: DiffUtil.ItemCallback<T>,
    val itemClick: (T) -> Unit,
) : ListAdapter<T, MyRecyclerViewListAdapter<T>.ViewHolder>(diffUtil) {

    protected val selectedKeys = LinkedHashSet<Int>()
    protected var actMode: ActionMode? = null

    abstract fun getActionMenuId(): Int

    abstract fun prepareActionMode(menu: Menu)

    abstract fun actionItemPressed(id: Int)

    abstract fun getIsItemSelectable(position: Int): Boolean

    abstract fun getItemSelectionKey(position: Int): Int?

    abstract fun getItemKeyPosition(key: Int): Int

    val actModeCallback: MyActionModeCallback = object : MyActionModeCallback() {
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            actionItemPressed(item.itemId)
            return true
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            isSelectable = true
            actMode = mode
            activity.menuInflater.inflate(getActionMenuId(), menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            prepareActionMode(menu)
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            isSelectable = false
            val keys = selectedKeys.toList()
            selectedKeys.clear()
            keys.forEach { key -> getItemKeyPosition(key).takeIf { it != -1 }?.let { notifyItemChanged(it) } }
            actMode = null
        }
    }

    fun isKeySelected(key: Int) = selectedKeys.contains(key)

    protected fun toggleItemSelection(select: Boolean, position: Int) {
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

    protected fun selectAll() {
        for (position in 0 until itemCount) {
            toggleItemSelection(true, position)
        }
    }

    fun finishActMode() {
        actMode?.finish()
    }

    open inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindView(item: T, allowSingleClick: Boolean, allowLongClick: Boolean, callback: (itemView: View, adapterPosition: Int) -> Unit): View {
            callback(itemView, bindingAdapterPosition)
            if (allowSingleClick) {
                itemView.setOnClickListener { viewClicked(item) }
                itemView.setOnLongClickListener { if (allowLongClick) viewLongClicked() else viewClicked(item); true }
            } else {
                itemView.setOnClickListener(null)
                itemView.setOnLongClickListener(null)
            }
            return itemView
        }

        /** A tap toggles the row while selecting, otherwise opens it. */
        fun viewClicked(any: T) {
            if (actModeCallback.isSelectable) {
                val position = bindingAdapterPosition
                val key = getItemSelectionKey(position) ?: return
                toggleItemSelection(!selectedKeys.contains(key), position)
            } else {
                itemClick(any)
            }
        }

        /** A long press starts selecting with this row. */
        fun viewLongClicked() {
            if (!actModeCallback.isSelectable) {
                activity.startActionMode(actModeCallback)
            }
            toggleItemSelection(true, bindingAdapterPosition)
        }
    }
}
