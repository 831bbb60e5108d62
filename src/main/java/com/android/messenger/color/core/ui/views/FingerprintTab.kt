/*
 * Lock-sheet page that listens to the fingerprint sensor while it is shown, through the older
 * fingerprint API. initTab stores the listener and starts listening. visibilityChanged stops any
 * scan and starts a new one when the tab is visible, and leaving the window stops the scan. With
 * no finger enrolled, it shows a link to the security settings and does not listen. A recognised
 * finger sends an empty hash with protection type 2 to the listener.
 */
package com.android.messenger.color.core.ui.views

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Toast
import androidx.biometric.auth.AuthPromptHost
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import app.resources2.ResourceIds
import app.resources2.StringIds
import com.android.messenger.color.core.ui.extensions.beVisibleIf
import com.android.messenger.color.core.ui.interfaces.HashListener
import com.android.messenger.color.core.ui.interfaces.SecurityTab

/**
 * Fingerprint page of the lock sheet (before Android R): listens to the fingerprint sensor while
 * shown. A recognised finger is handed to the listener as protection type 2 with an empty hash;
 * with no finger enrolled it offers the security settings.
 */
@Suppress("DEPRECATION")
class FingerprintTab(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), SecurityTab {
    private lateinit var hashListener: HashListener
    private lateinit var settingsView: MyTextView
    /**
     * Signal of the scan in progress, or null when none is running; cancelling it is how a scan is
     * stopped.
     */
    private var cancellationSignal: CancellationSignal? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        settingsView = findViewById(ResourceIds.fingerprint_settings)
        settingsView.setOnClickListener {
            context.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun initTab(
        requiredHash: String,
        listener: HashListener,
        scrollView: MyScrollView,
        biometricPromptHost: AuthPromptHost,
        showBiometricAuthentication: Boolean
    ) {
        hashListener = listener
        visibilityChanged(true)
    }

    override fun visibilityChanged(isVisible: Boolean) {
        // The earlier scan is always cancelled first, so repeated calls never leave two scans
        // running.
        cancellationSignal?.cancel()
        cancellationSignal = null
        if (!isVisible) return
        val manager = FingerprintManagerCompat.from(context)
        val enrolled = manager.hasEnrolledFingerprints()
        // When nothing is enrolled, the settings link shows, the label explains why, and no scan
        // starts.
        settingsView.beVisibleIf(!enrolled)
        findViewById<MyTextView>(ResourceIds.fingerprint_label)
            .setText(if (enrolled) StringIds.fingerprint else StringIds.no_fingerprints_registered)
        if (!enrolled) return
        val signal = CancellationSignal()
        cancellationSignal = signal
        manager.authenticate(null, 0, signal, object : FingerprintManagerCompat.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
                hashListener.receivedHash("", PROTECTION_FINGERPRINT)
            }

            // A finger that was read but not recognised only shows a toast, and the scan keeps
            // going.
            override fun onAuthenticationFailed() {
                Toast.makeText(context, StringIds.authentication_failed, Toast.LENGTH_SHORT).show()
            }

            override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
                // Only lockout gets a message; every other error, including the cancel sent
                // through cancellationSignal, ends the scan without one.
                if (errMsgId == android.hardware.fingerprint.FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                    Toast.makeText(context, StringIds.authentication_blocked, Toast.LENGTH_LONG).show()
                }
            }
        }, null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the sensor when the view leaves the window, so no scan outlives the screen.
        visibilityChanged(false)
    }

    companion object {
        const val PROTECTION_FINGERPRINT = 2
    }
}
