/*
 * Runs one step of ThreadFragment's UI work, chosen by payload. Codes 0 to 2 refresh the thread,
 * and 3 and 4 reset the composer, with 4 also leaving scheduled-message mode. Codes 5 to 7 reload
 * or relayout, 8 opens the search bar, 9 refreshes contacts and resubmits messages to the adapter,
 * and 10 wires the inserted-number confirm button. Any other code sets the picker's visibility.
 * All work goes through the fragment's fields and binding.
 */
package app.thread.callbacks

import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.messenger.color.app.adapters.ThreadAdapter
import com.android.messenger.color.app.config.postRefreshMessages
import com.android.messenger.color.app.fragments.thread.ThreadFragment
import com.android.messenger.color.app.fragments.thread.ThreadClickListener
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.hideKeyboard
import com.android.messenger.color.core.utility.isOreoPlus
import com.google.android.material.card.MaterialCardView
import app.resources2.DrawableIds
import app.resources2.StringIds

/**
 * Dispatches on payload. Codes 0, 1 and 2 do the same refresh, and every code above 10 falls
 * through to the attachment picker toggle.
 */
class ThreadFragmentRunnable(val fragment: ThreadFragment, val payload: Int) : Runnable {
    override fun run() {
        when (payload) {
            0 -> ThreadFragment.refreshThread(fragment)

            1 -> ThreadFragment.refreshThread(fragment)

            2 -> ThreadFragment.refreshThread(fragment)

            3 -> {
                fragment.resetComposer()
            }

            4 -> {
                fragment.resetComposer()

                // Cleared before the icon is chosen below, so that choice always yields
                // ic_send_vector.
                fragment.isScheduledMessage = false

                val scheduledMessageHolder: RelativeLayout = fragment.binding.messageHolder.scheduledMessageHolder

                scheduledMessageHolder.beGone()

                val sendIcon: Int = if (fragment.isScheduledMessage) DrawableIds.ic_schedule_send_vector else DrawableIds.ic_send_vector

                fragment.binding.messageHolder.sendMessageIcon.setImageResource(sendIcon)

                fragment.scheduledMessage = null
            }

            5 -> {
                ThreadFragment.refreshThread(fragment)

                // Runs after refreshThread, so the layout update sees whatever state the refresh
                // set.
                fragment.updateLayout()
            }

            6 -> {
                fragment.loadMessages()

                postRefreshMessages()
            }

            7 -> {
                fragment.updateLayout()
            }

            8 -> {
                // Does nothing when the fragment is detached or a search is already showing, and
                // also when the activity is not a BaseSimpleActivity.
                if (fragment.isAttached() && !fragment.isSearching) {
                    val activity: FragmentActivity? = fragment.activity
                    val simpleActivity: BaseSimpleActivity? = (activity as? BaseSimpleActivity)

                    if (simpleActivity != null) {
                        simpleActivity.hideKeyboard()

                        fragment.binding.searchHolder.root.requestFocus()

                        val searchBar: RelativeLayout = fragment.binding.searchHolder.root

                        searchBar.beVisible()

                        val messageHolder: ConstraintLayout = fragment.binding.messageHolder.root

                        // The search bar replaces the message composer: the search bar is made
                        // visible and the composer gone.
                        messageHolder.beGone()

                        val searchButton: AppCompatImageView = fragment.binding.searchHolder.searchButton

                        // This ThreadClickListener is the one imported from the fragments.thread
                        // package, not the class of the same name in this package.
                        searchButton.setOnClickListener(ThreadClickListener(simpleActivity, fragment, 2))

                        // setTooltipText exists only from API 26 on, so older devices get no
                        // tooltip.
                        if (isOreoPlus()) {
                            val text: String = fragment.getString(StringIds.more_info)

                            searchButton.setTooltipText(text)
                        }
                    }
                }
            }

            9 -> {
                fragment.refreshContacts()

                val adapter: ThreadAdapter? = fragment.getThreadAdapter()

                if (adapter != null) {
                    val recycler: RecyclerView = fragment.binding.messagesList

                    // Assumes the list uses a LinearLayoutManager; any other manager type makes
                    // this cast throw.
                    val lastVisibleIndex: Int = (recycler.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                    // Read before submit, so it describes the list that is currently shown; an
                    // empty adapter gives -1.
                    val oldLastIndex: Int = adapter.getItemCount() - 1

                    val oldList = adapter.getCurrentList()

                    // Scroll only when the last message differs between the old and new lists and the last
                    // visible row was one before the old end. For example, with 20 items and last
                    // visible index 18, 19 - 18 = 1 scrolls; index 17 gives 2 and does not.
                    val shouldScroll: Boolean = oldList.lastOrNull() != fragment.messages.lastOrNull() && (oldLastIndex - lastVisibleIndex == 1)

                    // Hands over the new fragment.messages list, with oldLastIndex when
                    // shouldScroll holds and -1 otherwise.
                    adapter.submit(fragment.messages, if (shouldScroll) oldLastIndex else -1)
                }
            }

            10 -> {
                fragment.binding.confirmInsertedNumber.setOnClickListener(
                    ThreadActionClickListener(fragment, 11)
                )
            }

            else -> {
                // Every code not matched above lands here, negative ones too: the picker card
                // shows only while no attachment is selected.
                if (fragment.selectedAttachments.isEmpty()) {
                    val picker: MaterialCardView = fragment.binding.picker.root

                    picker.beVisible()
                } else {
                    val picker: MaterialCardView = fragment.binding.picker.root

                    picker.beGone()
                }
            }
        }
    }
}
