package com.android.messenger.color.core.ui.adapters

import android.content.res.Resources
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.conversation.adapter.ItemLongClickListener
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.interfaces.MyActionModeCallback
import com.android.messenger.color.core.ui.views.MyRecyclerView

/**
 * An adapter whose rows can be selected in an action mode: a long press starts it, taps then
 * toggle rows, and the subclass acts on the selected keys from its action menu.
 */
abstract class MyRecyclerViewAdapter(
    val activity: BaseSimpleActivity,
    val recyclerView: MyRecyclerView,
    val itemClick: (Any) -> Unit,
) : RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder>() {

    val resources: Resources = activity.resources
    val layoutInflater: LayoutInflater = activity.layoutInflater
    val selectedKeys = LinkedHashSet<Int>()
    var actMode: ActionMode? = null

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

    open class ViewHolder(val adapter: MyRecyclerViewAdapter, view: View) : RecyclerView.ViewHolder(view) {
        fun bindView(any: Any, allowSingleClick: Boolean, allowLongClick: Boolean, callback: (itemView: View, adapterPosition: Int) -> Unit): View {
            callback(itemView, bindingAdapterPosition)
            if (allowSingleClick) {
                itemView.setOnClickListener { handleClick(this, any, it) }
                itemView.setOnLongClickListener(ItemLongClickListener(allowLongClick, this, any, 1))
            } else {
                itemView.setOnClickListener(null)
                itemView.setOnLongClickListener(null)
            }
            return itemView
        }

        /** A tap toggles the row while selecting, otherwise opens it. */
        fun viewClicked(any: Any) {
            if (adapter.actModeCallback.isSelectable) {
                val position = bindingAdapterPosition
                val key = adapter.getItemSelectionKey(position) ?: return
                adapter.toggleItemSelection(!adapter.selectedKeys.contains(key), position)
            } else {
                adapter.itemClick(any)
            }
        }

        /** A long press starts selecting with this row. */
        fun viewLongClicked() {
            if (!adapter.actModeCallback.isSelectable) {
                adapter.activity.startActionMode(adapter.actModeCallback)
            }
            adapter.toggleItemSelection(true, bindingAdapterPosition)
        }

        companion object {
            @JvmStatic
            fun handleClick(holder: ViewHolder, any: Any, view: View) {
                holder.viewClicked(any)
            }

            /** A long press selects when the row allows it, otherwise acts as a tap. */
            @JvmStatic
            fun handleLongClick(allowLongClick: Boolean, holder: ViewHolder, any: Any, view: View): Boolean {
                if (allowLongClick) holder.viewLongClicked() else holder.viewClicked(any)
                return true
            }
        }
    }
}
