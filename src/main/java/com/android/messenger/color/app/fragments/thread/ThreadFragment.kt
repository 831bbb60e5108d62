/*
 * Shows one conversation and sends from it. loadMessages reads the thread off the main thread and
 * swaps `messages` under a lock on the fragment; refreshMessages hands a copy to the view model,
 * and the collector set up in onViewCreated rebuilds `threadItems` with buildThreadItems and gives
 * them to the ThreadAdapter. sendMessage sets isSending and hands the composer's text, SIM
 * subscription and attachments to a send action, and addMessageToAdapter merges the result into
 * the same list. Picker results come back through onActivityResult, which routes on the
 * pendingRequestCode stored by launchActivityForResult. The fragment listens on the EventBus from
 * onViewCreated until onDestroyView, and reloads the thread on each RefreshMessages event.
 */
package com.android.messenger.color.app.fragments.thread

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.telephony.SmsManager
import android.telephony.SmsMessage
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources2.DrawableIds
import app.resources2.Layout
import app.resources2.Menu2
import app.resources2.ResourceIds
import app.resources2.StringIds
import app.thread.callbacks.BlockedNumberBannerUpdater
import app.thread.callbacks.EditorSendActionListener
import app.thread.callbacks.EnterKeyListener
import app.thread.callbacks.ScheduleLongClickListener
import app.thread.callbacks.ThreadActionClickListener
import app.thread.callbacks.ThreadFragmentRunnable
import app.thread.callbacks.ThreadInsetsAnimationCallback
import app.thread.callbacks.ThreadInsetsListener
import app.thread.callbacks.ThreadViewUpdater
import app.ui.ResendBottomSheetListener
import app.ui.binding.ThreadBinding2
import com.android.messenger.color.app.activities.ConversationDetailsActivity
import com.android.messenger.color.app.dialogs.ConversationTitleDialog
import com.android.messenger.color.app.adapters.AttachmentAdapter
import com.android.messenger.color.app.adapters.BaseConversationAdapter
import com.android.messenger.color.app.adapters.ThreadAdapter
import com.android.messenger.color.app.extensions.config
import com.android.messenger.color.app.extensions.conversationsDB
import com.android.messenger.color.app.extensions.deleteMessage
import com.android.messenger.color.app.extensions.deleteScheduledMessage
import com.android.messenger.color.app.extensions.getMessages
import com.android.messenger.color.app.extensions.getThreadParticipants
import com.android.messenger.color.app.extensions.markThreadMessagesRead
import com.android.messenger.color.app.extensions.messagesDB
import com.android.messenger.color.app.messaging.cancelScheduleSendPendingIntent
import com.android.messenger.color.app.messaging.isShortCodeWithLetters
import com.android.messenger.color.core.ads.AdsConstant
import com.android.messenger.color.core.ads.NativeAdsViewModel
import com.android.messenger.color.core.analytics.ScreenConstant
import com.android.messenger.color.core.database.messages.entities.Attachment
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.database.messages.entities.ThreadItem
import com.android.messenger.color.core.models.AttachmentSelection
import com.android.messenger.color.core.models.BlockedNumber
import com.android.messenger.color.core.models.Events
import com.android.messenger.color.core.models.SIMCard
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.beVisibleIf
import com.android.messenger.color.core.ui.extensions.dialNumber
import com.android.messenger.color.core.ui.extensions.getTimeFormat
import com.android.messenger.color.core.ui.extensions.isNumberBlocked
import com.android.messenger.color.core.ui.extensions.onTextChangeListener
import com.android.messenger.color.core.ui.extensions.runOnUiThread
import com.android.messenger.color.core.ui.extensions.showErrorToast
import com.android.messenger.color.core.ui.extensions.toast
import com.android.messenger.color.core.ui.extensions.value
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.android.messenger.color.core.utility.extensions.normalizeString
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import com.google.mlkit.nl.smartreply.SmartReply
import com.google.mlkit.nl.smartreply.TextMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

/**
 * One conversation: its messages (SMS and MMS, with date headers, sent and failed markers), the
 * composer with SIM choice, attachments, smart replies and scheduling, and the people of the
 * thread. Opened by ThreadActivity with the "thread_id" argument.
 */
class ThreadFragment : Hilt_ThreadFragment<ThreadBinding2>(), ResendBottomSheetListener {

    /**
     * Constants and static helpers that let callback classes outside the fragment reach its views
     * and redraw it.
     */
    companion object {
        /** The SIM card chosen when nothing else picks one. */
        const val defaultIndex = 0

        /** Messages more than this apart (seconds) get a date header between them. */
        private const val MIN_DATE_TIME_DIFF_SECS = 300

        /**
         * Hands callers the fragment's view binding.
         */
        fun binding(fragment: ThreadFragment): ThreadBinding2 = fragment.binding

        /** Redraws the toolbar and the list after the conversation or its messages changed. */
        fun refreshThread(fragment: ThreadFragment) {
            // A detached fragment is left as it is, because setupThread and the adapter both use
            // the binding and the activity.
            if (!fragment.isAttached()) return
            fragment.setupThread()
            // Rows are rebuilt from the current `messages` and replace the adapter's rows; every
            // call in this class passes -1 as the second argument.
            fragment.threadItems = fragment.buildThreadItems()
            fragment.getOrCreateThreadAdapter().updateItems(fragment.threadItems, -1)
        }
    }

