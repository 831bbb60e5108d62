/*
 * Extensions on Context that read and change the phone's SMS/MMS store and the app's own
 * conversation and message tables. Reading runs getConversations and getMessages, which turn
 * thread rows into Conversation objects and SMS and MMS rows into Message objects, resolving
 * recipient ids through the canonical-addresses table. Writes go to the phone's provider first and
 * then to conversationsDB or messagesDB, so both stay in step. The recycle bin is a set of message
 * ids with timestamps in messagesDB. getMessages hides those ids, and
 * checkAndDeleteOldRecycleBinMessages later deletes them for good. Drafts are kept as SMS rows of
 * the draft type, and getMessages leaves them out.
 */
package com.android.messenger.color.app.extensions

import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.Telephony.Mms
import android.provider.Telephony.MmsSms
import android.provider.Telephony.Sms
import android.provider.Telephony.Threads
import android.telephony.SubscriptionManager
import androidx.fragment.app.Fragment
import com.android.messenger.color.app.config.Config
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.database.messages.dao.ConversationsDao
import com.android.messenger.color.core.database.messages.dao.MessagesDao
import com.android.messenger.color.core.database.messages.entities.Attachment
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.database.messages.entities.MessageAttachment
import com.android.messenger.color.core.database.messages.entities.RecycleBinMessage
import com.android.messenger.color.core.models.PhoneNumber
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.ui.extensions.getIntValue
import com.android.messenger.color.core.ui.extensions.getLongValue
import com.android.messenger.color.core.ui.extensions.getStringValue
import com.android.messenger.color.core.ui.extensions.isNumberBlocked
import com.android.messenger.color.core.utility.helpers.SimpleContactsHelper
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

/**
 * Default page size for getMessages; callers page further back by passing an older dateFrom.
 */
const val MESSAGES_LIMIT = 50

// messages stay in the recycle bin this long before they are deleted for good
private const val RECYCLE_BIN_MESSAGES_DAYS = 30L * 24 * 60 * 60 * 1000

/**
 * Each access builds a Config through Config.newInstance, passing the application context rather
 * than the caller.
 */
val Context.config: Config get() = Config.newInstance(applicationContext)

/**
 * The property above compiles to a static getConfig(Context), which would clash with this
 * function, so the function is exposed to Java as configOf.
 */
@JvmName("configOf")
fun Context.getConfig(): Config = config

val Fragment.config: Config get() = requireContext().config

@JvmName("configOf")
fun Fragment.getConfig(): Config = config

/**
 * Each access asks MessagesDatabase.getInstance for the DAO; nothing is kept in this file.
 */
val Context.conversationsDB: ConversationsDao get() = MessagesDatabase.getInstance(applicationContext).ConversationsDao()

/**
 * The JvmName avoids the JVM signature clash with the property getter getConversationsDB(Context).
 */
@JvmName("conversationsDBOf")
fun Context.getConversationsDB(): ConversationsDao = conversationsDB

/**
 * Like conversationsDB, the DAO is looked up again on every access.
 */
val Context.messagesDB: MessagesDao get() = MessagesDatabase.getInstance(applicationContext).MessagesDao()

/**
 * The JvmName avoids the clash with the property getter getMessagesDB(Context).
 */
@JvmName("messagesDBOf")
fun Context.getMessagesDB(): MessagesDao = messagesDB

fun Context.subscriptionManagerCompat(): SubscriptionManager = getSystemService(SubscriptionManager::class.java)

/**
 * The phone's threads that hold messages (one when threadId is given), newest first, leaving out
 * threads with a blocked number. Names and photos come from simpleContacts, else from the phone's
 * contacts; a number no contact has is its own title.
 */
