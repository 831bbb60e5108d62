package com.android.messenger.color.app.fragments.lock

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity

import com.andrognito.patternlockview.PatternLockView
import com.android.messenger.color.core.common.configs.baseConfig
import com.android.messenger.color.core.ui.dialogs.SecurityDialogListener
import com.android.messenger.color.core.ui.dialogs.SecurityNewPasswordListener
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.isBiometricIdAvailable
import com.android.messenger.color.core.ui.extensions.isFingerPrintSensorAvailable
import com.android.messenger.color.core.ui.interfaces.HashListener
import com.android.messenger.color.core.ui.views.BiometricIdTab
import com.android.messenger.color.core.ui.views.FingerprintTab
import com.android.messenger.color.core.ui.views.MyButton
import com.android.messenger.color.core.ui.views.MyScrollView
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.messenger.color.core.ui.views.PatternTab
import com.android.messenger.color.core.ui.views.PinTab
import com.android.messenger.color.core.utility.isRPlus
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView

import app.ui.binding.ContainerBinding
import app.ui.binding.FingerprintSettingsBinding
import app.ui.binding.MultiViewBinding
import app.ui.binding.PinTabBinding
import app.ui.binding.RatingBinding

import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.Style2

import com.google.android.material.bottomsheet.BottomSheetDialog

import androidx.biometric.auth.AuthPromptHost

import androidx.viewbinding.ViewBindings

class LockBottomSheetFragment : BottomSheetDialogFragment(), HashListener {
    private var protection = DEFAULT_PROTECTION
    private var biometricAllowed = false
    /**
     * Fallback tint for the cancel text, kept only when onCreate finds neither saved state nor
     * arguments.
     */
    private var colorTheme = Color.parseColor("#4C67F6")
    private lateinit var requiredHash: String
    /**
     * -2 means no password change is pending; receivedHash notifies SecurityNewPasswordListener
     * only for other values.
     */
    private var typeChangePassword = -2
    private lateinit var biometricPromptHost: AuthPromptHost
    private lateinit var binding: RatingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over arguments, so a restored sheet keeps its settings. When a bundle
        // exists, a missing int key reads as 0 (getInt's default), not as the field's initial
        // value.
        val bundle = savedInstanceState ?: arguments
        bundle?.apply {
            colorTheme = getInt("color_theme")
            protection = getInt("protection")
            // requiredHash is only set here, so the sheet needs arguments or saved state; without
            // either, onSaveInstanceState and the tab setup read an unset lateinit and throw.
            requiredHash = getString("required_hash") ?: ""
            typeChangePassword = getInt("type_change_password")
        }

        // Casting activity requires the fragment to be attached to a FragmentActivity by onCreate;
        // otherwise this throws.
        biometricPromptHost = AuthPromptHost(activity as FragmentActivity)

        val currentActivity = activity
        if (currentActivity != null) {
            if (isRPlus()) {
                currentActivity.isBiometricIdAvailable()
            } else {
                currentActivity.isFingerPrintSensorAvailable()
            }
        }

