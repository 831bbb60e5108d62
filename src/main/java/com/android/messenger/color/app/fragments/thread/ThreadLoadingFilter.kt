package com.android.messenger.color.app.fragments.thread

import com.android.messenger.color.core.database.messages.entities.ThreadItem

/** Picks the "loading older messages" row out of the list once every message is there. */
object ThreadLoadingFilter : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = item is ThreadItem.ThreadLoading
}
