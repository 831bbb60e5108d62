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
 * Dispatches on templPayload. Codes 0, 1 and 2 do the same refresh, and every code above 10 falls
 * through to the attachment picker toggle.
 */
class ThreadFragmentRunnable(val templFragment: ThreadFragment, val templPayload: Int) : Runnable {
    override fun run() {
        when (templPayload) {
            0 -> ThreadFragment.refreshThread(templFragment)

            1 -> ThreadFragment.refreshThread(templFragment)

            2 -> ThreadFragment.refreshThread(templFragment)

            3 -> {
                templFragment.resetComposer()
            }

            4 -> {
                templFragment.resetComposer()

                templFragment.isScheduledMessage = false

                val threadEmojiPanel: RelativeLayout = templFragment.binding.messageHolder.scheduledMessageHolder

                threadEmojiPanel.beGone()

                // isScheduled was set false just above, so this always picks the plain send icon.
                val sendIcon: Int = if (templFragment.isScheduledMessage) DrawableIds.ic_schedule_send_vector else DrawableIds.ic_send_vector

                templFragment.binding.messageHolder.sendMessageIcon.setImageResource(sendIcon)

                templFragment.scheduledMessage = null
            }

            5 -> {
                ThreadFragment.refreshThread(templFragment)

                templFragment.updateLayout()
            }

            6 -> {
                templFragment.loadMessages()

                postRefreshMessages()
            }

            7 -> {
                templFragment.updateLayout()
            }

            8 -> {
                // Opening search is skipped when the fragment is detached or already searching.
                // Nothing happens either when the host activity is not a BaseSimpleActivity.
                if (templFragment.isAttached() && !templFragment.isSearching) {
                    val activity: FragmentActivity? = templFragment.activity
                    val simpleActivity: BaseSimpleActivity? = (activity as? BaseSimpleActivity)

                    if (simpleActivity != null) {
                        simpleActivity.hideKeyboard()

                        templFragment.binding.searchHolder.root.requestFocus()

                        val searchBar: RelativeLayout = templFragment.binding.searchHolder.root

                        searchBar.beVisible()

                        val toolbar: ConstraintLayout = templFragment.binding.messageHolder.root

                        toolbar.beGone()

                        val searchButton: AppCompatImageView = templFragment.binding.searchHolder.searchButton

                        searchButton.setOnClickListener(ThreadClickListener(simpleActivity, templFragment, 2))

                        // The tooltip is only set behind the isOreoPlus check.
                        if (isOreoPlus()) {
                            val text: String = templFragment.getString(StringIds.more_info)

                            searchButton.setTooltipText(text)
                        }
                    }
                }
            }

            9 -> {
                templFragment.refreshContacts()

                val adapter: ThreadAdapter? = templFragment.getThreadAdapter()

                if (adapter != null) {
                    val recycler: RecyclerView = templFragment.binding.messagesList

                    // The cast throws unless messagesList uses a LinearLayoutManager.
                    val lastVisibleIndex: Int = (recycler.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                    val oldLastIndex: Int = adapter.getItemCount() - 1

                    val oldList = adapter.getCurrentList()

                    // Scroll only when d_2.f0 differs between the old and new lists and the last
                    // visible row was one before the old end. For example, with 20 items and last
                    // visible index 18, 19 - 18 = 1 scrolls; index 17 gives 2 and does not.
                    val shouldScroll: Boolean = oldList.lastOrNull() != templFragment.messages.lastOrNull() && (oldLastIndex - lastVisibleIndex == 1)

                    // Passes -1 instead of an index when no scroll is wanted.
                    adapter.submit(templFragment.messages, if (shouldScroll) oldLastIndex else -1)
                }
            }

            10 -> {
                templFragment.binding.confirmInsertedNumber.setOnClickListener(
                    ThreadActionClickListener(templFragment, 11)
                )
            }

            else -> {
                // The picker is shown only while no attachment is selected.
                if (templFragment.selectedAttachments.isEmpty()) {
                    val picker: MaterialCardView = templFragment.binding.picker.root

                    picker.beVisible()
                } else {
                    val picker: MaterialCardView = templFragment.binding.picker.root

                    picker.beGone()
                }
            }
        }
    }
}
