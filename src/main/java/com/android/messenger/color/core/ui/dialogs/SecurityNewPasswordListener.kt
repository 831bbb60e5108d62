package com.android.messenger.color.core.ui.dialogs

/** Told which protection type a confirmed password change is for. */
interface SecurityNewPasswordListener {
    fun securityCallback(type: Int)
}
