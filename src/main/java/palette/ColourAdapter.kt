/*
 * Shows a list of colour ints as card swatches. The swatch at selectedIndex gets a thicker stroke
 * than the others, and each swatch's tap is wired through the base adapter's item click binding
 * along with its colour.
 */
package palette

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.conversation.adapter.ThemeDiffCallback
import app.resources2.Layout
import app.resources2.ResourceIds
import com.android.messenger.color.core.ui.adapters.AppListAdapter
import com.google.android.material.card.MaterialCardView

/**
 * The text-colour palette: one swatch a colour; the swatch at selectedIndex is ringed.
 */
class ColourAdapter : AppListAdapter<Int, ColourAdapter.ColourViewHolder>(ThemeDiffCallback(4)) {
    /**
     * At -1 no swatch is ringed, since no position equals it. Whoever changes this must notify
     * both the old and the new position, or the old ring stays drawn.
     */
    var selectedIndex = -1

    class ColourViewHolder(val colour: MaterialCardView, root: android.view.View) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColourViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(Layout.item_colour, parent, false)
        return ColourViewHolder(view.findViewById(ResourceIds.colour), view)
    }

    override fun onBindViewHolder(holder: ColourViewHolder, position: Int) {
        val color = getItem(position)
        holder.colour.setCardBackgroundColor(color)
        // A stroke of 6 marks the selected swatch and 1 marks every other one.
        holder.colour.strokeWidth = if (position == selectedIndex) 6 else 1
        bindItemClickListener(holder.itemView, position, color)
    }
}
