/*
 * Shows the details screen for one message thread: its name, its heading labels and a list of
 * participants. The thread ID comes from saved state or the fragment arguments in onCreate and is
 * saved again on every state save. onViewCreated loads the conversation and participants on a
 * background thread into shared fields, then posts ConversationHeaderSetup, which is given this
 * fragment, to the UI thread. The toolbar, background and heading colors are set right away, and
 * the heading colors then follow the theme's primary color flow.
 */
package com.android.messenger.color.app.fragments.conversations_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.android.messenger.color.app.extensions.getConversationsDB
import com.android.messenger.color.app.extensions.getMessagesDB
import com.android.messenger.color.app.extensions.getThreadParticipants
import com.android.messenger.color.app.theme.getBackground50
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.common.configs.NavigationIcon
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.runOnUiThread
import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment
import com.android.messenger.color.core.ui.views.MyRecyclerView
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import com.google.android.material.appbar.MaterialToolbar

import androidx.viewbinding.ViewBindings
import databinding.ConversationDetailsBinding
import androidx.viewbinding.ViewBinding
import app.resources2.Layout
import app.resources2.ResourceIds

/**
 * The binding is typed as plain ViewBinding, so every use below casts it to
 * ConversationDetailsBinding.
 */
class ConversationDetailsFragment : BaseViewBindingFragment<ViewBinding>() {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Stays 0 when neither saved state nor arguments hold a "thread_id".
     */
    var threadId = 0L
    /**
     * Null until the background load in onViewCreated assigns it; the lookup itself can also yield
     * null.
     */
    var conversation: Conversation? = null
    var participants: ArrayList<SimpleContact>? = null

    override val layoutRes: Int
      get() = Layout.fragment_conversation_details

    override val screen: String
    get() = "conversation_details_screen"

    /**
     * Looks up each required child in a fixed order and returns a binding only when all are found.
     * At each step, id names the view being checked, so the failure message names the first one
     * missing.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(Layout.fragment_conversation_details, container, false)
        val layout = view as CoordinatorLayout
        // Holds the ID of the view being looked up, so a missing one can be reported
        var id = ResourceIds.conversation_details_holder
        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
            id = ResourceIds.conversation_details_toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, id)
            if (toolbar != null) {
                id = ResourceIds.conversation_name
                val conversationName = ViewBindings.findChildViewById<MyTextView>(view, id)
                if (conversationName != null) {
                    id = ResourceIds.conversation_name_heading
                    val conversationNameHeading = ViewBindings.findChildViewById<MyTextView>(view, id)
                    if (conversationNameHeading != null) {
                        id = ResourceIds.members_heading
                        val membersHeading = ViewBindings.findChildViewById<MyTextView>(view, id)
                        if (membersHeading != null) {
                            id = ResourceIds.participants_recyclerview
                            val participantsRecyclerview = ViewBindings.findChildViewById<MyRecyclerView>(view, id)
                            if (participantsRecyclerview != null) {
                                // The root CoordinatorLayout fills both of the first two binding
                                // slots; the LinearLayout found above is only checked for
                                // presence.
                                return ConversationDetailsBinding(
                                    layout,
                                    layout,
                                    toolbar,
                                    conversationName,
                                    conversationNameHeading,
                                    membersHeading,
                                    participantsRecyclerview
                                )
                            }
                        }
                    }
                }
            }
        }
        // For example, if the toolbar is absent, id still holds conversation_details_toolbar, and
        // that resource name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments, so a recreated fragment keeps the thread it showed;
        // with neither bundle the ID is 0.
        val bundle = savedInstanceState ?: arguments
        threadId = bundle?.getLong("thread_id", 0L) ?: 0L
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreate reads back.
        outState.putLong("thread_id", threadId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no attached context nothing is loaded, and the header setup is never posted.
        context?.let { ensureBackgroundThread { 
            conversation = it.getConversationsDB().getConversationWithThreadId(threadId)
            // A scheduled conversation takes its participants from the first stored message of its
            // thread, or an empty list if there is none. Otherwise they come from the thread
            // participant lookup.
            participants = if(conversation?.isScheduled == true) {
                it.getMessagesDB().getThreadMessages(conversation!!.threadId).firstOrNull()?.participants ?: ArrayList()
            } else {
                it.getThreadParticipants(threadId, null)
            }

            // Posted only after both fields are assigned, so the header setup runs on the UI
            // thread with the loaded data.
            runOnUiThread(ConversationHeaderSetup(this@ConversationDetailsFragment))
        } }

        (activity as? BaseSimpleActivity)
            ?.setupToolbar((binding as ConversationDetailsBinding).conversationDetailsToolbar, NavigationIcon.Arrow)

        (binding as ConversationDetailsBinding).holder.setBackgroundColor(resources.getBackground50())

        // Collected only while the view lifecycle is active. A null color falls back to the
        // resource primary color, and a null themeAppModel skips recoloring.
        themeAppModel?.primaryColor?.collectWhenActive(viewLifecycleOwner) { primaryColor ->
            listOf(
              (binding as ConversationDetailsBinding).conversationNameHeading,
              (binding as ConversationDetailsBinding).membersHeading
            ).forEach { view ->
                view.setTextColor(primaryColor ?: resources.getColorPrimary())
            }
        }
    }
}
