/*
 * Runs a live search of stored messages and conversations as the user types in the toolbar field,
 * then shows the matches in a list. Each edit of two or more characters starts a background
 * database query. The matching conversations come first, followed by the matching messages, newest
 * first, with ad entries from the activity-scoped view model woven in. The finished list goes to
 * the UI thread, where showSearchResults builds or refreshes the adapter. searchQuery is written
 * on the UI thread and read by the background runs, so a run whose text is no longer current
 * throws its results away.
 */
package com.android.messenger.color.app.fragments.main.conversation

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.android.messenger.color.app.activities.ThreadActivity
import com.android.messenger.color.app.adapters.SearchResultsAdapter
import com.android.messenger.color.app.extensions.getConversationsDB
import com.android.messenger.color.app.extensions.getMessagesDB
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.models.ConversationSearchResult
import com.android.messenger.color.core.models.ConversationSearchResult.SearchResult
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beGoneIf
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.beVisibleIf
import com.android.messenger.color.core.ui.extensions.hideKeyboard
import com.android.messenger.color.core.ui.extensions.onTextChangeListener
import com.android.messenger.color.core.ui.extensions.showKeyboard
import com.android.messenger.color.core.ui.views.MyEditText
import com.android.messenger.color.core.ui.views.MyRecyclerView
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.messenger.color.core.utility.extensions.formatDateOrTime
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import dagger.hilt.android.AndroidEntryPoint
import databinding.SearchMessageBinding
import app.resources2.Layout
import app.resources2.ResourceIds
import java.util.ArrayList
import java.util.LinkedList
import kotlin.math.min

/**
 * Hilt injection needs this annotation together with the generated Hilt_SearchMessageFragment base
 * class.
 */
@AndroidEntryPoint
class SearchMessageFragment : Hilt_SearchMessageFragment<SearchMessageBinding>() {

    override val layoutRes: Int get() = Layout.fragment_search_message
    override val screen: String get() = "search_message"

