package com.android.messenger.color.app.receivers

import android.content.Context
import android.content.Intent
import android.provider.Telephony
import com.android.internal.telephony.GsmAlphabet
import com.android.mms.transaction.PushReceiver
import com.google.android.mms.pdu_alt.CharacterSets
import com.google.android.mms.pdu_alt.EncodedStringValue
import com.google.android.mms.pdu_alt.PduBody
import com.google.android.mms.pdu_alt.PduComposer
import com.google.android.mms.pdu_alt.PduHeaders
import com.google.android.mms.pdu_alt.PduPart
import com.google.android.mms.pdu_alt.SendReq
import java.io.ByteArrayOutputStream

/**
 * SMS_DELIVER intents as the radio hands them to the default SMS app: one 3GPP SMS-DELIVER PDU
 * (GSM 7-bit text) from the given sender. For MMS, the WAP push of an MMS notice and the message
 * the carrier answers its download with.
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

    /**
     * WAP_PUSH_DELIVER of an m-notification-ind (an MMS from [sender] waits at [location]), sent as
     * the system does to the default SMS app's receiver.
     */
    fun mmsNoticeIntent(context: Context, sender: String, location: String): Intent {
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x8C.toByte(), 0x82.toByte())) // message type: notification-ind
        out.write(0x98) // transaction id
        out.write("T1\u0000".toByteArray())
        out.write(byteArrayOf(0x8D.toByte(), 0x92.toByte())) // MMS version 1.2
        val from = "$sender/TYPE=PLMN\u0000".toByteArray()
        out.write(byteArrayOf(0x89.toByte(), (from.size + 1).toByte(), 0x80.toByte())) // from, address present
        out.write(from)
        out.write(byteArrayOf(0x8A.toByte(), 0x80.toByte())) // message class: personal
        out.write(byteArrayOf(0x8E.toByte(), 0x02, 0x10, 0x00)) // message size: 4096
        out.write(byteArrayOf(0x88.toByte(), 0x05, 0x81.toByte(), 0x03, 0x09, 0x3A, 0x80.toByte())) // expiry: in 7 days
        out.write(0x83) // content location
        out.write("$location\u0000".toByteArray())
        return Intent(Telephony.Sms.Intents.WAP_PUSH_DELIVER_ACTION)
            .setClass(context, PushReceiver::class.java)
            .setType("application/vnd.wap.mms-message")
            .putExtra("data", out.toByteArray())
            .putExtra("subscription", 1)
    }

    /**
     * The m-retrieve-conf a download gets: [text] from [sender] to [recipient]. The library's
     * composer writes the same headers and body as a send-req, whose type octet is then changed.
     */
    fun retrieveConf(context: Context, sender: String, recipient: String, text: String): ByteArray {
        val req = SendReq()
        req.setFrom(EncodedStringValue(sender))
        req.addTo(EncodedStringValue(recipient))
        req.setDate(System.currentTimeMillis() / 1000)
        req.setBody(PduBody().apply {
            addPart(PduPart().apply {
                setContentType("text/plain".toByteArray())
                setCharset(CharacterSets.UTF_8)
                setContentLocation("text.txt".toByteArray())
                setData(text.toByteArray())
            })
        })
        return PduComposer(context, req).make().also { it[1] = PduHeaders.MESSAGE_TYPE_RETRIEVE_CONF.toByte() }
    }
}
