/*
 * Base adapter whose rows can be selected, with the selection logic supplied by
 * SelectableAdapter's default methods. The adapter holds the selected keys and the current action
 * mode, and builds a SelectionModeCallback around itself, which sets and clears that mode. Each
 * row's ViewHolder first lets the subclass fill the row, then wires the tap to rowClicked and the
 * long press to a listener that gets the row's item.
 */
package com.android.messenger.color.core.ui.adapters

import android.content.res.Resources
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.conversation.adapter.ItemLongClickListener
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.interfaces.MyActionModeCallback
import com.android.messenger.color.core.ui.views.MyRecyclerView

/**
 * An adapter whose rows can be selected in an action mode ([SelectableAdapter]).
 */
abstract class MyRecyclerViewAdapter(
    override val activity: BaseSimpleActivity,
    val recyclerView: MyRecyclerView,
    val itemClick: (Any) -> Unit,
) : RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder>(), SelectableAdapter {

    /**
     * Taken from the activity once, when the adapter is built.
     */
    val resources: Resources = activity.resources
    val layoutInflater: LayoutInflater = activity.layoutInflater
    /**
     * A LinkedHashSet keeps keys in the order they were selected and holds each key only once.
     */
    override val selectedKeys = LinkedHashSet<Int>()
    override var actMode: ActionMode? = null
    override val actModeCallback: MyActionModeCallback = SelectionModeCallback(this)

    open class ViewHolder(val adapter: MyRecyclerViewAdapter, view: View) : RecyclerView.ViewHolder(view) {
        // The callback runs before the listeners are set, with the position the row is bound to.
        fun bindView(any: Any, allowSingleClick: Boolean, allowLongClick: Boolean, callback: (itemView: View, adapterPosition: Int) -> Unit): View {
            callback(itemView, bindingAdapterPosition)
            if (allowSingleClick) {
                itemView.setOnClickListener { handleClick(this, any, it) }
                itemView.setOnLongClickListener(ItemLongClickListener(allowLongClick, this, any, 1))
            } else {
                // Without allowSingleClick both listeners are cleared, so a recycled view does not
                // keep the ones from its last row; allowLongClick matters only when taps are
                // allowed.
                itemView.setOnClickListener(null)
                itemView.setOnLongClickListener(null)
            }
            return itemView
        }

        /** A tap toggles the row while selecting, otherwise opens it. */
        fun viewClicked(any: Any) = adapter.rowClicked(bindingAdapterPosition) { adapter.itemClick(any) }

        /** A long press starts selecting with this row. */
        fun viewLongClicked() = adapter.rowLongClicked(bindingAdapterPosition)

        companion object {
            @JvmStatic
            fun handleClick(holder: ViewHolder, any: Any, view: View) {
                // The view argument is not used; the tap goes through the holder's own position.
                holder.viewClicked(any)
            }

            /** A long press selects when the row allows it, otherwise acts as a tap. */
            @JvmStatic
            fun handleLongClick(allowLongClick: Boolean, holder: ViewHolder, any: Any, view: View): Boolean {
                if (allowLongClick) holder.viewLongClicked() else holder.viewClicked(any)
                // True marks the long press as handled, so no tap follows it.
                return true
            }
        }
    }
}
