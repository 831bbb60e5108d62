/*
 * Draws each TimeOption as one text row. The row whose position equals selectedIndex gets a check
 * icon and the theme color, and every other row uses the primary content color. A tap only reports
 * the row's position, so the caller must update selectedIndex and rebind for the check mark to
 * move.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.models.TimeOption
import app.resources2.ColorRes
import app.resources2.DrawableIds
import app.resources2.Layout
import com.android.messenger.color.core.ui.views.MyTextView

/**
 * The app-lock delays: the row at selectedIndex is drawn in colorTheme with a check mark; a tap
 * hands the row's position to onClick.
 */
class TimeAdapter(
    var selectedIndex: Int,
    private val colorTheme: Int,
    private val onClick: (Int) -> Unit
) : ListAdapter<TimeOption, TimeAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val textView: MyTextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(Layout.item_lock_time, parent, false) as MyTextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val selected = position == selectedIndex
        holder.textView.text = getItem(position).label
        /**
         * Only the end drawable is set. Passing 0 clears it on unselected rows, which matters
         * because a recycled holder may still show a check from its last row.
         */
        holder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (selected) DrawableIds.ic_check_vector else 0, 0)
        if (selected) holder.textView.setTextColor(colorTheme)
        else holder.textView.setTextColor(holder.textView.context.getColor(ColorRes.contentPrimary))
        /**
         * bindingAdapterPosition is read when the tap happens, not when the row is bound, so it
         * follows later moves. It is RecyclerView.NO_POSITION (-1) if the row was removed in the
         * meantime.
         */
        holder.textView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<TimeOption>() {
            // Rows are matched by their delay value, so two options with the same delay count as
            // the same item.
            override fun areItemsTheSame(oldItem: TimeOption, newItem: TimeOption) = oldItem.seconds == newItem.seconds
            override fun areContentsTheSame(oldItem: TimeOption, newItem: TimeOption) = oldItem == newItem
        }
    }
}
