/*
 * Opens a mail app with the support address, subject and body filled in, from a coroutine in the
 * sheet's lifecycle scope. Any failure, including no mail app being installed, is ignored.
 */
package com.android.messenger.color.app.fragments.rate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun RatingBottomSheet.mailToUs(subject: String) {
    lifecycleScope.launch {
        try {
            val uriText =
                "mailto:" + "support@mail.example" + "?subject=" + Uri.encode("Feed back for $subject") +
                        "&body=" + Uri.encode("Please write your opinion in here: ")

            // SENDTO with a mailto URI matches only mail handlers. Uri.encode turns spaces into
            // %20.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse(uriText)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // no app can handle the mail intent; ignored
            }
        } catch (e: java.lang.Exception) {
            // failures while building or sending the intent are ignored
        }
    }
}