fun Context.getConversations(threadId: Long? = null, simpleContacts: ArrayList<SimpleContact> = ArrayList()): ArrayList<Conversation> {
    // The simple form of the threads query is the one that returns RECIPIENT_IDS for each thread.
    val uri = Uri.parse("${Threads.CONTENT_URI}?simple=true")
    val projection = arrayOf(Threads._ID, Threads.SNIPPET, Threads.DATE, Threads.READ, Threads.RECIPIENT_IDS)
    // Threads with no messages are skipped; the first argument "0" fills this placeholder.
    var selection = "${Threads.MESSAGE_COUNT} > ?"
    var selectionArgs = arrayOf("0")
    // The whole args array is replaced so the values stay in the same order as the placeholders.
    if (threadId != null) {
        selection += " AND ${Threads._ID} = ?"
        selectionArgs = arrayOf("0", threadId.toString())
    }
    val conversations = ArrayList<Conversation>()
    contentResolver.query(uri, projection, selection, selectionArgs, "${Threads.DATE} DESC")?.use { cursor ->
        while (cursor.moveToNext()) {
            val id = cursor.getLongValue(Threads._ID)
            // RECIPIENT_IDS holds space-separated canonical address ids, e.g. "3 7" becomes [3,
            // 7]; empty pieces from repeated spaces are dropped, and a non-numeric piece would
            // make toInt throw.
            val recipientIds = cursor.getStringValue(Threads.RECIPIENT_IDS).split(" ").filter { it.isNotEmpty() }.map { it.toInt() }
            val phoneNumbers = getThreadPhoneNumbers(recipientIds)
            // A thread whose ids resolve to no address is skipped, as is a group in which even one
            // number is blocked.
            if (phoneNumbers.isEmpty() || phoneNumbers.any { isNumberBlocked(it) }) {
                continue
            }
            // The passed simpleContacts list is checked first, so the contacts helper is only
            // queried for numbers it lacks.
            val names = phoneNumbers.map { number ->
                simpleContacts.firstOrNull { it.doesHavePhoneNumber(number) }?.name ?: SimpleContactsHelper(this).getNameFromPhoneNumber(number)
            }
            // Only one-person threads get a photo; groups get an empty string.
            val photoUri = if (phoneNumbers.size == 1) {
                simpleContacts.firstOrNull { it.doesHavePhoneNumber(phoneNumbers.first()) }?.photoUri
                    ?: SimpleContactsHelper(this).getPhotoUriFromPhoneNumber(phoneNumbers.first())
            } else {
                ""
            }
            // The thread date is in milliseconds and is stored as seconds, e.g. 1500000 becomes
            // 1500. The title is the names joined with ", ". first() cannot fail because empty
            // threads were skipped above.
            conversations.add(
                Conversation(
                    id, cursor.getStringValue(Threads.SNIPPET), (cursor.getLongValue(Threads.DATE) / 1000).toInt(),
                    cursor.getIntValue(Threads.READ) == 1, names.joinToString(), photoUri, phoneNumbers.size > 1,
                    phoneNumbers.first()
                )
            )
        }
    }
    return conversations
}

/** The addresses behind canonical address ids, in the order given. */
private fun Context.getThreadPhoneNumbers(recipientIds: List<Int>): ArrayList<String> {
    val numbers = ArrayList<String>()
    // An empty id list would produce "_id IN ()", which is not valid SQL, so the query is skipped.
    if (recipientIds.isEmpty()) {
        return numbers
    }
    val uri = Uri.withAppendedPath(MmsSms.CONTENT_URI, "canonical-addresses")
    val byId = HashMap<Int, String>()
    // The ids are Ints, so only digits and minus signs are put into the selection; for example
    // "_id IN (3, 7)".
    contentResolver.query(uri, arrayOf("_id", "address"), "_id IN (${recipientIds.joinToString()})", null, null)?.use {
        while (it.moveToNext()) {
            byId[it.getIntValue("_id")] = it.getStringValue("address")
        }
    }
    // Rebuilds the requested order from the map, because the cursor's order is not set. Ids with
    // no address row are dropped, so [3, 9] with only 3 known yields one number.
    recipientIds.mapNotNullTo(numbers) { byId[it] }
    return numbers
}

/**
 * The people of a thread, each with one number; contactsMap, keyed by canonical address id, is
 * consulted before the phone's contacts.
 */