    override val layoutRes: Int = Layout.fragment_thread
    /**
     * Also sent with the native ad request in setupNativeAd.
     */
    override val screen: String = ScreenConstant.THREAD_SCREEN

    /**
     * refreshMessages writes its messagesFlow, and onViewCreated collects its messagesState to
     * redraw the list.
     */
    private val viewModel: ThreadViewModel by viewModels()

    /**
     * Held as a Lazy, so the view model is first fetched when setupNativeAd reads value.
     */
    @JvmField
    val nativeAdsViewModelLazy: Lazy<NativeAdsViewModel> = viewModels()

    /**
     * Taken from the "thread_id" argument, 0 when it is absent; loadMessages reads the thread by
     * it and the details screen gets it as an extra.
     */
    @JvmField
    var threadId = 0L

    /**
     * Replaced whole by loadMessages and changed in place by addMessageToAdapter,
     * clearPendingSelection and deleteScheduledMessage; those methods, and the copies taken in
     * refreshMessages, suggestReplies and buildThreadItems, all lock on the fragment, because
     * loading and sending run off the main thread.
     */
    @JvmField
    var messages: MutableList<Message> = ArrayList()

    /**
     * The rows last given to the adapter, in the same order as `messages`.
     */
    @JvmField
    var threadItems = ArrayList<ThreadItem>()

    /** The people of the thread. */
    var contacts = ArrayList<SimpleContact>()

    /** The people the composer sends to. */
    val recipients: ArrayList<SimpleContact> get() = contacts

    /** The messages the list holds; the adapter's deletions are taken out of it. */
    val selectedMessages: MutableList<Message> get() = messages

    /** The people of the add-people field; its first one is the thread's own. */
    var selectedContacts = ArrayList<SimpleContact>()

    /**
     * Stays null until loaded; loadMessages runs ThreadFragmentSetupConversation1 only while it is
     * null, and the rename menu item does nothing until then.
     */
    var conversation: Conversation? = null
    /**
     * Switches loading to the recycle bin table and skips marking the thread read and saving the
     * draft.
     */
    var isRecycleBin = false
    /**
     * Set when a send starts and cleared by resetComposer; while it is true, sendMessage ignores
     * further taps and the send button stays disabled.
     */
    var isSending = false
    /**
     * Written only by updateLayout, as whether replying is turned off for this thread.
     */
    var isSearching = false
    /**
     * Cleared when the keyboard appears (updateLayoutForInsets) and by resetComposer.
     */
    var attachmentPickerOpen = false

    /** The failed message being sent again; it is replaced by the new send. */
    var pendingMessageId: Long? = null

    /**
     * Filled by ThreadFragmentSetupSIMSelector1, which loadMessages runs only while the list is
     * empty; it maps selectedSimIndex to a subscription and labels the date headers.
     */
    val simCards = ArrayList<SIMCard>()
    /**
     * An index into simCards; when it falls outside the list, sendMessage uses the default SMS
     * subscription.
     */
    var selectedSimIndex = defaultIndex

    @JvmField
    var finishOnBack = true

    /**
     * Kept so that onDestroyView unregisters from the same bus that onViewCreated registered with.
     */
    @JvmField
    var eventBus: EventBus? = null

    /**
     * The camera's output uri; request 44 attaches this rather than the result's data.
     */
    @JvmField
    var capturedImageUri: Uri? = null

    /**
     * The source uri string whose content is copied into the document chosen for request 43.
     */
    var pendingFilePath: String? = null

    /**
     * Set by onScheduledTimeChanged; while it is true, sendMessage hands the text to
     * SendScheduledMessageAction.
     */
    @JvmField
    var isScheduledMessage = false

    /**
     * The scheduled message now in the composer, set by editScheduledMessage.
     */
    @JvmField
    var scheduledMessage: Message? = null

    /**
     * onScheduledTimeChanged formats this, so it must be assigned before that call, as
     * editScheduledMessage does; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scheduledDateTime: DateTime

    /**
     * While false, and once there are at least 30 messages, buildThreadItems puts a loading row at
     * the top.
     */
    @JvmField
    var allMessagesFetched = false

    @JvmField
    var loadingOlderMessages = false

    @JvmField
    var oldestMessageDate = -1

    /** Ids of the options a scheduled message offers. */
    val updateMessageId = 1
    val sendNowId = 2
    val deleteId = 3

    /**
     * Created once by getOrCreateThreadAdapter and kept, so the isRecycleBin value at that moment
     * stays fixed for the adapter.
     */
    private var threadAdapter: ThreadAdapter? = null
    /**
     * Set in setupViews; until then selectedAttachments is empty.
     */
    private var attachmentAdapter: AttachmentAdapter? = null
    /**
     * Set in setupViews; smart-reply results that arrive while it is null are dropped.
     */
    private var smartReplyAdapter: BaseConversationAdapter? = null

    /**
     * Read from the adapter each time it is used, so it always reflects adds and removals made in
     * the adapter.
     */
    val selectedAttachments: List<AttachmentSelection>
        get() = attachmentAdapter?.attachments ?: emptyList()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ThreadBinding2 {
        // attachToParent is false because the fragment manager adds the view to the container
        // itself.
        return ThreadBinding2.inflate(inflater, container, false)
    }

