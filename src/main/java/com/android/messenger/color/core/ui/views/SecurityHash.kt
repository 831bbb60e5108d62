package com.android.messenger.color.core.ui.views

import java.security.MessageDigest

/** What the lock tabs keep of a PIN or pattern: its SHA-1, in hex. */
internal fun String.toSecurityHash(): String =
    MessageDigest.getInstance("SHA-1").digest(toByteArray()).joinToString("") { "%02x".format(it) }
