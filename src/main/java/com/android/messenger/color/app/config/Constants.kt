package com.android.messenger.color.app.config

import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.models.Events
import org.greenrobot.eventbus.EventBus
import kotlin.random.Random

/**
 * Tells the conversation list to reload: action 1 updates the given conversation in place, action
 * 2 removes it.
 */
fun postRefreshMessages(action: Int = 1, conversation: Conversation? = null) {
    EventBus.getDefault().post(Events.RefreshMessages(action, conversation))
}

/** An id for a scheduled message or a temporary thread, far above the phone store's ids. */
fun generateRandomId(): Long = System.currentTimeMillis() * 1000 + Random.nextInt(1000)

/** The same for a thread known by its id only, as the thread screen posts it. */
fun postRefreshMessages(action: Int, threadId: Long) {
    postRefreshMessages(action, Conversation(threadId, "", 0, true, "", "", false, ""))
}

const val FONT_SIZE_SMALL = 0
const val FONT_SIZE_MEDIUM = 1
const val FONT_SIZE_LARGE = 2
const val FONT_SIZE_EXTRA_LARGE = 3

/** lockScreenVisibilitySetting: what a message notification shows. */
const val LOCK_SCREEN_SENDER_MESSAGE = 1
const val LOCK_SCREEN_SENDER = 2
const val LOCK_SCREEN_NOTHING = 3

const val FILE_SIZE_NONE = -1L
const val FILE_SIZE_100_KB = 102_400L
const val FILE_SIZE_200_KB = 204_800L
const val FILE_SIZE_300_KB = 307_200L
const val FILE_SIZE_600_KB = 614_400L
const val FILE_SIZE_1_MB = 1_048_576L
const val FILE_SIZE_2_MB = 2_097_152L
