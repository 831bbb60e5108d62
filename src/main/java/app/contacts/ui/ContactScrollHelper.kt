/*
 * Jumps the contact list to the row chosen on a fast-scroll index, shifting the target when
 * native-ad rows are mixed in; both list sizes and the layout manager come from the fragment.
 */
package app.contacts.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.android.messenger.color.app.fragments.main.contact.ContactFragment
import com.android.messenger.color.core.ads.AdsUtil
import com.reddit.indicatorfastscroll.FastScrollItemIndicator
import com.reddit.indicatorfastscroll.FastScrollerView

internal class ContactScrollHelper(
    private val fragment: ContactFragment,
    private val itemOffsets: Array<Int>
) : FastScrollerView.ItemIndicatorSelectedCallback {
    override fun onItemIndicatorSelected(
        indicator: FastScrollItemIndicator, index: Int, id: Int
    ) {
        with(fragment) {
            // Extra native-ad rows are in the list: shift the position by those placed before it
            if (viewModel.items.value.second.size != viewModel.contacts.value.size) {
                // The last itemOffsets entry below id, in array order, divided by the configured
                // ad spacing counts the ad rows ahead: entries [0,10,20], id 12 and spacing 5 give
                // 10/5 = 2, so the list scrolls to position 14.
                val offsetItems = itemOffsets.lastOrNull { id > it } ?: 0
                val offsetHeight =
                    offsetItems / AdsUtil.getIntConfigs("distance_list_item_native_contact")
                // Halting any fling first keeps it from carrying the list past the jump, and
                // offset 0 puts the target row at the top.
                binding.contactsList.stopScroll()
                val layoutManager = binding.contactsList.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(id + offsetHeight, 0)
            } else {
                binding.contactsList.stopScroll()
                (binding.contactsList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    id, 0
                )
            }
        }
    }
}