fun Context.getThreadParticipants(threadId: Long, contactsMap: HashMap<Int, SimpleContact>?): ArrayList<SimpleContact> {
    val participants = ArrayList<SimpleContact>()
    val uri = Uri.parse("${Threads.CONTENT_URI}?simple=true")
    // Null, and so an empty result, when the cursor is null or the thread has no row.
    val recipientIds = contentResolver.query(uri, arrayOf(Threads.RECIPIENT_IDS), "${Threads._ID} = ?", arrayOf(threadId.toString()), null)?.use {
        if (it.moveToFirst()) it.getStringValue(Threads.RECIPIENT_IDS).split(" ").filter { id -> id.isNotEmpty() }.map { id -> id.toInt() } else null
    } ?: return participants
    val helper = SimpleContactsHelper(this)
    for (recipientId in recipientIds) {
        // A contact found in contactsMap is used as it stands, with no further lookup.
        val known = contactsMap?.get(recipientId)
        if (known != null) {
            participants.add(known)
            continue
        }
        // Each unknown recipient costs its own canonical-addresses query; an id with no address is
        // left out.
        val number = getThreadPhoneNumbers(listOf(recipientId)).firstOrNull() ?: continue
        // The raw address goes in the first and last slots unchanged; nothing here normalizes it.
        val phoneNumber = PhoneNumber(number, 0, "", number)
        // The canonical id fills both of the first two id slots of the contact.
        participants.add(
            SimpleContact(
                recipientId, recipientId, helper.getNameFromPhoneNumber(number), helper.getPhotoUriFromPhoneNumber(number),
                arrayListOf(phoneNumber), ArrayList(), ArrayList()
            )
        )
    }
    return participants
}

/**
 * The thread's latest messages, SMS and MMS, oldest first: at most limit of them, older than
 * dateFrom (seconds) when given, without those in the recycle bin, and with the thread's scheduled
 * messages added when asked. getImagesOnly keeps only the image parts of MMS messages.
 */