    /**
     * The arguments are read before setupViews because creating the adapter reads isRecycleBin.
     * The list collector is set up before the background read of cached messages starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as BaseSimpleActivity
        // getLong already yields 0 for a missing key; the elvis covers a fragment with no
        // arguments at all.
        threadId = arguments?.getLong("thread_id") ?: 0L
        isRecycleBin = arguments?.getBoolean("is_recycle_bin") ?: false
        // Opened on its own (a notification, a shortcut, a bubble): back goes to the home screen.
        finishOnBack = !activity.isTaskRoot
        // Paired with the unregister in onDestroyView, so events reach the fragment only while its
        // view exists.
        eventBus = EventBus.getDefault().also { it.register(this) }
        setupViews(activity)
        setupThemeModelView()
        setupNativeAd()
        // Each emission ignores the emitted value and rebuilds the rows from the fragment's own
        // `messages`.
        viewModel.messagesState.collectWhenActive(viewLifecycleOwner) {
            threadItems = buildThreadItems()
            getOrCreateThreadAdapter().updateItems(threadItems, -1)
        }
        // Started off the main thread, after the views and the collectors are in place.
        ensureBackgroundThread(ThreadFragmentSetupCachedMessages1(this))
    }

    override fun onResume() {
        super.onResume()
        val activity = activity ?: return
        // Runs the draft action off the main thread on every resume; it is skipped when the
        // fragment has no activity.
        ensureBackgroundThread(ThreadFragmentSmsDraftAction(activity, this))
    }

    override fun onPause() {
        super.onPause()
        val activity = activity ?: return
        // The recycle bin view saves no draft.
        if (!isRecycleBin) {
            ensureBackgroundThread(SaveDraftSmsAction(activity, this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        eventBus?.unregister(this)
    }

    /**
     * Delivered on the main thread. CategoryRepository posts this event after a failed send.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMessages(event: Events.RefreshMessages) {
        val activity = activity ?: return
        // Both the conversation action and loadMessages run off the main thread.
        ensureBackgroundThread(ThreadFragmentConversationAction(activity, this))
        loadMessages()
    }

    private fun setupViews(activity: BaseSimpleActivity) {
        // ThreadActionClickListener takes an action code: 0 here for navigation, and codes 1 to 13
        // for the composer buttons below.
        binding.threadToolbar.setNavigationOnClickListener(ThreadActionClickListener(this, 0))
        binding.threadToolbar.inflateMenu(Menu2.menu_thread)
        binding.threadToolbar.setOnMenuItemClickListener { onMenuItemClick(activity, it.itemId) }
        // stackFromEnd fills the list from the bottom, so a short thread sits just above the
        // composer.
        binding.messagesList.layoutManager = LinearLayoutManager(activity).apply { stackFromEnd = true }
        binding.messagesList.adapter = getOrCreateThreadAdapter()
        binding.messagesList.endlessScrollListener = ThreadScrollListener(this)

        with(binding.messageHolder) {
            threadTypeMessage.onTextChangeListener(MessageTextChangedAction(this@ThreadFragment, this))
            // The setting is read once, when the views are built, so a change shows only after the
            // view is created again.
            if (config.sendOnEnter) {
                threadTypeMessage.imeOptions = EditorInfo.IME_ACTION_SEND
                threadTypeMessage.setOnEditorActionListener(EditorSendActionListener(activity))
                threadTypeMessage.setOnKeyListener(EnterKeyListener(this@ThreadFragment))
            }
            sendMessageIcon.setOnClickListener(ThreadActionClickListener(this@ThreadFragment, 9))
            sendMessageIcon.setOnLongClickListener(ScheduleLongClickListener(this@ThreadFragment))
            threadAddAttachment.setOnClickListener(app.thread.callbacks.ThreadClickListener(this, this@ThreadFragment, activity))
            choosePhoto.setOnClickListener(ThreadActionClickListener(this@ThreadFragment, 1))
            chooseVideo.setOnClickListener(ThreadActionClickListener(this@ThreadFragment, 2))
            takePhoto.setOnClickListener(ThreadActionClickListener(this@ThreadFragment, 3))
            recordVideo.setOnClickListener(ThreadActionClickListener(this@ThreadFragment, 4))
            recordAudio.setOnClickListener(ThreadActionClickListener(this@ThreadFragment, 5))
            pickFile.setOnClickListener(ThreadActionClickListener(this@ThreadFragment, 6))
            pickContact.setOnClickListener(ThreadActionClickListener(this@ThreadFragment, 7))
            scheduleMessage.setOnClickListener(ThreadActionClickListener(this@ThreadFragment, 8))
            scheduledMessageButton.setOnClickListener(ThreadActionClickListener(this@ThreadFragment, 12))
            discardScheduledMessage.setOnClickListener(ThreadActionClickListener(this@ThreadFragment, 13))
            // Each change in the attachment list runs ThreadFragmentRunnable code 11 on the UI
            // thread, the same code that showAttachmentPicker runs.
            attachmentAdapter = AttachmentAdapter(activity) { runOnUiThread(ThreadFragmentRunnable(this@ThreadFragment, 11)) }
            threadAttachmentsRecyclerview.adapter = attachmentAdapter
            // A tapped suggestion goes to AppendSmartReplyAction, and the settings entry goes to
            // OpenSmartReplySettingsAction.
            smartReplyAdapter = BaseConversationAdapter(AppendSmartReplyAction(this@ThreadFragment), OpenSmartReplySettingsAction(this@ThreadFragment))
            rvListSmartReply.adapter = smartReplyAdapter
        }

        binding.addContactOrNumber.onTextChangeListener(ConfirmButtonVisibilityAction(this))
        runOnUiThread(ThreadFragmentRunnable(this, 10))
        // The add-people panel starts hidden; onSelectedContactsChanged shows it once
        // selectedContacts has anyone.
        binding.threadAddContacts.beGone()

        // The composer's insets and the root's inset animations are handled by callback objects
        // that hold this fragment.
        binding.messageHolder.root.setOnApplyWindowInsetsListener(ThreadInsetsListener(this))
        ViewCompat.setWindowInsetsAnimationCallback(binding.root, ThreadInsetsAnimationCallback(this))
    }

    /**
     * Returns true for the items handled here and false for the rest.
     */
    private fun onMenuItemClick(activity: BaseSimpleActivity, itemId: Int): Boolean {
        when (itemId) {
            // Dials the first number of the first contact, and does nothing when there is no
            // contact or no number.
            ResourceIds.dial_number -> contacts.firstOrNull()?.phoneNumbers?.firstOrNull()?.let { activity.dialNumber(it.normalizedNumber) }
            ResourceIds.manage_people -> {
                // The add-people list is seeded from the thread's people only when it is empty, so
                // a selection already under way is kept.
                if (selectedContacts.isEmpty()) selectedContacts = ArrayList(contacts)
                showSelectedContacts()
                onSelectedContactsChanged()
                refreshContacts()
            }
            // Marks the thread unread off the main thread.
            ResourceIds.mark_as_unread -> ensureBackgroundThread(ThreadFragmentMarkUnreadAction(this, activity))
            ResourceIds.conversation_details ->
                startActivity(Intent(activity, ConversationDetailsActivity::class.java).putExtra("thread_id", threadId))
            ResourceIds.rename_conversation ->
                conversation?.let { ConversationTitleDialog(activity, it, RenameConversationTitleCallback(this, activity, it)) }
            else -> return false
        }
        return true
    }

