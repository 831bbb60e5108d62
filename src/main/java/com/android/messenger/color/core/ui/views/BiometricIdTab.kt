/*
 * Lock-sheet page that authenticates with the system's class 2 biometric prompt. initTab stores
 * the listener and the prompt host, and opens the prompt at once when asked to. The layout's
 * button can open the prompt again later. A success sends an empty hash with protection type 2 to
 * the listener. Other prompt outcomes get no handling here.
 */
package com.android.messenger.color.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.biometric.BiometricPrompt
import androidx.biometric.auth.AuthPromptCallback
import androidx.biometric.auth.AuthPromptHost
import androidx.biometric.auth.Class2BiometricAuthPrompt
import androidx.fragment.app.FragmentActivity
import app.resources2.ResourceIds
import app.resources2.StringIds
import com.android.messenger.color.core.ui.interfaces.HashListener
import com.android.messenger.color.core.ui.interfaces.SecurityTab

/**
 * Biometric page of the lock sheet (Android R and later): the system biometric prompt, opened by
 * the button or at once when asked. A recognised user is handed to the listener as protection
 * type 2 with an empty hash.
 */
class BiometricIdTab(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), SecurityTab {
    private lateinit var hashListener: HashListener
    /**
     * Both fields are set only in initTab, so a tap on the button before initTab makes these
     * lateinit reads throw.
     */
    private lateinit var biometricPromptHost: AuthPromptHost

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<MyButton>(ResourceIds.open_biometric_dialog).setOnClickListener { showBiometricPrompt() }
    }

    override fun initTab(
        requiredHash: String,
        listener: HashListener,
        scrollView: MyScrollView,
        biometricPromptHost: AuthPromptHost,
        showBiometricAuthentication: Boolean
    ) {
        hashListener = listener
        this.biometricPromptHost = biometricPromptHost
        if (showBiometricAuthentication) showBiometricPrompt()
    }

    /**
     * The tab holds no running work of its own, so showing or hiding it changes nothing.
     */
    override fun visibilityChanged(isVisible: Boolean) {}

    private fun showBiometricPrompt() {
        Class2BiometricAuthPrompt.Builder(context.getText(StringIds.authenticate), context.getText(android.R.string.cancel))
            .build()
            .startAuthentication(biometricPromptHost, object : AuthPromptCallback() {
                override fun onAuthenticationSucceeded(
                    activity: FragmentActivity?,
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    // The hash is empty because a biometric check gives no secret to compare, so
                    // only the protection type marks this path.
                    hashListener.receivedHash("", PROTECTION_FINGERPRINT)
                }
            })
    }

    companion object {
        const val PROTECTION_FINGERPRINT = 2
    }
}
