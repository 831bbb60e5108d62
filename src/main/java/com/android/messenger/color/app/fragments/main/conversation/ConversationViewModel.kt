/*
 * Keeps the main screen's conversation list as state flows and mixes native ad rows into it.
 * loadConversations first publishes either the app's cached conversations or the non-archived rows
 * read from the database and sorted. It publishes them through applyConversations and
 * updateConversations into conversationsState, and the conversations flow merges that with
 * adItems. fetchNewConversations then checks the system's threads against the database on the IO
 * dispatcher, inserts, deletes or moves rows, and publishes a second sorted list. Only a pass with
 * safety set to true can make emptyState true.
 */
package com.android.messenger.color.app.fragments.main.conversation

import android.content.Context
import billing.AdConfig
import app.archive.list.ConversationDateComparator
import com.android.messenger.color.app.App
import com.android.messenger.color.app.extensions.clearExpiredScheduledMessages
import com.android.messenger.color.app.extensions.getConfig
import com.android.messenger.color.app.extensions.getConversations
import com.android.messenger.color.app.extensions.getConversationsDB
import com.android.messenger.color.app.extensions.getMessages
import com.android.messenger.color.app.extensions.getMessagesDB
import com.android.messenger.color.app.extensions.insertOrUpdateConversation
import com.android.messenger.color.app.extensions.updateUnreadCountBadge
import com.android.messenger.color.core.ads.AdsHelper
import com.android.messenger.color.core.ads.AdsItemViewModel
import com.android.messenger.color.core.ads.AdsNativeEnum
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.models.ConversationItemModel
import com.android.messenger.color.core.models.ThemeAppModel
import com.android.messenger.color.core.ui.extensions.getMyContactsCursor
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.helpers.MyContactsContentProvider
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import selectors.ConversationSortSelector
import java.util.LinkedList
import kotlin.math.max
import kotlin.math.min

/**
 * The list flows are built from conversation and ad rows, and the work is run in viewModelScope,
 * so it ends when the view model is cleared.
 */
