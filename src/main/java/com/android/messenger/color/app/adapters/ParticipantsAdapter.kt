/*
 * Shows a list of SimpleContact rows in the base adapter, reading contacts directly for the count
 * and for binding. Later changes to that list appear only after the adapter is notified. Selection
 * is switched off: no row is selectable, the action menu id is 0, and the menu handlers are empty.
 * rawId still serves as the key for the base class's key lookups.
 */
package com.android.messenger.color.app.adapters

import android.view.Menu
import android.view.ViewGroup
import app.resources2.Layout
import app.ui.binding.ContactItemBinding
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.adapters.MyRecyclerViewAdapter
import com.android.messenger.color.core.ui.views.MyRecyclerView
import com.android.messenger.color.core.utility.helpers.SimpleContactsHelper

/**
 * The participants of a conversation, each with name, first number and photo; a tap hands the
 * contact to itemClick. Rows are not selectable.
 */
class ParticipantsAdapter(
    activity: BaseSimpleActivity,
    val contacts: ArrayList<SimpleContact>,
    recyclerView: MyRecyclerView,
    itemClick: (Any) -> Unit,
) : MyRecyclerViewAdapter(activity, recyclerView, itemClick) {

    override fun getActionMenuId(): Int = 0

    override fun prepareActionMode(menu: Menu) {}

    override fun actionItemPressed(id: Int) {}

    /**
     * No row can enter selection mode.
     */
    override fun getIsItemSelectable(position: Int): Boolean = false

    /**
     * Returns null for a position past the end of contacts.
     */
    override fun getItemSelectionKey(position: Int): Int? = contacts.getOrNull(position)?.rawId

    /**
     * Returns -1 when no contact has that rawId.
     */
    override fun getItemKeyPosition(key: Int): Int = contacts.indexOfFirst { it.rawId == key }

    override fun getItemCount(): Int = contacts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(this, layoutInflater.inflate(Layout.item_contact_with_number, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val contact = contacts[position]
        holder.bindView(contact, true, false) { itemView, _ ->
            val binding = ContactItemBinding.bind(itemView)
            binding.contactName.text = contact.name
            // Shows the first number's normalized form; a contact with no numbers gets empty text.
            binding.contactNumber.text = contact.phoneNumbers.firstOrNull()?.normalizedNumber
            // Loads the photo from photoUri into the contact image view.
            SimpleContactsHelper(activity).loadContactImage(contact.photoUri, binding.contactImage, contact.name)
        }
    }
}
