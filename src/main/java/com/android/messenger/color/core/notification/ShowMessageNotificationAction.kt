/*
 * When invoked, loads the non-archived conversations, newest first, and publishes them as
 * shortcuts along with the conversation id as a string; a missing permission or a failed load
 * publishes an empty list.
 */
package com.android.messenger.color.core.notification

import com.android.messenger.color.app.extensions.conversationsDB

import com.android.messenger.color.core.ui.extensions.hasPermission

private class ShowMessageNotificationAction(
    private val helper: NotificationHelper,
    private val conversationId: Long
) : () -> Unit {
    override fun invoke() {
        val context = helper.context
        val all = if (context.hasPermission(13)) {
            try {
                ArrayList(context.conversationsDB.getNonArchived(context))
            } catch (e: Exception) {
                ArrayList()
            }
        } else {
            emptyList()
        }

        val list = all.sortedByDescending { it.date }
        helper.publishShortcuts(conversationId.toString(), list)
    }
}
