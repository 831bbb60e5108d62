/*
 * Lock-sheet page where the user draws a pattern on a dot grid. Each finished pattern is turned
 * into a string and hashed, and receivedHash compares it with hash, which initTab seeds from the
 * required hash. An empty required hash means a new pattern is being set, so the first drawing is
 * kept and the second must match it. A match sends the hash with protection type 0 to the
 * listener.
 */
package com.android.messenger.color.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Toast
import androidx.biometric.auth.AuthPromptHost
import app.patternlock2.PatternLockUtils
import app.resources2.ResourceIds
import app.resources2.StringIds
import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.android.messenger.color.core.ui.interfaces.HashListener
import com.android.messenger.color.core.ui.interfaces.SecurityTab

/**
 * Pattern page of the lock sheet. With no required hash the user draws a new pattern and repeats
 * it; otherwise the drawn pattern must match the required hash. A match is handed to the listener
 * as protection type 0.
 */
class PatternTab(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), SecurityTab {
    /**
     * hash is what the next drawing must match, while requiredHash stays as given and tells
     * whether a new pattern is being set.
     */
    private var hash = ""
    private var requiredHash = ""
    private lateinit var hashListener: HashListener
    private lateinit var patternLockView: PatternLockView
    private lateinit var titleView: MyTextView

    override fun onFinishInflate() {
        super.onFinishInflate()
        titleView = findViewById(ResourceIds.pattern_lock_title)
        patternLockView = findViewById(ResourceIds.pattern_lock_view)
        patternLockView.addPatternLockListener(object : PatternLockViewListener {
            override fun onStarted() {}

            override fun onProgress(progressPattern: List<PatternLockView.Dot>) {}

            override fun onComplete(pattern: List<PatternLockView.Dot>) {
                // Drawings are compared only as hashes, never as raw dot strings.
                receivedHash(PatternLockUtils.patternToString(patternLockView, pattern).toSecurityHash())
            }

            override fun onCleared() {}
        })
    }

    override fun initTab(
        requiredHash: String,
        listener: HashListener,
        scrollView: MyScrollView,
        biometricPromptHost: AuthPromptHost,
        showBiometricAuthentication: Boolean
    ) {
        this.requiredHash = requiredHash
        // Seeding hash with the required hash makes the first drawing a check rather than a first
        // entry.
        hash = requiredHash
        hashListener = listener
    }

    override fun visibilityChanged(isVisible: Boolean) {}

    private fun receivedHash(newHash: String) {
        when {
            hash.isEmpty() -> {
                // the first drawing of a new pattern: it has to be drawn again
                hash = newHash
                patternLockView.clearPattern()
                titleView.setText(StringIds.repeat_pattern)
            }

            // For a new pattern, this is the second drawing matching the first; otherwise the
            // drawing matched the required hash.
            hash == newHash -> {
                patternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT)
                hashListener.receivedHash(hash, PROTECTION_PATTERN)
            }

            else -> {
                patternLockView.setViewMode(PatternLockView.PatternViewMode.WRONG)
                Toast.makeText(context, StringIds.wrong_pattern, Toast.LENGTH_SHORT).show()
                // Input stays locked for one second while the wrong pattern is shown, then the
                // grid clears and accepts input again.
                patternLockView.setInputEnabled(false)
                postDelayed({
                    patternLockView.clearPattern()
                    patternLockView.setInputEnabled(true)
                    // a new pattern that was not repeated right starts over
                    if (requiredHash.isEmpty()) {
                        hash = ""
                        titleView.setText(StringIds.insert_pattern)
                    }
                }, 1000)
            }
        }
    }

    companion object {
        const val PROTECTION_PATTERN = 0
    }
}
