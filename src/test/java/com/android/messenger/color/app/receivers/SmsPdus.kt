package com.android.messenger.color.app.receivers

import android.content.Intent
import android.provider.Telephony
import com.android.internal.telephony.GsmAlphabet
import java.io.ByteArrayOutputStream

/**
 * SMS_DELIVER intents as the radio hands them to the default SMS app: one 3GPP SMS-DELIVER PDU
 * (GSM 7-bit text) from the given sender.
 */
object SmsPdus {
    fun deliverIntent(sender: String, body: String): Intent =
        Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION)
            .putExtra("pdus", arrayOf<Any>(deliverPdu(sender, body)))
            .putExtra("format", "3gpp")
            .putExtra("subscription", 1)

    fun deliverPdu(sender: String, body: String): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(0x00) // no SMSC address
        out.write(0x04) // SMS-DELIVER, no more messages
        val international = sender.startsWith("+")
        val digits = sender.removePrefix("+")
        if (digits.all { it.isDigit() }) {
            out.write(digits.length)
            out.write(if (international) 0x91 else 0x81)
            val padded = if (digits.length % 2 == 1) digits + "F" else digits
            for (i in padded.indices step 2) {
                out.write((Character.digit(padded[i + 1], 16) shl 4) or Character.digit(padded[i], 16))
            }
        } else {
            // An alphanumeric sender id, packed as GSM 7-bit text.
            val packed = GsmAlphabet.stringToGsm7BitPacked(sender)
            out.write((sender.length * 7 + 3) / 4)
            out.write(0xD0)
            out.write(packed, 1, packed.size - 1)
        }
        out.write(0x00) // protocol id
        out.write(0x00) // GSM 7-bit alphabet
        out.write(byteArrayOf(0x62, 0x21, 0x71, 0x11, 0x23, 0x45, 0x00)) // timestamp 2026-12-17 11:32:54
        val user = GsmAlphabet.stringToGsm7BitPacked(body)
        out.write(user, 0, user.size) // the first byte is the length in septets
        return out.toByteArray()
    }
}
