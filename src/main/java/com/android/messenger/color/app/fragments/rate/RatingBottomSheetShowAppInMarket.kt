/*
 * Opens this app's store listing from a coroutine in the sheet's lifecycle scope, trying the
 * market URI first.
 */
package com.android.messenger.color.app.fragments.rate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun RatingBottomSheet.showAppInMarket() {
    lifecycleScope.launch {
        try {
            // If no activity handles the market scheme, the ActivityNotFoundException catch opens
            // the same listing as a web page instead.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.app")
                )
            )
        } catch (e: ActivityNotFoundException) {
            // no store app installed, fall back to the web page
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
                )
            )
        }
    }
}
