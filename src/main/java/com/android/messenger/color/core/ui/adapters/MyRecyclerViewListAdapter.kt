package com.android.messenger.color.core.ui.adapters

import android.view.ActionMode
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.interfaces.MyActionModeCallback
import com.android.messenger.color.core.ui.views.MyRecyclerView

/**
 * A list adapter whose rows can be selected in an action mode ([SelectableAdapter]).
 */
abstract class MyRecyclerViewListAdapter<T>(
    override val activity: BaseSimpleActivity,
    val recyclerView: MyRecyclerView,
    diffUtil: DiffUtil.ItemCallback<T>,
    val itemClick: (T) -> Unit,
) : ListAdapter<T, MyRecyclerViewListAdapter<T>.ViewHolder>(diffUtil), SelectableAdapter {

    override val selectedKeys = LinkedHashSet<Int>()
    override var actMode: ActionMode? = null
    override val actModeCallback: MyActionModeCallback = SelectionModeCallback(this)

    fun isKeySelected(key: Int) = selectedKeys.contains(key)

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
        fun viewClicked(any: T) = rowClicked(bindingAdapterPosition) { itemClick(any) }

        /** A long press starts selecting with this row. */
        fun viewLongClicked() = rowLongClicked(bindingAdapterPosition)

        /** A long press selects when the row allows it, otherwise acts as a tap. */
        fun handleLongClick(allowLongClick: Boolean, any: T): Boolean {
            if (allowLongClick) viewLongClicked() else viewClicked(any)
            return true
        }
    }
}
