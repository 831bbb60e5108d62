/*
 * Activity helpers for the keyboard, for building and showing dialogs, and for starting other apps
 * through intents. The dialogs of the app build an AlertDialog.Builder, then pass it with their
 * view to setupDialogStuff, which shows the dialog and hands it back so buttons can be wired. Each
 * intent helper catches ActivityNotFoundException and shows a toast instead of failing.
 */
package com.android.messenger.color.core.ui.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.resources2.StringIds

// Activity helpers of the app's screens: keyboard, dialogs and outgoing intents.

fun Activity.hideKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // When nothing has focus, a new view stands in so the call still has a view to take a token
    // from.
    inputMethodManager.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    currentFocus?.clearFocus()
}

fun Activity.showKeyboard(et: EditText) {
    // Focus comes first, since the input method shows for the focused view.
    et.requestFocus()
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
}

fun Activity.getAlertDialogBuilder(): AlertDialog.Builder = AlertDialog.Builder(this)

/**
 * Puts the view into the dialog the builder makes, shows it unless the activity is going away,
 * then hands the shown dialog to the callback.
 */
fun Activity.setupDialogStuff(
    view: View,
    dialog: AlertDialog.Builder,
    titleId: Int = 0,
    callback: ((alertDialog: AlertDialog) -> Unit)? = null
) {
    // On a dying activity nothing is shown and the callback never runs, so callers that keep the
    // dialog from the callback keep null.
    if (isDestroyed || isFinishing) return
    dialog.setView(view)
    // A titleId of 0 keeps any title the builder already has, as in ConfirmationDialog.
    if (titleId != 0) dialog.setTitle(titleId)
    dialog.create().apply {
        // The dialog is shown before the callback, because its buttons exist only after show and
        // callers look them up.
        show()
        callback?.invoke(this)
    }
}

fun Activity.launchViewIntent(uri: Uri, mimetype: String?, filename: String?) {
    // The read grant lets the viewer open a content uri of the app, such as one from getMyFileUri.
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(uri, mimetype)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        .putExtra(Intent.EXTRA_TITLE, filename)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        toast(StringIds.no_app_found)
    }
}

fun Activity.dialNumber(phoneNumber: String, callback: (() -> Unit)? = null) {
    val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))
    try {
        startActivity(intent)
        // The callback runs only when the dialer actually started.
        callback?.invoke()
    } catch (e: ActivityNotFoundException) {
        toast(StringIds.no_app_found)
    }
}

fun Activity.sendEmailIntent(recipient: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", recipient, null))
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        toast(StringIds.no_app_found)
    }
}

/**
 * The caller may pass its own message for when no app can take the intent.
 */
fun Activity.launchActivityForResult(intent: Intent, requestCode: Int, error: Int = StringIds.no_app_found) {
    try {
        startActivityForResult(intent, requestCode)
    } catch (e: ActivityNotFoundException) {
        toast(error)
    }
}

fun Activity.launchViewContactIntent(uri: Uri) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (e: ActivityNotFoundException) {
        toast(StringIds.no_app_found)
    }
}