    private fun setupThemeModelView() {
        // Without a theme model, no theme colours are collected.
        val themeAppModel = themeAppModel ?: return
        themeAppModel.activeTheme.collectWhenActive(viewLifecycleOwner, onCollected = ThreadFragmentSetupThemeModelView1(this))
        themeAppModel.primaryColor.collectWhenActive(viewLifecycleOwner, onCollected = ThreadFragmentSetupThemeModelView2(this))
        themeAppModel.primaryColor30.collectWhenActive(viewLifecycleOwner, onCollected = ThreadFragmentSetupThemeModelView3(this))
        themeAppModel.primaryColor50.collectWhenActive(viewLifecycleOwner, onCollected = ThreadFragmentSetupThemeModelView4(this))
    }

    private fun setupNativeAd() {
        val nativeAdsViewModel = nativeAdsViewModelLazy.value
        // A new collector object is built for each emitted value.
        nativeAdsViewModel.nativeAd.collectWhenActive(viewLifecycleOwner) { ThreadFragmentAdStateCollector(this)(it) }
        nativeAdsViewModel.showAdContainer.collectWhenActive(viewLifecycleOwner) { ThreadFragmentAdsVisibilityCollector(this)(it) }
        // Asks for the ad after both flows are being collected, using this screen's name.
        nativeAdsViewModel.loadNative(screen, AdsConstant.NATIVE_MESSENGER_DETAIL, AdsConstant.NATIVE_MESSENGER_DETAIL)
    }

    /**
     * All three are needed because background code checks this before it touches the activity or
     * the binding.
     */
    fun isAttached(): Boolean = isAdded && activity != null && view != null

    fun getThreadAdapter(): ThreadAdapter? = threadAdapter

    fun getOrCreateThreadAdapter(): ThreadAdapter {
        // The first caller creates the adapter; requireActivity throws when the fragment is
        // detached, and binding.messagesList needs the view.
        return threadAdapter ?: ThreadAdapter(
            requireActivity() as BaseSimpleActivity,
            binding.messagesList,
            ThreadFragmentMessageClickHandler(this),
            ThreadFragmentMessagesDeletedHandler(this),
            ThreadFragmentCreateDocumentHandler(this),
            isRecycleBin,
        ).also { threadAdapter = it }
    }

    /** Re-reads the shown thread, as when it is opened again. */
    fun refresh() {
        loadMessages()
    }

    /** Puts the messages into the view model, from which the list is drawn. */
    fun refreshMessages() {
        // The view model gets a snapshot taken under the lock, so later background edits of
        // `messages` do not change what it holds.
        val current = synchronized(this) { ArrayList(messages) }
        viewModel.messagesFlow.value = current
    }

    /** Redraws the thread once the messages have been read. */
    fun updateUi() {
        runOnUiThread(ThreadFragmentRunnable(this, 5))
    }

    fun updateMessages(messages: List<Message>) {
        refreshMessages()
        // The fragment's own `messages` is pushed, then ThreadFragmentRunnable code 0 is run on
        // the UI thread.
        runOnUiThread(ThreadFragmentRunnable(this, 0))
    }

    fun updateList(position: Int, count: Int) {
        // Runs ThreadSelectionRunnable with the position at once, on the calling thread.
        app.thread.callbacks.ThreadSelectionRunnable(this, position).run()
    }