        // Biometric fallback is offered only for protection 2 on R and later, so the pattern and
        // PIN tabs always receive false.
        this.biometricAllowed = this.protection == 2 && isRPlus()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        when {
            // The parent fragment takes priority over the activity, and at most one listener is
            // told. Cancel reports an empty hash, type 0 and failure.
            parentFragment is SecurityDialogListener -> parentFragment as SecurityDialogListener
            activity is SecurityDialogListener -> activity as SecurityDialogListener
            else -> null
        }?.securityCallback("", 0, false)
        // Any exception from dismiss() is dropped so cancelling still completes after the listener
        // call.
        try {
            dismiss()
        } catch (ignored: Exception) {
        }
    }

    /**
     * These keys must match the ones read in onCreate, or a restored sheet falls back to 0 values.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("color_theme", colorTheme)
        outState.putInt("protection", protection)
        outState.putString("required_hash", requiredHash)
        outState.putInt("type_change_password", typeChangePassword)
    }

    // Finds a child view the layout must contain, failing the way generated view bindings do
    private fun findRequiredView(parent: View, id: Int): View =
        ViewBindings.findChildViewById<View>(parent, id)
            ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns this view and the dialog adds it.
        val view = inflater.inflate(Layout.fragment_lock_bottom_sheet, container, false)
        val viewlayout_biometric_id = findRequiredView(view, ResourceIds.layout_biometric_id)
        val biometricBinding = viewlayout_biometric_id.run {
            val tab = this as BiometricIdTab
            val viewcr_biometric = findRequiredView(this, ResourceIds.cr_biometric)
            val viewopen_biometric_dialog = findRequiredView(this, ResourceIds.open_biometric_dialog)
            ContainerBinding(
                tab,
                tab,
                viewcr_biometric as MaterialCardView,
                viewopen_biometric_dialog as MyButton,
                9
            )
        }
        val viewlayout_fingerprint = findRequiredView(view, ResourceIds.layout_fingerprint)
        val fingerprintBinding = FingerprintSettingsBinding.bind(viewlayout_fingerprint)
        val viewlayout_pattern = findRequiredView(view, ResourceIds.layout_pattern)
        val patternBinding = viewlayout_pattern.run {
            val tab = this as PatternTab
            val viewpattern_lock_icon = findRequiredView(this, ResourceIds.pattern_lock_icon)
            val viewpattern_lock_title = findRequiredView(this, ResourceIds.pattern_lock_title)
            val viewpattern_lock_view = findRequiredView(this, ResourceIds.pattern_lock_view)
            MultiViewBinding(
                tab,
                tab,
                viewpattern_lock_icon as AppCompatImageView,
                viewpattern_lock_title as MyTextView,
                viewpattern_lock_view as PatternLockView
            )
        }
        val viewlayout_pin = findRequiredView(view, ResourceIds.layout_pin)

        // The PIN pad views are only checked for presence
        val pinBinding = viewlayout_pin.run {
            findRequiredView(this, ResourceIds.pin_0) as MyTextView
            findRequiredView(this, ResourceIds.pin_1) as MyTextView
            findRequiredView(this, ResourceIds.pin_2) as MyTextView
            findRequiredView(this, ResourceIds.pin_3) as MyTextView
            findRequiredView(this, ResourceIds.pin_4) as MyTextView
            findRequiredView(this, ResourceIds.pin_5) as MyTextView
            findRequiredView(this, ResourceIds.pin_6) as MyTextView
            findRequiredView(this, ResourceIds.pin_7) as MyTextView
            findRequiredView(this, ResourceIds.pin_8) as MyTextView
            findRequiredView(this, ResourceIds.pin_9) as MyTextView
            findRequiredView(this, ResourceIds.pin_c) as MyTextView
            findRequiredView(this, ResourceIds.pin_lock_current_pin) as MyTextView
            // The PIN layout root is itself the tab, so PinTabBinding holds the same view twice;
            // beVisible and initTab act on one object.
            val tab = this as PinTab
            findRequiredView(this, ResourceIds.pin_lock_icon) as AppCompatImageView
            findRequiredView(this, ResourceIds.pin_lock_title) as MyTextView
            findRequiredView(this, ResourceIds.pin_ok) as ImageView

            PinTabBinding(tab, tab)
        }

        val viewlock_scroll_view = findRequiredView(view, ResourceIds.lock_scroll_view)
        val viewtv_cancel = findRequiredView(view, ResourceIds.tv_cancel)
        // The inflated root must be a RelativeLayout or this cast throws.
        val layout = view as RelativeLayout
        binding = RatingBinding(
            layout,
            biometricBinding,
            fingerprintBinding,
            patternBinding,
            pinBinding,
            viewlock_scroll_view as MyScrollView,
            viewtv_cancel as MyTextView
        )
        return layout
    }

    /**
     * Only the R-and-later branch uses BiometricIdTab, and it is guarded by isRPlus().
     */
    @SuppressLint("NewApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            setWindowAnimations(Style2.BottomSheetDialogAnimation)
        }

        // Behavior tweaks are skipped when the dialog is not a BehaviorBottomSheetDialog.
        val behavior = (dialog as? BottomSheetDialog)?.behavior
        behavior?.apply {
            isDraggable = false
            this.state = BottomSheetBehavior.STATE_EXPANDED
        }
        (binding.helpTitle as MyTextView).setOnClickListener { dismiss() }
        (binding.helpTitle as MyTextView).setTextColor(colorTheme)

        // Exactly one tab is made visible and initialised per mode. Values other than 0, 1 or 2
        // leave the inflated visibility unchanged and initialise no tab.
        when (protection) {
            // pattern
            0 -> {

                ((binding.ratingText as MultiViewBinding).rootView as PatternTab)
                    .beVisible()
                ((binding.helpContent as PinTabBinding).pinTab as PinTab)
                    .beGone()
                ((binding.rateLayout as ContainerBinding).rootView as BiometricIdTab)
                    .beGone()
                ((binding.ratingBar as FingerprintSettingsBinding).tabPrimary as FingerprintTab)
                    .beGone()

                ((binding.ratingText as MultiViewBinding).primaryView as PatternTab)
                    .initTab(requiredHash,
                        this as HashListener,
                        binding.rateText as MyScrollView,
                        biometricPromptHost,
                        biometricAllowed)
            }

            // PIN
            1 -> {
                ((binding.ratingText as MultiViewBinding).rootView as PatternTab)
                    .beGone()
                ((binding.helpContent as PinTabBinding).pinTab as PinTab)
                    .beVisible()
                ((binding.rateLayout as ContainerBinding).rootView as BiometricIdTab)
                    .beGone()
                ((binding.ratingBar as FingerprintSettingsBinding).tabPrimary as FingerprintTab)
                    .beGone()

                ((binding.helpContent as PinTabBinding).rootView as PinTab)
                    .initTab(requiredHash,
                        this as HashListener,
                        binding.rateText as MyScrollView,
                        biometricPromptHost,
                        biometricAllowed)
            }

            // biometric ID on R and later, fingerprint before
            2 -> {

                ((binding.ratingText as MultiViewBinding).rootView as PatternTab)
                    .beGone()
                ((binding.helpContent as PinTabBinding).pinTab as PinTab)
                    .beGone()

                // R and later use the biometric ID tab; older releases use the fingerprint tab
                // instead.
                if (isRPlus()) {
                    ((binding.rateLayout as ContainerBinding).rootView as BiometricIdTab)
                        .beVisible()
                    ((binding.ratingBar as FingerprintSettingsBinding).tabPrimary as FingerprintTab)
                        .beGone()

                    ((binding.rateLayout as ContainerBinding).firstChild as BiometricIdTab)
                        .initTab(requiredHash,
                            this as HashListener,
                            binding.rateText as MyScrollView,
                            biometricPromptHost,
                            biometricAllowed)
                } else {
                    ((binding.rateLayout as ContainerBinding).rootView as BiometricIdTab)
                        .beGone()
                    ((binding.ratingBar as FingerprintSettingsBinding).tabPrimary as FingerprintTab)
                        .beVisible()

                    ((binding.ratingBar as FingerprintSettingsBinding).rootView as FingerprintTab)
                        .initTab(requiredHash,
                            this as HashListener,
                            binding.rateText as MyScrollView,
                            biometricPromptHost,
                            biometricAllowed)
                }
            }
        }
    }

    /**
     * Called by the active tab once the entered credential matches.
     */
    override fun receivedHash(hash: String, type: Int) {
        // The unlock time is stored and the lock flag cleared before the listeners run, so they
        // already see the app as unlocked.
        context?.apply { baseConfig.lastTimeAppProtectionOn = System.currentTimeMillis() }
        context?.apply { baseConfig.appProtectionLockActive = false }
        when {
            // Same lookup order as onCancel: parent fragment first, then activity. Success is
            // reported with the received hash and type.
            parentFragment is SecurityDialogListener -> parentFragment as SecurityDialogListener
            activity is SecurityDialogListener -> activity as SecurityDialogListener
            else -> null
        }?.securityCallback(hash, type, true)
        // A second callback, carrying typeChangePassword, fires only when a password change was
        // requested, i.e. the value is not -2.
        if (typeChangePassword != -2) {
            when {
                parentFragment is SecurityNewPasswordListener -> parentFragment as SecurityNewPasswordListener
                activity is SecurityNewPasswordListener -> activity as SecurityNewPasswordListener
                else -> null
            }?.securityCallback(typeChangePassword)
        }
        // dismiss() failures are ignored so the callbacks above are never undone.
        try {
            dismiss()
        } catch (ignored: Exception) {
        }
    }

    companion object {
        /**
         * 0 selects the pattern tab in onViewCreated.
         */
        const val DEFAULT_PROTECTION = 0
    }

}