fun Context.getMessages(
    threadId: Long,
    getImagesOnly: Boolean,
    dateFrom: Int = -1,
    includeScheduledMessages: Boolean = true,
    limit: Int = MESSAGES_LIMIT
): ArrayList<Message> {
    // Participants are read once and shared by every message of the thread.
    val participants = getThreadParticipants(threadId, null)
    // A set, so each message's recycle-bin check is a hash lookup.
    val recycled = messagesDB.getThreadMessagesFromRecycleBin(threadId).map { it.id }.toSet()
    val helper = SimpleContactsHelper(this)
    var messages = ArrayList<Message>()

    // Draft SMS rows, such as those saveSmsDraft writes, are left out.
    var selection = "${Sms.THREAD_ID} = ? AND ${Sms.TYPE} != ?"
    var selectionArgs = arrayOf(threadId.toString(), Sms.MESSAGE_TYPE_DRAFT.toString())
    // SMS dates are in milliseconds, so dateFrom is scaled up, e.g. 1500 becomes "1500000".
    if (dateFrom != -1) {
        selection += " AND ${Sms.DATE} < ?"
        selectionArgs += (dateFrom * 1000L).toString()
    }
    val smsProjection = arrayOf(Sms._ID, Sms.BODY, Sms.TYPE, Sms.ADDRESS, Sms.DATE, Sms.READ, Sms.SUBSCRIPTION_ID, Sms.STATUS)
    // The LIMIT rides in the sort-order string. SMS and MMS are each limited on their own, so up
    // to twice limit rows reach the trim below.
    contentResolver.query(Sms.CONTENT_URI, smsProjection, selection, selectionArgs, "${Sms.DATE} DESC LIMIT $limit")?.use {
        while (it.moveToNext()) {
            val type = it.getIntValue(Sms.TYPE)
            val address = it.getStringValue(Sms.ADDRESS)
            // Only received SMS get the sender's name and photo; sent ones keep empty strings.
            val received = type == Sms.MESSAGE_TYPE_INBOX
            messages.add(
                Message(
                    it.getLongValue(Sms._ID), it.getStringValue(Sms.BODY), type, it.getIntValue(Sms.STATUS), participants,
                    (it.getLongValue(Sms.DATE) / 1000).toInt(), it.getIntValue(Sms.READ) == 1, threadId, false, null, address,
                    if (received) helper.getNameFromPhoneNumber(address) else "",
                    if (received) helper.getPhotoUriFromPhoneNumber(address) else "", it.getIntValue(Sms.SUBSCRIPTION_ID)
                )
            )
        }
    }

    // MMS rows use MESSAGE_BOX rather than TYPE, and the drafts box is excluded.
    selection = "${Mms.THREAD_ID} = ? AND ${Mms.MESSAGE_BOX} != ?"
    selectionArgs = arrayOf(threadId.toString(), Mms.MESSAGE_BOX_DRAFTS.toString())
    // MMS dates are already in seconds, so dateFrom is passed unscaled.
    if (dateFrom != -1) {
        selection += " AND ${Mms.DATE} < ?"
        selectionArgs += dateFrom.toString()
    }
    val mmsProjection = arrayOf(Mms._ID, Mms.DATE, Mms.READ, Mms.MESSAGE_BOX, Mms.SUBSCRIPTION_ID, Mms.STATUS)
    contentResolver.query(Mms.CONTENT_URI, mmsProjection, selection, selectionArgs, "${Mms.DATE} DESC LIMIT $limit")?.use {
        while (it.moveToNext()) {
            val id = it.getLongValue(Mms._ID)
            val box = it.getIntValue(Mms.MESSAGE_BOX)
            // Each MMS costs a part query, and each received one also an address query, so the
            // cost grows with the number of rows.
            val attachment = getMmsAttachment(id, getImagesOnly)
            val sender = if (box == Mms.MESSAGE_BOX_INBOX) getMmsSender(id) else ""
            messages.add(
                Message(
                    id, attachment.text, box, it.getIntValue(Mms.STATUS), participants, it.getLongValue(Mms.DATE).toInt(),
                    it.getIntValue(Mms.READ) == 1, threadId, true, attachment, sender,
                    if (sender.isNotEmpty()) helper.getNameFromPhoneNumber(sender) else "",
                    if (sender.isNotEmpty()) helper.getPhotoUriFromPhoneNumber(sender) else "", it.getIntValue(Mms.SUBSCRIPTION_ID)
                )
            )
        }
    }

    // Recycled ids are dropped before trimming, so they do not use up the limit. With 50 SMS and
    // 50 MMS and a limit of 50, only the 50 newest of the merged list remain.
    messages = messages.filter { it.id !in recycled }.sortedByDescending { it.date }.take(limit).toMutableList() as ArrayList<Message>
    // Scheduled messages are added after the trim, so they never count against the limit.
    if (includeScheduledMessages) {
        messages.addAll(messagesDB.getScheduledThreadMessages(threadId))
    }
    // The result is ordered oldest first.
    messages.sortBy { it.date }
    return messages
}

/** The text and the other parts of an MMS message. */
private fun Context.getMmsAttachment(id: Long, getImagesOnly: Boolean): MessageAttachment {
    // Text starts empty and grows part by part.
    val attachment = MessageAttachment(id, "", ArrayList())
    // Part rows of every MMS live under this table, filtered below by MSG_ID.
    val uri = Uri.parse("${Mms.CONTENT_URI}/part")
    contentResolver.query(uri, arrayOf(Mms.Part._ID, Mms.Part.CONTENT_TYPE, Mms.Part.TEXT, Mms.Part.NAME), "${Mms.Part.MSG_ID} = ?", arrayOf(id.toString()), null)?.use {
        while (it.moveToNext()) {
            val mimetype = it.getStringValue(Mms.Part.CONTENT_TYPE)
            when {
                // Several text parts are concatenated with no separator between them.
                mimetype == "text/plain" -> attachment.text += it.getStringValue(Mms.Part.TEXT)
                // The SMIL layout part is neither text nor an attachment, so it is ignored.
                mimetype == "application/smil" -> {}
                // Any other part becomes an attachment, or only image parts when getImagesOnly is
                // set. The part's own uri is built from the part id, and both size slots are left
                // at 0.
                !getImagesOnly || mimetype.startsWith("image/") -> {
                    val partId = it.getLongValue(Mms.Part._ID)
                    attachment.attachments.add(Attachment(partId, id, "$uri/$partId", mimetype, 0, 0, it.getStringValue(Mms.Part.NAME)))
                }
            }
        }
    }
    return attachment
}

