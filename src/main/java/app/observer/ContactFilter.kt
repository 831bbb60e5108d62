/*
 * Filters the adapter's full contact list by a case-insensitive name match or by phone number. It
 * then replaces the adapter's filtered list with the result and redraws the whole list.
 */
package app.observer

import android.widget.Filter
import app.conversation.adapter.ContactAdapter
import com.android.messenger.color.core.models.SimpleContact

/**
 * Narrows the adapter's contacts to those whose name or number holds the typed text; no text shows
 * none.
 */
class ContactFilter(private val adapter: ContactAdapter) : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        // A null constraint becomes empty text and surrounding spaces are trimmed, so input of
        // only spaces also yields no matches.
        val text = constraint?.toString()?.trim() ?: ""
        val matches = if (text.isEmpty()) {
            ArrayList()
        } else {
            // Filter runs this step on its worker thread, so allContacts is read off the main
            // thread.
            adapter.allContacts.filter { it.name.contains(text, true) || it.doesContainPhoneNumberAndValue(text) }
        }
        return FilterResults().apply {
            values = matches
            count = matches.size
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.filteredContacts.clear()
        @Suppress("UNCHECKED_CAST")
        (results?.values as? List<SimpleContact>)?.let { adapter.filteredContacts.addAll(it) }
        adapter.notifyDataSetChanged()
    }

    /**
     * A picked suggestion is turned back into text as the contact's name, or as empty text for
     * anything that is not a SimpleContact.
     */
    override fun convertResultToString(resultValue: Any?): CharSequence = (resultValue as? SimpleContact)?.name ?: ""
}