class ConversationViewModel(val themeAppModel: ThemeAppModel, adsHelper: AdsHelper) :
    AdsItemViewModel(AdsNativeEnum.MESSAGE_NATIVE, "messenger_screen", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",adsHelper) {

    /**
     * Is true only when applyConversations runs with safety true on the first app run and gets an
     * empty list; every other call sets it false.
     */
    val emptyState = MutableStateFlow(false)
    val emptyStateFlow: StateFlow<Boolean> = emptyState.asStateFlow()

    /**
     * Holds conversation rows only; ad rows are added just in the combined conversations flow
     * below.
     */
    val conversationsState = MutableStateFlow<List<ConversationItemModel>>(listOf())
    /**
     * Emits again whenever either the conversation list or adItems changes, so ads that load later
     * are placed without reloading conversations.
     */
    val conversations: StateFlow<List<ConversationItemModel>> =
        conversationsState.combine(adItems) { conversations, ads ->
            if (conversations.isEmpty()) {
                return@combine conversations
            }
            if (!AdsUtil.getBooleanConfigs("enable_native_messengers_pages") || AdConfig.getInstance().isPurchased()) {
                return@combine conversations
            } else {
                // Asks for the number of ad slots this list supports; the same call in
                // updateConversations decides how many ads to load.
                val maxCount = getAdCount(conversations)
                if (maxCount <=0) {
                    return@combine conversations
                } else {
                    // The queue holds at most min(getAdCount(conversations), maxAdsCount)
                    // ads. Each pass uses the head and then removes it. The loop ends only once
                    // the queue is empty.
                    val adLinked = LinkedList(ads.take(min(maxCount,maxAdsCount)))
                    val result = conversations.toMutableList()
                    val starIndex = distanceItemAds
                    var currentIndex = starIndex
                    // Place one ad after every distanceItemAds conversations
                    while (true) {
                        val ad = adLinked.firstOrNull()
                        // A failed ad takes no slot and does not move currentIndex, so the next
                        // usable ad goes where the failed one would have been.
                        if (ad != null && ad.state != State.LOAD_FAILED) {
                            // An ad is only inserted before an existing row, never appended: with
                            // distanceItemAds 3 and 10 conversations, ads go in at 3 and then 7,
                            // giving 12 rows; with 3 conversations, index 3 is not below size 3,
                            // so no ad is inserted.
                            if (currentIndex < result.size) {
                                result.add(currentIndex,ConversationItemModel.AdModel(ad))
                            }
                            currentIndex += (distanceItemAds + 1)
                        }
                        // Once the last ad is removed, the next pass reads null from firstOrNull
                        // and reaches this break.
                        if (adLinked.isNotEmpty()) {
                            adLinked.removeFirst()
                        } else {
                            break
                        }
                    }
                    return@combine result
                }
            }
        }.stateIn(listOf())

    /**
     * With a null context nothing loads and the current lists stay as they are. Both paths publish
     * a first list, then call fetchNewConversations with archived plus non-archived rows so that
     * it can tell which threads are new.
     */
    fun loadConversations(context: FragmentContextWrapper?) {
        val app = App.getAppInstance()
        // Take over the conversations cached by the app and empty its cache
        val cached = ArrayList<Conversation>()
        cached.addAll(app.cachedConversations)
        app.cachedConversations.clear()
        // Cached rows are shown at once and unsorted. The archived rows needed for the later fetch
        // are read off the main thread.
        if (cached.isNotEmpty()) {
            AppLog.d("cached is not empty")
            if (context != null) {
                applyConversations(context, cached,true)
                ensureBackgroundThread {
                    val conversations = try {
                        context.getConversationsDB().getAllArchived(context)
                    } catch (e: Exception) {
                        listOf()
                    }
                    // fetchNewConversations reads the contacts cursor on the calling thread before
                    // it starts its own IO coroutine.
                    viewModelScope.launch(Dispatchers.Main) {
                        val results = ArrayList(conversations + cached)
                        fetchNewConversations(context, this@ConversationViewModel,results)
                    }

                }
            }

        } else {
            AppLog.d("cached is empty")
            if (context != null) {
                // Each database read falls back to an empty list if it throws, so a failed read
                // shows as an empty list and does not stop the load.
                viewModelScope.launch(Dispatchers.IO) {
                        val nonArchived = try {
                            ArrayList(context.getConversationsDB().getNonArchived(context))
                        } catch (e: Exception) {
                            ArrayList<Conversation>()
                        }
                        val conversations = try {
                            context.getConversationsDB().getAllArchived(context)
                        } catch (e: Exception) {
                            listOf()
                        }
                    // The badge counts only non-archived conversations.
                    context.updateUnreadCountBadge(nonArchived.toList())
                    val conversationComparator = ConversationDateComparator(ConversationSortSelector(context, 0), 1)
                    val sortedConversations = ArrayList(nonArchived.sortedWith(conversationComparator))

                    // Publishing happens on the main dispatcher, while this IO coroutine goes on
                    // to clear expired scheduled messages at the same time.
                    viewModelScope.launch(Dispatchers.Main) {
                        applyConversations(context, sortedConversations, true)
                        fetchNewConversations(context, this@ConversationViewModel, ArrayList(conversations + nonArchived))
                    }

                    for (i in nonArchived) {
                        context.clearExpiredScheduledMessages(i.threadId)
                    }
                }
            }
        }
    }

    /**
     * safety marks the first, quick pass. Only that pass may show the empty state, and it clears
     * the state again once a non-empty list has been handed over without error.
     */
    private fun applyConversations(
        context: Context,
        conversations: ArrayList<Conversation>,
        safety: Boolean
    ) {
        val unReadCount = conversations.count { !it.read }
        themeAppModel.updateCountUnreadConversation(unReadCount)
        // Every run after the first hides the empty state here, even for an empty list.
        if(safety && context.getConfig().appRunCount == 1) {
            emptyState.value =  conversations.isEmpty()
        } else  {
            emptyState.value =  false
        }
        try {
            updateConversations(conversations )
            // If updateConversations throws, the exception is swallowed and this step is skipped,
            // so emptyState keeps the value set above.
            if(safety && conversations.isNotEmpty()) {
                emptyState.value =  false
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Publishing runs in viewModelScope, so the state changes after this function returns.
     */
    fun updateConversations(sortedConversations: ArrayList<Conversation>) {
        val items = sortedConversations.map { ConversationItemModel.ConversationModel(it) }
        viewModelScope.launch {
            if (AdsUtil.getBooleanConfigs("enable_native_messengers_pages") && !AdConfig.getInstance().isPurchased()){
                val maxCount = getAdCount(items)
                // Counts how many of the first slots, up to min(maxCount, maxAdsCount), still have
                // no ad data, and requests just that many ads. For example, 2 slots of which 1 is
                // already loaded gives loadAds(1).
                val cached =  LinkedList(adItems.value.take(min(maxCount,maxAdsCount)))
                val realCount = cached.count { it.data == null }
                if (realCount>0) {
                    loadAds(realCount)
                }
            }
            // Set after the ad request, so the combined flow sees the new rows together with any
            // ads already held.
            conversationsState.value = items
        }
    }

    fun clearConversations() {
        viewModelScope.launch {
            conversationsState.value = listOf()
        }
    }

    companion object {
        /**
         * Mutates allConversations: rows for new threads are appended, so the passes below also go
         * over the newly inserted conversations.
         */
        private fun fetchNewConversations(
            context: Context?,
            viewModel: ConversationViewModel,
            allConversations: ArrayList<Conversation>
        ) {
            if (context != null) {
                // The cursor is created on the calling thread, and the contacts are read from it
                // inside the IO coroutine.
                val contentResolverCursor =
                    context.getMyContactsCursor(favoritesOnly = false, withPhoneNumbersOnly = true)
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    val simpleContacts =
                        MyContactsContentProvider.getSimpleContacts(context, contentResolverCursor)
                    val newConversations = context.getConversations(simpleContacts = simpleContacts)
                    // A system thread is new when no known row has its threadId; it is stored in
                    // the database and added to the working list.
                    newConversations.forEach { newConversation ->
                        if (newConversation.threadId !in allConversations.map { oldConversation -> oldConversation.threadId }) { // add new conversations
                            context.getConversationsDB().insertOrUpdate(newConversation)
                            allConversations.add(newConversation)
                        }
                    }


                    // Known threads that the system no longer reports are deleted, unless the
                    // thread is scheduled.
                    allConversations.forEach { oldConversation ->
                        val threadId = oldConversation.threadId
                        val isScheduled = oldConversation.isScheduled

                        // Remove contacts not existing anymore, except scheduled messages ones
                        val threadIdMissingInNewConversations =
                            threadId !in newConversations.map { it.threadId }

                        if (threadIdMissingInNewConversations && !isScheduled) {
                            context.getConversationsDB().deleteThreadId(threadId)
                        }

                        // Fix scheduled messages if their threadId got changed. Get the contact from newConversations by its phone number and move the message to it
                        val newConversationWithSamePhone =
                            newConversations.firstOrNull { newConversation ->
                                newConversation.phoneNumber == oldConversation.phoneNumber
                            }
                        // A scheduled thread whose phone number matches a system thread has its
                        // row deleted. Its scheduled messages are rewritten under the system
                        // threadId, and the conversation is then saved from the new and old rows.
                        if (isScheduled && newConversationWithSamePhone != null) {
                            context.getConversationsDB().deleteThreadId(threadId)
                            context.getMessagesDB().getScheduledThreadMessages(threadId).forEach {
                                context.getMessagesDB()
                                    .insertOrUpdate(it.copy(threadId = newConversationWithSamePhone.threadId)) // move from old scheduled threadId to the new one
                            }
                            context.insertOrUpdateConversation(
                                newConversationWithSamePhone,
                                oldConversation
                            )
                        }
                    }

                    // update the date of the conversations whose contents changed
                    allConversations.forEach { oldConversation ->
                        val newConversation = newConversations.firstOrNull {
                            it.threadId == oldConversation.threadId
                                    && !Conversation.areContentsTheSame(oldConversation, it)
                        }
                        if (newConversation != null) {
                            // Keeps the later date, so with an old date of 100 and a new date of
                            // 90 the saved row still has date 100 and does not move down the
                            // date-sorted list.
                            val conversation = newConversation.copy(
                                date = max(oldConversation.date, newConversation.date)
                            )
                            context.insertOrUpdateConversation(conversation)
                        }
                    }

                    // Reads the database again so that the second list reflects every insert,
                    // delete and move made above.
                    val nonArchived = context.getConversationsDB().getNonArchived(context) as ArrayList<Conversation>
                    val conversationComparator = ConversationDateComparator(ConversationSortSelector(context, 1), 2)
                    val sortedConversations = ArrayList(nonArchived.sortedWith(conversationComparator))
                    // Published with safety false, so this pass never shows the empty state.
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        viewModel.applyConversations(context, sortedConversations, false)
                    }

                    // Only on the first app run, each system thread's messages, without scheduled
                    // ones, are copied into the messages database.
                    if (context.getConfig().appRunCount == 1) {
                        newConversations.forEach {
                            val messages =
                                context.getMessages(it.threadId, false, includeScheduledMessages = false)
                            context.getMessagesDB().insertMessages(*messages.toTypedArray())
                        }
                    }
                }
            }
        }
    }
}