/** The From address of a received MMS message. */
private fun Context.getMmsSender(id: Long): String {
    // The address rows of this one message.
    val uri = Uri.parse("${Mms.CONTENT_URI}/$id/addr")
    // Only the first row matching the address type is used; when none matches, an empty string is
    // returned.
    contentResolver.query(uri, arrayOf(Mms.Addr.ADDRESS), "${Mms.Addr.TYPE} = ?", arrayOf("137"), null)?.use {
        if (it.moveToFirst()) {
            return it.getStringValue(Mms.Addr.ADDRESS)
        }
    }
    return ""
}

/** The phone's thread for exactly these addresses, created when there is none; 0 when it can't be had. */
fun Context.getThreadId(addresses: Set<String>): Long {
    // Any exception from the platform call is turned into 0, so callers must treat 0 as "no
    // thread".
    return try {
        Threads.getOrCreateThreadId(this, addresses)
    } catch (e: Exception) {
        0L
    }
}

/**
 * Stores a conversation for a thread that only holds scheduled messages, so it shows in the list.
 */
fun Context.createTemporaryThread(message: Message, threadId: Long, conversation: Conversation?) {
    // Every number of every participant counts, so one contact with two numbers already marks the
    // conversation as a group.
    val numbers = message.participants.flatMap { contact -> contact.phoneNumbers.map { it.normalizedNumber } }
    val helper = SimpleContactsHelper(this)
    // A custom title from the existing conversation wins over the joined participant names.
    val title = if (conversation != null && conversation.usesCustomTitle) {
        conversation.title
    } else {
        message.participants.joinToString { it.name }
    }
    val photoUri = if (numbers.size == 1) helper.getPhotoUriFromPhoneNumber(numbers.first()) else ""
    // The conversation is stored as read and flagged isScheduled, which
    // updateLastConversationMessage and clearExpiredScheduledMessages check before deleting it.
    val temporary = Conversation(
        threadId, message.body, message.date, true, title, photoUri, numbers.size > 1, numbers.firstOrNull() ?: "",
        isScheduled = true, usesCustomTitle = conversation?.usesCustomTitle == true
    )
    conversationsDB.insertOrUpdate(temporary)
}

/**
 * Stores the conversation, keeping the custom title and the archived state of the stored one.
 */
fun Context.insertOrUpdateConversation(
    conversation: Conversation,
    cachedConv: Conversation? = conversationsDB.getConversationWithThreadId(conversation.threadId)
) {
    // The default cachedConv is a database read done on the caller's thread; passing it in skips
    // that read.
    var updated = conversation
    if (cachedConv != null) {
        if (cachedConv.usesCustomTitle) {
            updated = updated.copy(title = cachedConv.title, usesCustomTitle = true)
        }
        // The archived state always comes from the stored row, even when the new one differs.
        updated = updated.copy(isArchived = cachedConv.isArchived)
    }
    conversationsDB.insertOrUpdate(updated)
}

/** Refreshes a stored conversation from the phone's thread after its messages changed. */
fun Context.updateLastConversationMessage(threadId: Long) {
    // Empty when the thread is gone, has no messages, or holds a blocked number.
    val conversation = getConversations(threadId).firstOrNull()
    if (conversation != null) {
        insertOrUpdateConversation(conversation)
    } else if (conversationsDB.getConversationWithThreadId(threadId)?.isScheduled != true) {
        conversationsDB.deleteThreadId(threadId)
    }
}

fun Context.renameConversation(conversation: Conversation, newTitle: String): Conversation {
    // usesCustomTitle is set so that later refreshes in insertOrUpdateConversation keep this
    // title.
    val renamed = conversation.copy(title = newTitle, usesCustomTitle = true)
    conversationsDB.insertOrUpdate(renamed)
    return renamed
}

fun Context.updateConversationArchivedStatus(threadId: Long, archived: Boolean) {
    conversationsDB.updateArchivedStatus(threadId, archived)
}

