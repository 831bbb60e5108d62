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