    /**
     * Reads the thread from the phone's store (off the main thread): its people, messages and
     * drafts, marks it read and caches the messages.
     */
    fun loadMessages() {
        // Does nothing unless the fragment is attached to a BaseSimpleActivity.
        val activity = activity as? BaseSimpleActivity ?: return
        ensureBackgroundThread {
            // The recycle bin reads the local table; other threads are read from the phone's store
            // without the flag.
            val fresh = try {
                if (isRecycleBin) ArrayList(activity.messagesDB.getThreadMessagesFromRecycleBin(threadId)) else activity.getMessages(threadId, false)
            } catch (e: Exception) {
                // A failed read shows the error and ends this reload, so the messages loaded
                // earlier stay.
                activity.showErrorToast(e.toString())
                return@ensureBackgroundThread
            }
            // The participants come from the first message that has any, otherwise from a lookup
            // by thread; with messages A (none) and B (two people), B's two are used.
            val participants = fresh.firstOrNull { it.participants.isNotEmpty() }?.participants
                ?: activity.getThreadParticipants(threadId, null)
            // An empty result leaves the previous contacts, so the toolbar keeps its names.
            if (participants.isNotEmpty()) {
                contacts = ArrayList(participants)
            }
            // Seeded only once, so people already added in the add-people field survive a reload.
            if (selectedContacts.isEmpty()) {
                selectedContacts = ArrayList(contacts)
            }
            synchronized(this) {
                // The whole list is swapped under the lock, so readers see either the old list or
                // the new one.
                messages = fresh.toMutableList()
            }
            if (fresh.isNotEmpty()) {
                // The loaded messages are written to the local table; nothing is written when the
                // list is empty.
                activity.messagesDB.insertMessages(*fresh.toTypedArray())
            }
            if (!isRecycleBin) {
                // Marked read both in the phone's store and in the conversation table, but never
                // for the recycle bin.
                activity.markThreadMessagesRead(threadId)
                activity.conversationsDB.markRead(threadId)
            }
            if (conversation == null) {
                ThreadFragmentSetupConversation1(this, activity)()
            }
            refreshMessages()
            runOnUiThread(ThreadFragmentRunnable(this, 0))
            if (simCards.isEmpty()) {
                // The SIM selector is set up only while no SIM cards are known.
                ThreadFragmentSetupSIMSelector1(activity, this)()
            }
            val number = contacts.firstOrNull()?.phoneNumbers?.firstOrNull()?.normalizedNumber
            if (number != null) {
                val blocked = activity.isNumberBlocked(number)
                // The banner is updated only when the first contact has a number; the number fills
                // three fields of a BlockedNumber whose id is 0.
                runOnUiThread(BlockedNumberBannerUpdater(blocked, this, BlockedNumber(0L, number, number, number)))
            }
            suggestReplies()
        }
    }

    private fun suggestReplies() {
        // Nothing is suggested when the setting is off.
        if (!config.smartSuggestAllowed) return
        // The last ten messages that are not scheduled, oldest first.
        val last = synchronized(this) { messages.filter { !it.isScheduled }.takeLast(10) }
        // Suggestions are asked for only when the newest message was received; otherwise
        // ThreadViewUpdater gets false with code 2.
        if (last.lastOrNull()?.isReceivedMessage() != true) {
            runOnUiThread(ThreadViewUpdater(this, false, 2))
            return
        }
        // Received messages become remote-user entries keyed by the sender's number, and sent ones
        // become local-user entries; both use the message time in milliseconds.
        val conversationTexts = last.map {
            if (it.isReceivedMessage()) {
                TextMessage.createForRemoteUser(it.body, it.millis(), it.senderPhoneNumber)
            } else {
                TextMessage.createForLocalUser(it.body, it.millis())
            }
        }
        // The request completes asynchronously, and only success is handled, so a failed request
        // changes nothing on screen.
        SmartReply.getClient().suggestReplies(conversationTexts).addOnSuccessListener { result ->
            val adapter = smartReplyAdapter ?: return@addOnSuccessListener
            // The adapter gets the suggestions first, then ThreadViewUpdater is told whether there
            // are any.
            SmartReplyResultsHandler(adapter).handle(result.suggestions)
            runOnUiThread(ThreadViewUpdater(this, result.suggestions.isNotEmpty(), 2))
        }
    }