/** Deletes every archived conversation, then calls back off the main thread. */
fun Context.removeAllArchivedConversations(callback: (() -> Unit)? = null) {
    // Every deletion touches the provider and the database, so the loop runs in the background;
    // the callback comes after the last one.
    ensureBackgroundThread {
        for (conversation in conversationsDB.getAllArchived(this)) {
            deleteConversation(conversation.threadId)
        }
        callback?.invoke()
    }
}

fun Context.markThreadMessagesRead(threadId: Long) {
    val values = ContentValues().apply {
        put(Sms.READ, 1)
        put(Sms.SEEN, 1)
    }
    // The same values go to SMS and MMS because the read, seen and thread_id column names are
    // shared by both tables.
    for (uri in arrayOf(Sms.CONTENT_URI, Mms.CONTENT_URI)) {
        // Only rows still unread are touched; the cache is updated after the provider.
        contentResolver.update(uri, values, "${Sms.THREAD_ID} = ? AND ${Sms.READ} = ?", arrayOf(threadId.toString(), "0"))
    }
    messagesDB.markThreadRead(threadId)
}

fun Context.markThreadMessagesUnread(threadId: Long) {
    val values = ContentValues().apply {
        put(Sms.READ, 0)
        put(Sms.SEEN, 0)
    }
    for (uri in arrayOf(Sms.CONTENT_URI, Mms.CONTENT_URI)) {
        // The mirror of the read case: only rows marked read are changed.
        contentResolver.update(uri, values, "${Sms.THREAD_ID} = ? AND ${Sms.READ} = ?", arrayOf(threadId.toString(), "1"))
    }
    messagesDB.markThreadUnread(threadId)
}

/** Deletes the thread with its messages from the phone and from the cache. */
fun Context.deleteConversation(threadId: Long) {
    // A failing provider delete is swallowed so that the cache below is still cleared.
    try {
        contentResolver.delete(Uri.withAppendedPath(Threads.CONTENT_URI, threadId.toString()), null, null)
    } catch (ignored: Exception) {
    }
    // The conversation, then its recycle-bin entries, then its cached messages are removed.
    conversationsDB.deleteThreadId(threadId)
    messagesDB.deleteThreadMessagesFromRecycleBin(threadId)
    messagesDB.deleteThreadMessages(threadId)
}

fun Context.deleteMessage(id: Long, isMMS: Boolean) {
    val uri = if (isMMS) Mms.CONTENT_URI else Sms.CONTENT_URI
    try {
        // The provider row is removed, then the id leaves both the recycle bin and the cache.
        contentResolver.delete(uri, "_id = ?", arrayOf(id.toString()))
    } catch (ignored: Exception) {
    }
    messagesDB.deleteFromRecycleBin(id)
    messagesDB.delete(id)
}

fun Context.moveMessageToRecycleBin(id: Long) {
    // The entry is stamped in milliseconds; getMessages hides the id from then on.
    messagesDB.insertRecycleBinEntry(RecycleBinMessage(id, System.currentTimeMillis()))
}

fun Context.restoreMessageFromRecycleBin(id: Long) {
    // Removing the entry is enough to make getMessages show the message again.
    messagesDB.deleteFromRecycleBin(id)
}

fun Context.restoreAllMessagesFromRecycleBinForConversation(threadId: Long) {
    messagesDB.deleteThreadMessagesFromRecycleBin(threadId)
}

/**
 * At most once a day, deletes for good the messages that have sat in the recycle bin for 30 days.
 */
fun Context.checkAndDeleteOldRecycleBinMessages(callback: (() -> Unit)? = null) {
    val now = System.currentTimeMillis()
    // Runs at most once per 24 hours. The time is stored before the work, so a pass that fails
    // waits a full day.
    if (config.useRecycleBin && config.lastRecycleBinCheck < now - 24 * 60 * 60 * 1000L) {
        config.lastRecycleBinCheck = now
        ensureBackgroundThread {
            // The cutoff is now minus 30 days, which is 2,592,000,000 ms; each older entry is
            // deleted from the provider and the cache.
            for (message in messagesDB.getOldRecycleBinMessages(now - RECYCLE_BIN_MESSAGES_DAYS)) {
                deleteMessage(message.id, message.isMMS)
            }
            callback?.invoke()
        }
    }
}

