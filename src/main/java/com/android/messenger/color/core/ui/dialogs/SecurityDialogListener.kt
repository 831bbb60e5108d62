package com.android.messenger.color.core.ui.dialogs

/** Told how an app-lock check ended: the hash entered, the protection type and success. */
interface SecurityDialogListener {
    fun securityCallback(hash: String, type: Int, success: Boolean)
}