    /** The list rows: the messages with a date header where the day or SIM changes, and send state. */
    fun buildThreadItems(): ArrayList<ThreadItem> {
        val items = ArrayList<ThreadItem>()
        val current = synchronized(this) { ArrayList(messages) }
        // With these start values the first message always gets a header, because any real date
        // more than 300 seconds after 0 already passes the test.
        var prevDate = 0
        var prevSim = -2
        for ((index, message) in current.withIndex()) {
            // The gap is measured from the last header, not from the previous message: for dates
            // 1000, 1200 and 1600, headers go before 1000 and 1600 only (1200 − 1000 = 200, 1600 −
            // 1000 = 600). A change of SIM also opens a header.
            if (message.date - prevDate > MIN_DATE_TIME_DIFF_SECS || message.subscriptionId != prevSim) {
                // The label is the matching SIM's id as text, or empty when no known SIM has this
                // subscription.
                val simLabel = simCards.firstOrNull { it.subscriptionId == message.subscriptionId }?.id?.toString() ?: ""
                items.add(ThreadItem.ThreadDateTime(message.date, simLabel))
                prevDate = message.date
                prevSim = message.subscriptionId
            }
            items.add(message)
            // A failed message gets an error row, an outbox or queued one gets a sending row
            // unless it is scheduled, and a sent one gets a sent row only when it is the last
            // message, flagged delivered when its status is complete.
            when (message.type) {
                android.provider.Telephony.Sms.MESSAGE_TYPE_FAILED ->
                    items.add(ThreadItem.ThreadError(message.id, message.body, message.isMMS))
                android.provider.Telephony.Sms.MESSAGE_TYPE_OUTBOX,
                android.provider.Telephony.Sms.MESSAGE_TYPE_QUEUED ->
                    if (!message.isScheduled) items.add(ThreadItem.ThreadSending(message.id))
                android.provider.Telephony.Sms.MESSAGE_TYPE_SENT ->
                    if (index == current.lastIndex) {
                        items.add(ThreadItem.ThreadSent(message.id, message.status == android.provider.Telephony.Sms.STATUS_COMPLETE))
                    }
            }
        }
        // With 29 messages no loading row is added; from 30 on it goes first and carries the
        // oldest message's id.
        if (!allMessagesFetched && current.size >= 30) {
            items.add(0, ThreadItem.ThreadLoading(current.first().id))
        }
        return items
    }

    /** Toolbar title and the parts that depend on the thread's people. */
    fun setupThread() {
        val names = contacts.joinToString { it.name }
        // A non-empty conversation title wins; otherwise the names are joined with ", ".
        binding.threadToolbar.title = conversation?.title?.takeIf { it.isNotEmpty() } ?: names
        // Every number of every contact is joined with ", "; the subtitle is null when it equals
        // the title, as with a contact named by its own number.
        binding.threadToolbar.subtitle = contacts.flatMap { it.phoneNumbers }.joinToString { it.value }
            .takeIf { it != binding.threadToolbar.title }
        updateLayout()
    }

    /** Shows the composer, or the "can't reply" note for a sender id with letters. */
    fun updateLayout() {
        // An empty number is used when the first contact has no number.
        val number = contacts.firstOrNull()?.phoneNumbers?.firstOrNull()?.normalizedNumber ?: ""
        // Replying is turned off only for a single contact whose first number is a short code with
        // letters.
        val replyDisabled = contacts.size == 1 && number.isShortCodeWithLetters()
        if (replyDisabled) {
            // For such a thread, ThreadFragmentRunnable code 8 runs on the UI thread; otherwise
            // the search bar is hidden and the composer is shown.
            runOnUiThread(ThreadFragmentRunnable(this, 8))
        } else {
            binding.searchHolder.root.beGone()
            binding.messageHolder.root.beVisible()
        }
        isSearching = replyDisabled
    }

    fun updateLayoutForInsets() {
        // Returns when the root is not attached and so has no insets.
        val insets = ViewCompat.getRootWindowInsets(binding.root) ?: return
        // The keyboard and the attachment picker share the space under the composer.
        if (insets.isVisible(androidx.core.view.WindowInsetsCompat.Type.ime()) && attachmentPickerOpen) {
            attachmentPickerOpen = false
            binding.messageHolder.attachmentPickerHolder.beGone()
        }
    }

    fun showAttachmentPicker() {
        binding.messageHolder.attachmentPickerHolder.beVisible()
        runOnUiThread(ThreadFragmentRunnable(this, 11))
    }

    fun onExtraButtonClick() {
        // Goes through the add-attachment button's own click listener.
        binding.messageHolder.threadAddAttachment.performClick()
    }

    fun refreshSendButton() {
        // The button is enabled only with text or attachments and no send in progress; the alpha
        // dims only for the empty case, so during a send it stays fully opaque.
        val hasContent = binding.messageHolder.threadTypeMessage.value.isNotEmpty() || selectedAttachments.isNotEmpty()
        binding.messageHolder.sendMessageIcon.isEnabled = hasContent && !isSending
        binding.messageHolder.sendMessageIcon.alpha = if (hasContent) 1f else 0.4f
        // ThreadViewUpdater is told whether this message would go as MMS.
        runOnUiThread(ThreadViewUpdater(this, selectedAttachments.isNotEmpty() || requiresMms(binding.messageHolder.threadTypeMessage.value)))
    }

    fun updateMessageEditText(text: String, type: UpdateType) {
        when (type) {
            UpdateType.SET_TEXT -> with(binding.messageHolder.threadTypeMessage) {
                setText(text)
                // Puts the caret after the new text.
                setSelection(text.length)
            }
        }
    }

    /**
     * Clears the send state, the pending resend, the text, the attachments and the picker; the
     * button refresh comes last so it reflects the empty composer.
     */
    fun resetComposer() {
        isSending = false
        pendingMessageId = null
        binding.messageHolder.threadTypeMessage.setText("")
        attachmentAdapter?.clear()
        binding.messageHolder.attachmentPickerHolder.beGone()
        attachmentPickerOpen = false
        refreshSendButton()
    }

