package com.android.messenger.color.core.utility.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Event
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.PhoneLookup
import android.provider.MediaStore
import android.widget.ImageView
import com.android.messenger.color.core.models.PhoneNumber
import com.android.messenger.color.core.models.SimpleContact
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlin.math.abs

/**
 * Reads the phone's contacts (ContactsContract) for the messenger: the contacts with numbers, the
 * name and photo behind a number, and the round letter icon shown when there is no photo.
 */
class SimpleContactsHelper(val context: Context) {

    /**
     * Contacts that have at least one number, by name; favoritesOnly keeps starred ones. The
     * callback runs on the calling thread.
     */
    fun getAvailableContacts(favoritesOnly: Boolean, callback: (ArrayList<SimpleContact>) -> Unit) {
        val contacts = LinkedHashMap<Int, SimpleContact>()
        val selection = "${Data.MIMETYPE} = ?" + if (favoritesOnly) " AND ${Data.STARRED} = 1" else ""
        context.contentResolver.query(
            Data.CONTENT_URI,
            arrayOf(Data.RAW_CONTACT_ID, Data.CONTACT_ID, StructuredName.DISPLAY_NAME, Data.PHOTO_THUMBNAIL_URI),
            selection, arrayOf(StructuredName.CONTENT_ITEM_TYPE), null
        )?.use {
            while (it.moveToNext()) {
                val rawId = it.getInt(0)
                contacts[rawId] = SimpleContact(
                    rawId, it.getInt(1), it.getString(2) ?: "", it.getString(3) ?: "",
                    ArrayList(), ArrayList(), ArrayList()
                )
            }
        }
        context.contentResolver.query(
            Phone.CONTENT_URI,
            arrayOf(Data.RAW_CONTACT_ID, Phone.NUMBER, Phone.NORMALIZED_NUMBER, Phone.TYPE, Phone.LABEL, Phone.IS_PRIMARY),
            null, null, null
        )?.use {
            while (it.moveToNext()) {
                val number = it.getString(1) ?: continue
                val normalized = it.getString(2) ?: number
                contacts[it.getInt(0)]?.phoneNumbers?.add(
                    PhoneNumber(number, it.getInt(3), it.getString(4) ?: "", normalized, it.getInt(5) != 0)
                )
            }
        }
        context.contentResolver.query(
            Data.CONTENT_URI, arrayOf(Data.RAW_CONTACT_ID, Event.START_DATE, Event.TYPE),
            "${Data.MIMETYPE} = ?", arrayOf(Event.CONTENT_ITEM_TYPE), null
        )?.use {
            while (it.moveToNext()) {
                val contact = contacts[it.getInt(0)] ?: continue
                val date = it.getString(1) ?: continue
                when (it.getInt(2)) {
                    Event.TYPE_BIRTHDAY -> contact.birthdays.add(date)
                    Event.TYPE_ANNIVERSARY -> contact.anniversaries.add(date)
                }
            }
        }
        val result = contacts.values.filter { it.phoneNumbers.isNotEmpty() }
            .sortedBy { it.name.lowercase() }
        callback(ArrayList(result))
    }

    /** The name of the contact with this number, or the number itself when none has it. */
    fun getNameFromPhoneNumber(number: String): String {
        return lookup(number, PhoneLookup.DISPLAY_NAME) ?: number
    }

    /** The photo of the contact with this number, or "" when there is none. */
    fun getPhotoUriFromPhoneNumber(number: String): String {
        return lookup(number, PhoneLookup.PHOTO_URI) ?: ""
    }

    private fun lookup(number: String, column: String): String? {
        if (number.isEmpty()) {
            return null
        }
        val uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        return try {
            context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    /** The lookup key of the contact a raw contact belongs to, as "lookupKey/contactId". */
    fun getContactLookupKey(rawId: String): String {
        context.contentResolver.query(
            Data.CONTENT_URI, arrayOf(Data.LOOKUP_KEY, Data.CONTACT_ID), "${Data.RAW_CONTACT_ID} = ?", arrayOf(rawId), null
        )?.use {
            if (it.moveToFirst()) {
                return "${it.getString(0)}/${it.getLong(1)}"
            }
        }
        return ""
    }

    /** A round icon with the name's first letter, in a colour picked from the name. */
    fun getContactLetterIcon(name: String): Bitmap {
        val size = 128
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val circle = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = LETTER_BACKGROUNDS[abs(name.hashCode()) % LETTER_BACKGROUNDS.size]
        }
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, circle)
        val letter = name.trim().firstOrNull { it.isLetterOrDigit() }?.uppercase() ?: ""
        val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = size / 2f
            textAlign = Paint.Align.CENTER
        }
        canvas.drawText(letter, size / 2f, size / 2f - (text.descent() + text.ascent()) / 2, text)
        return bitmap
    }

    /**
     * The photo at path scaled to size, else the letter icon of name; null when there is neither.
     */
    fun getContactImage(path: String, name: String, size: Int): Bitmap? {
        if (path.isNotEmpty()) {
            try {
                @Suppress("DEPRECATION")
                val photo = MediaStore.Images.Media.getBitmap(context.contentResolver, Uri.parse(path))
                return Bitmap.createScaledBitmap(photo, size, size, true)
            } catch (ignored: Exception) {
            }
        }
        return if (name.isNotEmpty()) Bitmap.createScaledBitmap(getContactLetterIcon(name), size, size, true) else null
    }

    /** Shows the photo at path round in the view, with the letter icon until it loads or when it fails. */
    fun loadContactImage(path: String, imageView: ImageView, placeholderName: String, placeholderImage: Drawable? = null) {
        val placeholder = placeholderImage ?: BitmapDrawable(context.resources, getContactLetterIcon(placeholderName))
        if (path.isEmpty()) {
            imageView.setImageDrawable(placeholder)
            return
        }
        Glide.with(context)
            .load(path)
            .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
            .into(imageView)
    }

    companion object {
        private val LETTER_BACKGROUNDS = intArrayOf(
            0xFFE57373.toInt(), 0xFF64B5F6.toInt(), 0xFF81C784.toInt(), 0xFFFFB74D.toInt(),
            0xFFBA68C8.toInt(), 0xFF4DB6AC.toInt(), 0xFFF06292.toInt(), 0xFF7986CB.toInt()
        )
    }
}
