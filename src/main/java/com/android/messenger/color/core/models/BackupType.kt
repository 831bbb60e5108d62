/*
 * Backup kinds that kotlinx.serialization encodes as lowercase "sms" and "mms".
 */
package com.android.messenger.color.core.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BackupType {
    @SerialName("sms")
    SMS,

    @SerialName("mms")
    MMS
}