    /**
     * Scoped to the host activity, so the ad items and ad spacing settings are shared with the
     * activity's other fragments that use ConversationViewModel.
     */
    private val viewModel: ConversationViewModel by activityViewModels()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SearchMessageBinding {
        // The view is inflated without attaching it to the container, because the fragment
        // machinery attaches the returned root itself.
        val view = inflater.inflate(Layout.fragment_search_message, container, false)
        // every child view is required; the first missing one is reported
        val rlSearch: RelativeLayout? = ViewBindings.findChildViewById(view, ResourceIds.rl_search)
        val searchPlaceholder: MyTextView? = ViewBindings.findChildViewById(view, ResourceIds.search_placeholder)
        val searchPlaceholder2: MyTextView? = ViewBindings.findChildViewById(view, ResourceIds.search_placeholder_2)
        val searchResultsList: MyRecyclerView? = ViewBindings.findChildViewById(view, ResourceIds.search_results_list)
        val topToolbarClearIcon: ImageView? = ViewBindings.findChildViewById(view, ResourceIds.top_toolbar_clear_icon)
        val topToolbarSearch: MyEditText? = ViewBindings.findChildViewById(view, ResourceIds.top_toolbar_search)
        val topToolbarSearchIcon: ImageView? = ViewBindings.findChildViewById(view, ResourceIds.top_toolbar_search_icon)
        // The checks run in this order, so only the first missing ID is reported, even if several
        // views are absent.
        val missingId = when {
            rlSearch == null -> ResourceIds.rl_search
            searchPlaceholder == null -> ResourceIds.search_placeholder
            searchPlaceholder2 == null -> ResourceIds.search_placeholder_2
            searchResultsList == null -> ResourceIds.search_results_list
            topToolbarClearIcon == null -> ResourceIds.top_toolbar_clear_icon
            topToolbarSearch == null -> ResourceIds.top_toolbar_search
            topToolbarSearchIcon == null -> ResourceIds.top_toolbar_search_icon
            else -> {
                // The layout's root must be a RelativeLayout, or this cast throws
                // ClassCastException before the binding is stored.
                binding = SearchMessageBinding(
                    view as RelativeLayout,
                    searchPlaceholder,
                    searchPlaceholder2,
                    searchResultsList,
                    topToolbarClearIcon,
                    topToolbarSearch,
                    topToolbarSearchIcon
                )
                return binding
            }
        }
        // This is reached only when a view lookup returned null, and getResourceName turns the
        // numeric ID into a readable name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Returns true to consume the back press only when the keyboard is showing and the field holds
     * text; it then just drops focus and hides the keyboard. In every other case, back handling is
     * left to the base class.
     */
    override fun onBack(): Boolean {
        if (isKeyboardVisible() && binding.topToolbarSearch.text?.isNotEmpty() == true) {
            binding.topToolbarSearch.clearFocus()
            context?.hideKeyboard(binding.topToolbarSearch)
            return true
        }
        return super.onBack()
    }

    @Volatile
    var searchQuery = ""

    companion object {
        @JvmField
        val defaultCode = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener fires on every edit, so fast typing starts several overlapping background
        // runs.
        binding.topToolbarSearch.onTextChangeListener { newText ->
            searchQuery = newText
            // The second placeholder stays visible only while the query is shorter than two
            // characters.
            binding.searchPlaceholder2.beGoneIf(newText.length >= 2)
            if (newText.length >= 2) {
                // For example, typing "abc" starts one run for "ab" and another for "abc".
                ensureBackgroundThread {
                    val searchedText = newText
                    val messages =
                        activity?.getMessagesDB()?.getMessagesWithText("%$searchedText%").orEmpty()
                    val conversations =
                        activity?.getConversationsDB()?.getConversationsWithText("%$searchedText%")
                            .orEmpty()
                    // This drops stale results. If the run for "ab" finishes after searchQuery has
                    // become "abc", it returns here and never touches the UI.
                    if (searchedText != searchQuery) {
                        return@ensureBackgroundThread
                    }
                    // The activity is needed for date formatting and for posting to the UI thread.
                    // If the fragment has been detached meanwhile, the run stops here.
                    val baseActivity = activity as? BaseSimpleActivity ?: return@ensureBackgroundThread
                    val currentSearchResults = ArrayList<ConversationSearchResult>()
                    // Conversation rows keep the database order. They use messageId -1 and show
                    // the phone number as their body.
                    for (conversation in conversations) {
                        currentSearchResults.add(
                            SearchResult(
                                messageId = -1L,
                                title = conversation.title,
                                body = conversation.phoneNumber,
                                date = conversation.date.formatDateOrTime(baseActivity, true, true),
                                threadId = conversation.threadId,
                                photoUri = conversation.photoUri
                            )
                        )
                    }

                    // Only the messages are sorted, newest date first, and they are placed after
                    // all conversation rows.
                    for (message in messages.sortedByDescending { it.date }) {
                        // With no sender name, the title becomes the participants' names joined by
                        // commas, for example "A, B". If there are no participants either, the
                        // empty sender name is kept.
                        val title = if (message.senderName.isEmpty() && message.participants.isNotEmpty()) {
                            val participantsNames = message.participants.map { it.name }
                            TextUtils.join(", ", participantsNames)
                        } else {
                            message.senderName
                        }
                        currentSearchResults.add(
                            SearchResult(
                                messageId = message.id,
                                title = title,
                                body = message.body,
                                date = message.date.formatDateOrTime(baseActivity, true, true),
                                threadId = message.threadId,
                                photoUri = message.senderPhotoUri
                            )
                        )
                    }

                    // add ads
                    val searchAdsResults = ArrayList<ConversationSearchResult>(currentSearchResults)
                    // Ads go into a separate copy, so the query results in currentSearchResults
                    // stay unchanged.
                    val adItems = viewModel.adItems.value
                    val adCount = viewModel.getAdCount(currentSearchResults)
                    if (adCount > 0 && adItems.isNotEmpty()) {
                        // At most min(adCount, maxAdsCount) ads are queued. If maxAdsCount is 0,
                        // the queue is empty, firstOrNull yields null, and the loop exits after
                        // one pass.
                        val adsQueue = LinkedList(adItems.take(min(adCount, viewModel.maxAdsCount)))
                        // The first ad goes at index distanceItemAds. Each placed ad moves the
                        // next slot by distanceItemAds + 1, because the ad itself takes a slot.
                        // With a distance of 3, ads land at indices 3 and 7, with three results
                        // between them.
                        var adPosition = viewModel.distanceItemAds
                        do {
                            val adState = adsQueue.firstOrNull()
                            // Ads in the LOAD_FAILED state are skipped without advancing the
                            // position, so the next ad takes their slot.
                            if (adState != null && adState.state != State.LOAD_FAILED) {
                                // Once the slot passes the end of the list, the ad is not added
                                // but the position still advances, so every later ad is dropped
                                // too.
                                if (adPosition < searchAdsResults.size) {
                                    searchAdsResults.add(adPosition, ConversationSearchResult.SearchAd(adState))
                                }
                                adPosition = viewModel.distanceItemAds + 1 + adPosition
                            }
                            if (adsQueue.isNotEmpty()) {
                                adsQueue.removeFirst()
                            }
                        } while (adsQueue.isNotEmpty())
                    }
                    // Adapter and view changes must happen on the main thread.
                    baseActivity.runOnUiThread {
                        showSearchResults(searchAdsResults, baseActivity, searchedText)
                    }
                }
            } else {
                binding.searchPlaceholder.beVisible()
                binding.searchResultsList.beGone()
            }

            binding.topToolbarClearIcon.beVisibleIf(newText.isNotEmpty())
        }

        // Hidden at first; the text listener shows it again once the field is not empty.
        binding.topToolbarClearIcon.beGone()
        binding.topToolbarSearchIcon.setOnClickListener {
            binding.topToolbarSearch.requestFocus()
        }

        binding.topToolbarClearIcon.setOnClickListener {
            // Clearing the text fires the text listener with an empty string, which shows the
            // placeholder and hides the list and this icon.
            binding.topToolbarSearch.text?.clear()
        }

        // Focus goes to the search field and the keyboard opens when the screen appears, but only
        // when the host is a BaseSimpleActivity.
        val baseActivity = activity as? BaseSimpleActivity
        if (baseActivity != null) {
            binding.topToolbarSearch.requestFocus()
            baseActivity.showKeyboard(binding.topToolbarSearch)
        }
    }

    private fun showSearchResults(
        currentSearchResults: ArrayList<ConversationSearchResult>,
        baseActivity: BaseSimpleActivity,
        searchedText: String
    ) {
        // An empty result list hides the list and shows the placeholder instead.
        binding.searchResultsList.beVisibleIf(currentSearchResults.isNotEmpty())
        binding.searchPlaceholder.beVisibleIf(currentSearchResults.isEmpty())

        // The adapter is created once, on the first result delivery. Later deliveries reuse it
        // through the else branch, so the click handler and highlight color are fixed at creation
        // time.
        if (binding.searchResultsList.adapter == null) {
            val searchResultsAdapter = SearchResultsAdapter(
                activity = baseActivity,
                results = currentSearchResults,
                recyclerView = binding.searchResultsList,
                searchedText = searchedText,
                highlightColor = themeAppModel?.primaryColor?.value ?: resources.getColorPrimary(),
                itemClick = { any ->
                    val result = any as SearchResult
                    baseActivity.hideKeyboard()
                    Intent(baseActivity, ThreadActivity::class.java).apply {
                        // For conversation rows, searched_message_id carries -1, because those
                        // results were built with messageId -1L.
                        putExtra("thread_id", result.threadId)
                        putExtra("thread_title", result.title)
                        putExtra("searched_message_id", result.messageId)
                        putExtra("was_protection_handled", true)
                        putExtra("open_thread_conversation", true)
                        startActivity(this)
                    }
                }
            )
            binding.searchResultsList.adapter = searchResultsAdapter
        } else {
            val searchResultsAdapter = (binding.searchResultsList.adapter as SearchResultsAdapter)

            // ArrayList.hashCode is computed from the elements, so a list with the same contents
            // skips the reset.
            if (currentSearchResults.hashCode() != searchResultsAdapter.results.hashCode()) {
                // The adapter gets a shallow copy, so it does not share the list instance passed
                // in here.
                searchResultsAdapter.results = currentSearchResults.clone() as ArrayList<ConversationSearchResult>
                searchResultsAdapter.searchedText = searchedText
                searchResultsAdapter.notifyDataSetChanged()
            } else if (searchResultsAdapter.searchedText != searchedText) {
                searchResultsAdapter.searchedText = searchedText
                searchResultsAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns false when there is no BaseSimpleActivity or the decor view has no root insets yet,
     * for example before it is attached. Otherwise, it reports whether the IME inset is visible.
     */
    private fun isKeyboardVisible(): Boolean {
        val activity = activity as? BaseSimpleActivity ?: return false
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return false
        return insets.isVisible(WindowInsetsCompat.Type.ime())
    }


}