    /** Sends the typed text (and attachments) now, or at the scheduled time when one is set. */
    fun sendMessage() {
        // Drops a second tap while a send is running.
        if (isSending) return
        val activity = activity as? BaseSimpleActivity ?: return
        var text = binding.messageHolder.threadTypeMessage.value
        // With no text and no attachment an error shows, nothing is sent, and isSending stays
        // false.
        if (text.isEmpty() && selectedAttachments.isEmpty()) {
            activity.showErrorToast(getString(StringIds.unknown_error_occurred))
            return
        }
        if (config.useSimpleCharacters) {
            // Only the text sent is normalized; the field keeps what was typed.
            text = text.normalizeString()
        }
        // With no SIM cards loaded, index 0 gives null from getOrNull, so the default SMS
        // subscription is used.
        val subscriptionId = simCards.getOrNull(selectedSimIndex)?.subscriptionId ?: SmsManager.getDefaultSmsSubscriptionId()
        // Set before the background send starts, so a tap during the send is ignored.
        isSending = true
        if (isScheduledMessage) {
            ensureBackgroundThread(SendScheduledMessageAction(subscriptionId, this, activity, text))
        } else {
            ensureBackgroundThread(SendNormalMessageAction(subscriptionId, this, activity, text))
        }
    }

    /**
     * A resend always goes as a normal send and does not check isSending first.
     */
    override fun resendMessage(subscriptionId: Int, text: String) {
        val activity = activity as? BaseSimpleActivity ?: return
        isSending = true
        ensureBackgroundThread(SendNormalMessageAction(subscriptionId, this, activity, text))
    }

    /** The failed message's "delete": it leaves the phone's store and the list. */
    override fun showThreadError(error: ThreadItem.ThreadError) {
        // The delete runs off the main thread.
        ensureBackgroundThread(ThreadFragmentBackDeleteAction(this, error))
    }

    /** Takes the failed message being resent out of the list; the new send replaces it. */
    fun clearPendingSelection() {
        // Does nothing when no failed message is being resent.
        val messageId = pendingMessageId ?: return
        // Matches by id only, whether the message is SMS or MMS, and redraws the list directly
        // rather than through the view model.
        synchronized(this) { messages.removeAll { it.id == messageId } }
        threadItems = buildThreadItems()
        getOrCreateThreadAdapter().updateItems(threadItems, -1)
    }

    /** Adds a message just sent or scheduled to the list and the cache (called off the main thread). */
    fun addMessageToAdapter(message: Message) {
        synchronized(this) {
            // SMS and MMS ids are matched separately: a new SMS with id 12 replaces the old SMS 12
            // but keeps an MMS 12. The new message goes at the end.
            messages.removeAll { it.id == message.id && it.isMMS == message.isMMS }
            messages.add(message)
        }
        // The cache is written only while the fragment still has a context.
        context?.messagesDB?.insertOrUpdate(message)
        refreshMessages()
        runOnUiThread(ThreadFragmentRunnable(this, 0))
        // Posted so the scroll happens after the list has laid out the new row; with no adapter it
        // scrolls to 0.
        binding.messagesList.post { binding.messagesList.scrollToPosition((threadAdapter?.itemCount ?: 1) - 1) }
    }

    fun requiresMms(text: String): Boolean {
        // Index 0 of calculateLength is the number of SMS parts: 200 GSM characters take 2 parts,
        // so the text counts as long.
        val isLong = SmsMessage.calculateLength(text, false)[0] > 1
        // MMS is needed for any attachment, for a group when group MMS is on, or for a long text
        // when long-message MMS is on.
        return selectedAttachments.isNotEmpty() ||
            (recipients.size > 1 && config.sendGroupMessageMMS) ||
            (isLong && config.sendLongMessageMMS)
    }

    /** The chosen attachments as parts of the message with this id. */
    fun loadAttachments(messageId: Long): ArrayList<Attachment> {
        return selectedAttachments.mapTo(ArrayList()) {
            // Each selection becomes an Attachment with a null id, this message id, the uri
            // string, the mime type and the file name.
            Attachment(null, messageId, it.uri.toString(), it.mimetype, 0, 0, it.filename)
        }
    }

    /** The numbers of a changed set of people, whose messages belong to no thread yet. */
    fun currentRecipients(): ArrayList<String> {
        // While the add-people panel is hidden the list is empty; otherwise it holds every number
        // of every selected contact, so two contacts with 2 and 1 numbers give 3 entries.
        if (binding.threadAddContacts.visibility != View.VISIBLE) return ArrayList()
        return selectedContacts.flatMapTo(ArrayList()) { contact -> contact.phoneNumbers.map { it.normalizedNumber } }
    }

    fun showScheduleDialog(dateTime: DateTime?) {
        // A given dateTime reopens the dialog at that time.
        val activity = activity as? BaseSimpleActivity ?: return
        // A new schedule opens an hour from now.
        ThreadFragmentScheduleDialogAction(activity, dateTime ?: DateTime.now().plusHours(1), this)()
    }

    /**
     * Needs scheduledDateTime to be assigned, since it is formatted below with the user's date
     * format and time format.
     */
    fun onScheduledTimeChanged() {
        isScheduledMessage = true
        with(binding.messageHolder) {
            scheduledMessageHolder.beVisible()
            val format = "${requireContext().config.dateFormat} ${requireContext().getTimeFormat()}"
            scheduledMessageButton.text = scheduledDateTime.toString(format)
            sendMessageIcon.setImageResource(DrawableIds.ic_schedule_send_vector)
        }
        refreshSendButton()
    }

