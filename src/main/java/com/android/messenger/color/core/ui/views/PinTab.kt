package com.android.messenger.color.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Toast
import androidx.biometric.auth.AuthPromptHost
import app.resources2.ResourceIds
import app.resources2.StringIds
import com.android.messenger.color.core.ui.interfaces.HashListener
import com.android.messenger.color.core.ui.interfaces.SecurityTab

/**
 * PIN page of the lock sheet: a keypad (pin_0..pin_9, pin_c deletes the last digit, pin_ok
 * submits). With no required hash a new PIN of at least four digits is typed and repeated;
 * otherwise the PIN must match the required hash. A match is handed to the listener as protection
 * type 1.
 */
class PinTab(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), SecurityTab {
    private var hash = ""
    private var requiredHash = ""
    private var pin = ""
    private lateinit var hashListener: HashListener
    private lateinit var titleView: MyTextView
    private lateinit var currentPinView: MyTextView

    override fun onFinishInflate() {
        super.onFinishInflate()
        titleView = findViewById(ResourceIds.pin_lock_title)
        currentPinView = findViewById(ResourceIds.pin_lock_current_pin)
        val digits = listOf(
            ResourceIds.pin_0, ResourceIds.pin_1, ResourceIds.pin_2, ResourceIds.pin_3, ResourceIds.pin_4,
            ResourceIds.pin_5, ResourceIds.pin_6, ResourceIds.pin_7, ResourceIds.pin_8, ResourceIds.pin_9
        )
        digits.forEachIndexed { digit, id ->
            findViewById<MyTextView>(id).setOnClickListener { addNumber(digit.toString()) }
        }
        findViewById<MyTextView>(ResourceIds.pin_c).setOnClickListener {
            if (pin.isNotEmpty()) {
                pin = pin.dropLast(1)
                updatePinCode()
            }
        }
        findViewById<android.view.View>(ResourceIds.pin_ok).setOnClickListener { confirmPin() }
    }

    override fun initTab(
        requiredHash: String,
        listener: HashListener,
        scrollView: MyScrollView,
        biometricPromptHost: AuthPromptHost,
        showBiometricAuthentication: Boolean
    ) {
        this.requiredHash = requiredHash
        hash = requiredHash
        hashListener = listener
    }

    override fun visibilityChanged(isVisible: Boolean) {}

    private fun addNumber(number: String) {
        if (pin.length < MAX_LENGTH) {
            pin += number
            updatePinCode()
        }
    }

    private fun confirmPin() {
        when {
            pin.isEmpty() -> toast(StringIds.please_enter_pin)
            hash.isEmpty() && pin.length < MIN_LENGTH -> {
                toast(StringIds.pin_must_be_4_digits_long)
                resetPin()
            }

            hash.isEmpty() -> {
                // the first entry of a new PIN: it has to be typed again
                hash = pin.toSecurityHash()
                resetPin()
                titleView.setText(StringIds.repeat_pin)
            }

            hash == pin.toSecurityHash() -> hashListener.receivedHash(hash, PROTECTION_PIN)

            else -> {
                toast(StringIds.wrong_pin)
                resetPin()
                // a new PIN that was not repeated right starts over
                if (requiredHash.isEmpty()) {
                    hash = ""
                    titleView.setText(StringIds.enter_pin)
                }
            }
        }
    }

    private fun resetPin() {
        pin = ""
        updatePinCode()
    }

    private fun updatePinCode() {
        currentPinView.text = "*".repeat(pin.length)
    }

    private fun toast(id: Int) = Toast.makeText(context, id, Toast.LENGTH_SHORT).show()

    companion object {
        const val PROTECTION_PIN = 1
        private const val MIN_LENGTH = 4
        private const val MAX_LENGTH = 10
    }
}
