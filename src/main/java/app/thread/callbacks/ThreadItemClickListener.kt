/*
 * Handles a tap in the addContactOrNumber dropdown. It takes the contact at the tapped index from
 * the ContactAdapter's filteredContacts and passes it to fragment.addContact, because the index
 * refers to the filtered list, not to all contacts.
 */
package app.thread.callbacks

import android.view.View
import android.widget.AdapterView
import app.conversation.adapter.ContactAdapter
import com.android.messenger.color.app.fragments.thread.ThreadFragment
import com.android.messenger.color.core.models.SimpleContact

class ThreadItemClickListener(val fragment: ThreadFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, index: Int, id: Long) {
        val adapter: ContactAdapter = fragment.binding.addContactOrNumber.adapter as ContactAdapter

        val selectedContact: SimpleContact = adapter.filteredContacts.get(index)

        fragment.addContact(selectedContact)
    }
}