fun Context.deleteScheduledMessage(messageId: Long) {
    messagesDB.delete(messageId)
}

fun Context.updateScheduledMessagesThreadId(messages: List<Message>, newThreadId: Long) {
    // Each message is written again with only its threadId changed.
    for (message in messages) {
        messagesDB.insertOrUpdate(message.copy(threadId = newThreadId))
    }
}

/**
 * Deletes the scheduled messages whose time has passed (of messagesToDelete, else of the thread),
 * and a temporary conversation left with no message.
 */
fun Context.clearExpiredScheduledMessages(threadId: Long, messagesToDelete: List<Message>? = null) {
    // When no list is passed, the thread's scheduled messages are read from the cache.
    val messages = messagesToDelete ?: messagesDB.getScheduledThreadMessages(threadId)
    val now = System.currentTimeMillis()
    try {
        // Only scheduled messages whose millis() is already in the past are deleted.
        messages.filter { it.isScheduled && it.millis() < now }.forEach { messagesDB.delete(it.id) }
        // A temporary conversation left with no cached messages is removed as well.
        if (conversationsDB.getConversationWithThreadId(threadId)?.isScheduled == true && messagesDB.getThreadMessages(threadId).isEmpty()) {
            conversationsDB.deleteThreadId(threadId)
        }
    } catch (ignored: Exception) {
    }
}

/** Keeps one draft per thread in the phone's store. */
fun Context.saveSmsDraft(body: String, threadId: Long) {
    // The old draft is removed first, so a thread keeps one draft at most.
    deleteSmsDraft(threadId)
    val values = ContentValues().apply {
        put(Sms.BODY, body)
        put(Sms.DATE, System.currentTimeMillis())
        put(Sms.TYPE, Sms.MESSAGE_TYPE_DRAFT)
        put(Sms.THREAD_ID, threadId)
    }
    try {
        // A failed insert is swallowed; the draft is then simply lost.
        contentResolver.insert(Sms.CONTENT_URI, values)
    } catch (ignored: Exception) {
    }
}

fun Context.getSmsDraft(threadId: Long): String? {
    val selection = "${Sms.TYPE} = ? AND ${Sms.THREAD_ID} = ?"
    val selectionArgs = arrayOf(Sms.MESSAGE_TYPE_DRAFT.toString(), threadId.toString())
    try {
        // If several drafts exist, the newest one is returned.
        contentResolver.query(Sms.CONTENT_URI, arrayOf(Sms.BODY), selection, selectionArgs, "${Sms.DATE} DESC")?.use {
            if (it.moveToFirst()) {
                return it.getStringValue(Sms.BODY)
            }
        }
    } catch (ignored: Exception) {
    }
    // Null both when there is no draft and when the query failed.
    return null
}

fun Context.deleteSmsDraft(threadId: Long) {
    val selection = "${Sms.TYPE} = ? AND ${Sms.THREAD_ID} = ?"
    try {
        contentResolver.delete(Sms.CONTENT_URI, selection, arrayOf(Sms.MESSAGE_TYPE_DRAFT.toString(), threadId.toString()))
    } catch (ignored: Exception) {
    }
}

/** Calls back, off the main thread, with the contact that has this number, or null. */
fun Context.getContactFromAddress(address: String, callback: (SimpleContact?) -> Unit) {
    ensureBackgroundThread {
        // Loads all available contacts and keeps the first one that has the address, or null.
        SimpleContactsHelper(this).getAvailableContacts(false) { contacts ->
            callback(contacts.firstOrNull { it.doesHavePhoneNumber(address) })
        }
    }
}

/**
 * The launcher badge counts the message notifications: those of conversations read since are
 * taken away.
 */
fun Context.updateUnreadCountBadge(conversations: List<Conversation>) {
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    for (conversation in conversations) {
        if (conversation.read) {
            // The notification id is threadId.hashCode(); for a Long that fits in an Int this is
            // the id itself, e.g. thread 42 gives 42.
            notificationManager.cancel(conversation.threadId.hashCode())
        }
    }
}
