package com.android.messenger.color.app.fragments.thread

import android.provider.BlockedNumberContract
import com.android.messenger.color.core.models.BlockedNumber

/**
 * Takes the number off the phone's block list (off the main thread) and reads the thread again.
 */
internal class UnblockNumberAction(
    private val fragment: ThreadFragment,
    private val blockedNumber: BlockedNumber,
) : () -> Unit {
    override fun invoke() {
        val context = fragment.context ?: return
        BlockedNumberContract.unblock(context, blockedNumber.number)
        fragment.loadMessages()
    }
}
