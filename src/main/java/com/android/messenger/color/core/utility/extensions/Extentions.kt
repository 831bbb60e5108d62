/*
 * Kotlin extension helpers for Android UI and system chores. They cover toasts, collecting
 * StateFlow only while the owner is at least STARTED, and permission and connectivity checks.
 * Others open wireless settings, throttle repeat clicks, loop a muted video, show a custom
 * snackbar pinned to the top of the screen, and set system bar colors and icon tint. The functions
 * work on their own, and only isCheckNetwork shares logic, through a private ConnectivityManager
 * helper.
 */
package com.android.messenger.color.core.utility.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import resources.R

/**
 * Uses the fragment's nullable context, so call it only while the fragment is attached.
 */
fun Fragment.showToast(msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

fun Fragment.showToast(resId: Int) {
    Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}

fun Context.showToast(resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

fun Context.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * Collects only while the owner is at least STARTED. Collection is cancelled on stop and restarted
 * on start, and then the StateFlow re-delivers its current value. The returned job ends it for good.
 */
fun <T> StateFlow<T>.collectWhenActive(
    lifecycleOwner: LifecycleOwner, isCollectLatest: Boolean = true, onCollected: suspend (T) -> Unit
): Job {
    // Launching in lifecycleScope cancels the whole job when the owner is destroyed, even if the
    // caller never cancels it.
    return lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest cancels a still-running onCollected when a newer value arrives, while
            // collect finishes each call before taking the next value.
            if (isCollectLatest) collectLatest(onCollected) else collect { onCollected(it) }
        }
    }
}

/**
 * Only reports the current grant and never asks the user for it.
 */
fun Context.hadCalendarPermission(): Boolean {
    return checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
}

fun Context.hadStoragePermission(): Boolean {
    return checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
}

fun Context.isCheckNetwork(): Boolean {
    val connectivityManager = ContextCompat.getSystemService(this, ConnectivityManager::class.java)
    // Returns false when the system service cannot be obtained.
    return connectivityManager?.isCurrentlyConnected() ?: false
}

/**
 * False when there is no active network or its capabilities are unknown. True means the network
 * offers internet, not that a request will succeed.
 */
private fun ConnectivityManager.isCurrentlyConnected(): Boolean {
    return activeNetwork?.let { network ->
        getNetworkCapabilities(network)?.let { capabilities ->
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
    } ?: false
}

fun Context.openNetwork() {
    // Any failure to launch settings, such as no matching activity, is swallowed, so the call then
    // does nothing.
    try {
        val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
        // Needed because the receiver may be a non-Activity context, which cannot start an
        // activity without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (e: Exception) {
    }
}

fun View.setDebouncedClickListener(debounceInterval: Long = 1000L, onClick: (View) -> Unit) {
    // Each call captures its own timer, so each listener throttles separately.
    var lastClickTime = 0L
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // Strictly greater: with 1000 ms, a tap exactly 1000 ms later is dropped and one at 1001
        // ms runs. The first tap always passes because the start value is 0.
        if (currentTime - lastClickTime > debounceInterval) {
            onClick(it)
            // Set only for accepted taps, so ignored taps do not extend the wait.
            lastClickTime = currentTime
        }
    }
}

fun VideoView.setVideoView(s: String?) {
    setVideoURI(Uri.parse(s))
    // Loop the video silently
    setOnPreparedListener { mp ->
        mp.isLooping = true
        mp.setVolume(0f, 0f)
    }
    start()
}

fun Context.showSnackBarNotification(view: View, message: String, @DrawableRes drawableRes: Int? = null, @ColorInt drawableBgTintColor: Int? = null) {
    // Default text stays empty because the inflated custom view supplies the visible content.
    val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)
    val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
    val customSnackView = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.layout_snackbar_notification, null)
    //Initialize snack bar text and label
    val tvTitle = customSnackView.findViewById<TextView>(R.id.snackbar_text)
    val ivSnackBarClose = customSnackView.findViewById<ImageView>(R.id.iv_close)
    //change snack bar bg color
    drawableBgTintColor?.let {
        // Without a color, the layout keeps its own background.
        customSnackView.backgroundTintList = ColorStateList.valueOf(drawableBgTintColor)
    }
    tvTitle.text = message
    //add the custom snack bar layout to snackbar layout
    snackbarLayout.addView(customSnackView)
    //Hide default snake-bar background
    snackbar.view.setBackgroundColor(Color.TRANSPARENT)
    val params = snackbar.view.layoutParams as FrameLayout.LayoutParams
    val topMargin = resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)
    params.setMargins(0, topMargin, 0, 0) // Left, Top, Right, Bottom
    // Moves the snackbar from its default bottom position to the top center, below the top margin.
    params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
    drawableRes?.let {
        customSnackView.findViewById<ImageView>(R.id.iv_snackbar).setImageResource(drawableRes)
    }
    // Reassigning the params makes the margin and gravity changes take effect.
    snackbar.view.layoutParams = params
    snackbar.show()
    ivSnackBarClose.setOnClickListener {
        snackbar.dismiss()
    }
}

fun Activity.updateStatusBarColor(@ColorInt color: Int) {
    window?.statusBarColor = color
}

fun Activity.updateStatusBarAppearanceColor(isStatusBarLight: Boolean) {
    // True gives dark status bar icons for a light background.
    window?.apply { WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = isStatusBarLight }
}

fun Activity.updateNavigationBarColor(@ColorInt color: Int) {
    window?.navigationBarColor = color
}

fun Activity.updateNavigationBarAppearanceColor(isNavigationBarLight: Boolean) {
    window?.apply { WindowInsetsControllerCompat(this, decorView).isAppearanceLightNavigationBars = isNavigationBarLight }
}
