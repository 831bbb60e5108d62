/*
 * Filterable ArrayAdapter of contacts that reads its count, items and rows from filteredContacts,
 * not from the allContacts list given to the base class. A new ContactFilter is built over this
 * adapter on each getFilter call. Each row is coloured from the activity's background and shows
 * the contact's name, first normalized number and photo.
 */
package app.conversation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import app.observer.ContactFilter
import app.resources2.Layout
import app.ui.binding.ContactItemBinding
import com.android.messenger.color.app.theme.getBackground
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.utility.extensions.darkenColor
import com.android.messenger.color.core.utility.extensions.getContrastColor
import com.android.messenger.color.core.utility.helpers.SimpleContactsHelper

class ContactAdapter(
    val activity: BaseSimpleActivity,
    val allContacts: ArrayList<SimpleContact>
) : ArrayAdapter<SimpleContact>(activity, 0, allContacts) {

    /**
     * Starts empty, so the adapter shows no rows until the list is filled, and every position the
     * adapter uses indexes into this list.
     */
    val filteredContacts = ArrayList<SimpleContact>()

    override fun getCount(): Int {
        return filteredContacts.size
    }

    override fun getFilter(): Filter {
        return ContactFilter(this)
    }

    override fun getItem(position: Int): SimpleContact {
        // This throws for a position outside filteredContacts, whereas getView copes with one
        // through getOrNull.
        return filteredContacts[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val contact = filteredContacts.getOrNull(position)
        // This value has three states: null when there is no contact or the name is null, and
        // otherwise whether the name is non-empty. It is stored as the row's tag below, so it
        // decides later reuse.
        val hasContactName = contact?.name?.isNotEmpty()
        // A recycled view is only reused when it was made for the same kind of contact
        val view = if (convertView != null && convertView.tag == hasContactName) {
            convertView
        } else {
            val layoutInflater =
                LayoutInflater.from(activity).inflate(Layout.item_contact_with_number, parent, false)
            ContactItemBinding.bind(layoutInflater).root
        }
        view.tag = hasContactName
        val binding = ContactItemBinding.bind(view)
        // The content layout gives up clickability and focus, so it does not take the touches
        // meant for the row.
        binding.contentLayout.isClickable = false
        binding.contentLayout.isFocusable = false
        val backgroundColor = activity.getBackground()

        // The row background is a darker shade of the activity background, and both texts use that
        // background's contrast colour.
        binding.contentLayout.setBackgroundColor(backgroundColor.darkenColor())
        binding.contactName.setTextColor(backgroundColor.getContrastColor())
        binding.contactNumber.setTextColor(backgroundColor.getContrastColor())

        // With no contact at this position, only the colours above are applied.
        if (contact != null) {
            binding.apply {
                contactName.text = contact.name
                contactNumber.text = contact.phoneNumbers?.firstOrNull()?.normalizedNumber
                // A null photo URI or name is turned into an empty string before the image is
                // loaded.
                SimpleContactsHelper(context).loadContactImage(
                    contact.photoUri ?: "",
                    contactImage,
                    contact.name ?: ""
                )
            }
        }

        return view
    }
}
