package com.android.messenger.color.core.ui.extensions

import android.Manifest
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.ContactsContract
import android.provider.Settings
import android.text.format.DateFormat
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.android.messenger.color.core.utility.helpers.isOnMainThread

// Context helpers of the app's screens: toasts, permissions (by the app's permission ids),
// system services and settings.

fun Context.toast(id: Int, length: Int = Toast.LENGTH_SHORT) {
    toast(getString(id), length)
}

fun Context.toast(msg: String, length: Int = Toast.LENGTH_SHORT) {
    if (isOnMainThread()) {
        Toast.makeText(applicationContext, msg, length).show()
    } else {
        ContextCompat.getMainExecutor(this).execute { Toast.makeText(applicationContext, msg, length).show() }
    }
}

fun Context.showErrorToast(msg: String, length: Int = Toast.LENGTH_LONG) {
    toast(msg, length)
}

/** The runtime permission behind one of the app's permission ids. */
fun Context.getPermissionString(id: Int): String = when (id) {
    5 -> Manifest.permission.READ_CONTACTS
    13 -> Manifest.permission.READ_SMS
    14 -> Manifest.permission.SEND_SMS
    17 -> Manifest.permission.POST_NOTIFICATIONS
    else -> ""
}

fun Context.hasPermission(permId: Int): Boolean =
    ContextCompat.checkSelfPermission(this, getPermissionString(permId)) == PackageManager.PERMISSION_GRANTED

fun Context.hasAllPermissions(permIds: Collection<Int>): Boolean = permIds.all { hasPermission(it) }

fun Context.getNotificationManager(): NotificationManager =
    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

fun Context.openNotificationSettings() {
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.copyToClipboard(text: String) {
    val clip = ClipData.newPlainText(packageName, text)
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(clip)
}

/** joda-time pattern of the time of day, in the device's 12 or 24 hour form. */
fun Context.getTimeFormat(): String = if (DateFormat.is24HourFormat(this)) "HH:mm" else "hh:mm a"

/** False when the user turned animations off (animator duration scale 0). */
val Context.areSystemAnimationsEnabled: Boolean
    get() = Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) > 0f

/** The label of a phone number's type (mobile, work, ...), or the custom label it carries. */
fun Context.getPhoneNumberTypeText(type: Int, label: String): String =
    ContactsContract.CommonDataKinds.Phone.getTypeLabel(resources, type, label).toString()