    fun deleteScheduledMessage(messageId: Long) {
        val context = context ?: return
        // The message leaves the local list at once; the store delete, the cancelled send intent
        // and the view model update follow off the main thread.
        synchronized(this) { messages.removeAll { it.id == messageId } }
        ensureBackgroundThread {
            context.deleteScheduledMessage(messageId)
            context.cancelScheduleSendPendingIntent(messageId)
            refreshMessages()
        }
    }

    /** Puts a scheduled message back into the composer, to change or send it. */
    fun editScheduledMessage(message: Message) {
        // scheduledDateTime must be assigned before onScheduledTimeChanged, which reads it.
        scheduledMessage = message
        scheduledDateTime = DateTime(message.millis())
        updateMessageEditText(message.body, UpdateType.SET_TEXT)
        onScheduledTimeChanged()
    }

    fun pickFile(requestCode: Int, mimeTypes: Array<String>) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        launchActivityForResult(requestCode, StringIds.no_app_found, intent)
    }

    /**
     * Only one request is tracked at a time; a later launch overwrites the code.
     */
    private var pendingRequestCode = 0

    /** Starts the intent for a result, reporting errorId when no app takes it. */
    fun launchActivityForResult(requestCode: Int, errorId: Int, intent: Intent) {
        // Stored before launching because the result callback carries no request code.
        pendingRequestCode = requestCode
        try {
            startForResult.launch(intent)
        } catch (e: ActivityNotFoundException) {
            // Shows errorId when no app can take the intent.
            context?.toast(errorId)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        super.onActivityResult(result)
        val context = context ?: return
        // A cancelled or failed result is ignored for every request.
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data?.data
        when (pendingRequestCode) {
            // Copies the content at pendingFilePath into the chosen document off the main thread;
            // it returns when either side is missing, and any error is shown as a toast.
            43 -> {
                val target = data ?: return
                val source = pendingFilePath ?: return
                ensureBackgroundThread {
                    try {
                        context.contentResolver.openOutputStream(target)?.use { out ->
                            context.contentResolver.openInputStream(Uri.parse(source))?.use { it.copyTo(out) }
                        }
                        context.toast(StringIds.file_saved)
                    } catch (e: Exception) {
                        context.showErrorToast(e.toString())
                    }
                }
            }
            // The camera writes to capturedImageUri, so that uri is attached instead of the result
            // data.
            44 -> capturedImageUri?.let { addAttachment(it) }
            // A picked contact is attached as a vCard.
            48 -> if (data != null) addContactAttachment(data)
            else -> if (data != null) addAttachment(data)
        }
    }

    private fun addAttachment(uri: Uri) {
        val context = context ?: return
        // Falls back to application/octet-stream when the resolver knows no type; the file name is
        // the uri's last segment, or empty.
        val mimetype = context.contentResolver.getType(uri) ?: "application/octet-stream"
        val filename = uri.lastPathSegment ?: ""
        // The selection is flagged as an image when the mime type starts with "image/".
        attachmentAdapter?.addAttachment(AttachmentSelection(uri.toString(), uri, mimetype, filename, mimetype.startsWith("image/")))
        binding.messageHolder.threadAttachmentsRecyclerview.beVisible()
        refreshSendButton()
    }

    private fun addContactAttachment(contactUri: Uri) {
        val context = context ?: return
        // Reads the contact's lookup key from the first row; a null cursor, no row or a null key
        // ends here without attaching anything.
        val lookupKey = context.contentResolver.query(contactUri, arrayOf(ContactsContract.Contacts.LOOKUP_KEY), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: return
        // Builds the contact's vCard uri from its lookup key.
        addAttachment(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, lookupKey))
    }

    // The people of the add-people field.

    fun addContact(contact: SimpleContact) {
        // Clears the search field before adding.
        binding.addContactOrNumber.setText("")
        addSelectedContact(contact)
    }

    fun addSelectedContact(contact: SimpleContact) {
        // People are matched by rawId, so adding the same contact twice keeps one chip.
        if (selectedContacts.none { it.rawId == contact.rawId }) {
            selectedContacts.add(contact)
        }
        showSelectedContacts()
        onSelectedContactsChanged()
    }

    fun showSelectedContacts() {
        val holder = binding.selectedContacts
        // The chips are rebuilt from scratch on each call.
        holder.removeAllViews()
        for (contact in selectedContacts) {
            val chip = layoutInflater.inflate(Layout.item_selected_contact, holder, false)
            chip.findViewById<TextView>(ResourceIds.selected_contact_name).text = contact.name
            // Tapping a chip goes to ThreadClickListener with code 1.
            chip.setOnClickListener(ThreadClickListener(contact, this, 1))
            holder.addView(chip)
        }
    }

    fun onSelectedContactsChanged() {
        // The panel is shown exactly when selectedContacts is not empty, and the confirm listener
        // is set again on each call.
        binding.threadAddContacts.beVisibleIf(selectedContacts.isNotEmpty())
        binding.confirmManageContacts.setOnClickListener(
            app.thread.callbacks.ThreadClickListener(requireActivity() as BaseSimpleActivity, binding, this)
        )
    }

    /** Offers the phone's contacts in the add-people field. */
    fun refreshContacts() {
        val activity = activity as? BaseSimpleActivity ?: return
        ensureBackgroundThread {
            // The phone's contacts are read off the main thread and passed to
            // ContactsLoadedAction.
            com.android.messenger.color.core.utility.helpers.SimpleContactsHelper(activity).getAvailableContacts(false) {
                ContactsLoadedAction(this, activity)(it)
            }
        }
    }
}
