/*
 * Shows one flat list that mixes contact items and property items, and picks each row's kind from
 * the class of its item. getItemViewType and onCreateViewHolder use the same two type codes, so a
 * VCardWrapper always gets a VCardViewHolder and any other item gets a PropertyViewHolder. items
 * is the caller's own mutable list. Any change to it needs a matching notify call before the rows
 * follow it.
 */
package com.android.messenger.color.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.conversation.adapter.VCardViewHolder
import app.resources2.Layout
import app.resources2.ResourceIds
import app.ui.binding.SearchResultBinding
import com.android.messenger.color.core.models.VCardPropertyWrapper
import com.android.messenger.color.core.models.VCardWrapper
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.views.MyTextView

/**
 * The contacts of a vCard file, each followed by its phone numbers and email addresses while it is
 * unfolded. A tap on a contact folds or unfolds it; a tap on a number or address goes to itemClick.
 */
class VCardAdapter(
    val activity: BaseSimpleActivity,
    @JvmField val items: MutableList<Any>,
    val itemClick: (Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    /**
     * Any item that is not a VCardWrapper counts as a property row, including an item of an
     * unexpected type.
     */
    override fun getItemViewType(position: Int) = if (items[position] is VCardWrapper) TYPE_CONTACT else TYPE_PROPERTY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        return if (viewType == TYPE_CONTACT) {
            // Inflated with attachToParent false because the RecyclerView adds the row itself. The
            // cast below throws ClassCastException if the layout's root is not a FrameLayout.
            val view = inflater.inflate(Layout.item_vcard_contact, parent, false)
            VCardViewHolder(
                this,
                SearchResultBinding(
                    view as FrameLayout,
                    view.findViewById(ResourceIds.item_contact_holder),
                    view.findViewById(ResourceIds.item_contact_image),
                    view.findViewById(ResourceIds.expand_collapse_icon),
                    view.findViewById<MyTextView>(ResourceIds.item_contact_number),
                    view.findViewById<MyTextView>(ResourceIds.item_contact_name),
                    3
                )
            )
        } else {
            PropertyViewHolder(inflater.inflate(Layout.item_vcard_contact_property, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A holder and an item of mismatched kinds are left unbound rather than throwing.
        if (holder is VCardViewHolder && item is VCardWrapper) {
            // A contact row shows the name, and as a preview the value of its first property. It
            // shows an empty line when the contact has no properties.
            holder.binding.titleText.text = item.fullName
            (holder.binding.tertiaryView as TextView).text = item.properties.firstOrNull()?.value ?: ""
            // The listener is set again on every bind because a recycled holder may now show a
            // different contact.
            holder.binding.getRoot().setOnClickListener { holder.toggleProperties(item) }
        } else if (holder is PropertyViewHolder && item is VCardPropertyWrapper) {
            holder.title.text = item.value
            holder.subtitle.text = item.type
            // A property tap returns the property item itself to the caller.
            holder.itemView.setOnClickListener { itemClick(item) }
        }
    }

    class PropertyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(ResourceIds.item_vcard_property_title)
        val subtitle: TextView = view.findViewById(ResourceIds.item_vcard_property_subtitle)
    }

    companion object {
        const val TYPE_CONTACT = 0
        const val TYPE_PROPERTY = 1
    }
}
