/*
 * A settings screen for the app lock. The user turns protection on or off with pattern (type 0),
 * PIN (type 1) or biometrics (type 2), and picks a lock timeout. Each protection row first goes
 * through promptIfProtectionChanged. If a different type is already active, that type's credential
 * is requested before the switch. Otherwise a LockBottomSheetFragment opens for the tapped type
 * with a type_change_password of -2. Results come back through the securityCallback overrides,
 * which update the shared config fields isAppPasswordProtectionOn, appProtectionType and
 * appPasswordHash, then redraw the switches from config.
 */
package com.android.messenger.color.app.fragments.lock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources2.Layout
import app.resources2.StringIds
import app.ui.binding.FragmentLockBinding
import com.android.messenger.color.app.extensions.config
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.common.configs.baseConfig
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.ui.dialogs.ConfirmationDialog
import com.android.messenger.color.core.ui.dialogs.SecurityDialogListener
import com.android.messenger.color.core.ui.dialogs.SecurityNewPasswordListener
import com.android.messenger.color.core.ui.extensions.beVisibleIf
import com.android.messenger.color.core.ui.extensions.isBiometricIdAvailable
import com.android.messenger.color.core.ui.extensions.isFingerPrintSensorAvailable
import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.isRPlus
import app.helpers.timeOptions

/**
 * Implements both security listener interfaces so that outcomes from the lock sheets can be
 * delivered to securityCallback.
 */
class LockFragment : BaseViewBindingFragment<FragmentLockBinding>(),
    SecurityDialogListener,
    SecurityNewPasswordListener {

    override val layoutRes: Int
        get() = Layout.fragment_lock

    companion object {
        const val NO_PROTECTION: Int = 0

        // When another protection is active, it has to be confirmed before switching to the new type.
        private fun LockFragment.promptIfProtectionChanged(protection: Int): Boolean {
            // Returns true only when lock protection is on and the requested type differs from the
            // stored one. Example: PIN (1) is active and the user taps Pattern (0). A sheet opens
            // with protection 1, the current hash and type_change_password 0, and the result true
            // stops the caller from opening its own sheet. If the same type is tapped, or
            // protection is off, it returns false.
            val previousProtection = config.appProtectionType

            return if (
                previousProtection != protection &&
                config.isAppPasswordProtectionOn
            ) {
                // The branches differ only in the protection argument, which always equals
                // previousProtection, so the sheet verifies the credential that is currently
                // active. A stored type outside 0..2 opens nothing but still returns true.
                when (previousProtection) {
                    0 -> {
                        // Falls back to the resource primary color when the theme model or its
                        // primary color is null.
                        val colorTheme = themeAppModel?.primaryColor?.value ?: getColorPrimary(resources)
                        val hash = config.appPasswordHash
                        val bundle = Bundle().apply {
                            putInt("color_theme", colorTheme)
                            putInt("protection", 0)
                            putString("required_hash", hash)
                            putInt("type_change_password", protection)
                        }
                        LockBottomSheetFragment().also { instance ->
                            instance.arguments = bundle
                            instance.show(childFragmentManager, LockBottomSheetFragment::class.java.simpleName)
                        }
                    }
                    1 -> {
                        val colorTheme = themeAppModel?.primaryColor?.value ?: getColorPrimary(resources)
                        val hash = config.appPasswordHash
                        val bundle = Bundle().apply {
                            putInt("color_theme", colorTheme)
                            putInt("protection", 1)
                            putString("required_hash", hash)
                            putInt("type_change_password", protection)
                        }
                        LockBottomSheetFragment().also { instance ->
                            instance.arguments = bundle
                            instance.show(childFragmentManager, LockBottomSheetFragment::class.java.simpleName)
                        }
                    }
                    2 -> {
                        val colorTheme = themeAppModel?.primaryColor?.value ?: getColorPrimary(resources)
                        val hash = config.appPasswordHash
                        val bundle = Bundle().apply {
                            putInt("color_theme", colorTheme)
                            putInt("protection", 2)
                            putString("required_hash", hash)
                            putInt("type_change_password", protection)
                        }
                        LockBottomSheetFragment().also { instance ->
                            instance.arguments = bundle
                            instance.show(childFragmentManager, LockBottomSheetFragment::class.java.simpleName)
                        }
                    }
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * Each successful call flips the lock state. When protection is off and a PIN with hash h
     * succeeds, the flag becomes true, the hash is stored as h and the type becomes 1. When
     * protection is on, the flag becomes false and the hash is cleared, but the type is still
     * overwritten with the incoming protection value.
     */
    override fun securityCallback(hash: String, protection: Int, success: Boolean) {
        if (success) {
            val hasProtection = config.isAppPasswordProtectionOn
            config.isAppPasswordProtectionOn = !hasProtection
            config.appPasswordHash = if (hasProtection) "" else hash
            config.appProtectionType = protection
            // The confirmation appears only when this call turned protection on, not when it
            // turned it off.
            if (config.isAppPasswordProtectionOn) {
                // Type 2 gets the fingerprint-specific message; types 0 and 1 share the generic
                // one.
                val messageId = if (config.appProtectionType == 2)
                    StringIds.fingerprint_setup_successfully
                else
                    StringIds.protection_setup_successfully
                // Built with an empty title, an OK button and a no-op callback; the instance is
                // not kept.
                ConfirmationDialog(
                    requireActivity(),
                    "",
                    messageId,
                    StringIds.ok,
                    0,
                    callback = { },
                )

                // This preference is set to true on enabling, and nothing here ever sets it back
                // to false.
                AppPref.shared().set("key.save_enable_lock_home", true)
            }
        }
        // Runs on failure as well, so the switch states always match config after any attempt.
        updateSwitches()
    }

    /**
     * Opens the sheet for the given type with type_change_password -2, the same arguments a row
     * tap uses when no type change is needed. Values other than 0, 1 or 2 do nothing.
     */
    override fun securityCallback(protection: Int) {
        when (protection) {
            0 -> {
                val colorTheme = themeAppModel?.primaryColor?.value ?: getColorPrimary(resources)
                val hash = config.appPasswordHash
                val bundle = Bundle().apply {
                    putInt("color_theme", colorTheme)
                    putInt("protection", 0)
                    putString("required_hash", hash)
                    putInt("type_change_password", -2)
                }
                LockBottomSheetFragment().also { instance ->
                    instance.arguments = bundle
                    instance.show(childFragmentManager, LockBottomSheetFragment::class.java.simpleName)
                }
            }
            1 -> {
                val colorTheme = themeAppModel?.primaryColor?.value ?: getColorPrimary(resources)
                val hash = config.appPasswordHash
                val bundle = Bundle().apply {
                    putInt("color_theme", colorTheme)
                    putInt("protection", 1)
                    putString("required_hash", hash)
                    putInt("type_change_password", -2)
                }
                LockBottomSheetFragment().also { instance ->
                    instance.arguments = bundle
                    instance.show(childFragmentManager, LockBottomSheetFragment::class.java.simpleName)
                }
            }
            2 -> {
                val colorTheme = themeAppModel?.primaryColor?.value ?: getColorPrimary(resources)
                val hash = config.appPasswordHash
                val bundle = Bundle().apply {
                    putInt("color_theme", colorTheme)
                    putInt("protection", 2)
                    putString("required_hash", hash)
                    putInt("type_change_password", -2)
                }
                LockBottomSheetFragment().also { instance ->
                    instance.arguments = bundle
                    instance.show(childFragmentManager, LockBottomSheetFragment::class.java.simpleName)
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLockBinding {
        return FragmentLockBinding.inflate(inflater, container, false)
    }

    override val screen: String
        get() = "lock_screen"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initial switch states come from config before any click can change them.
        updateSwitches()
        binding.llPattern.setDebouncedClickListener {
            // A false result means no other protection has to be confirmed first, so the tapped
            // type's sheet opens directly through the create factory.
            if (!promptIfProtectionChanged(0)) {
                val colorTheme = themeAppModel?.primaryColor?.value ?: getColorPrimary(resources)
                val hash = config.appPasswordHash
                LockBottomSheetFragment.create(
                    colorTheme = colorTheme,
                    protection = 0,
                    requiredHash = hash,
                    typeChangePassword = -2
                ).also { instance ->
                    instance.show(childFragmentManager, LockBottomSheetFragment::class.java.simpleName)
                }
            }
        }

        binding.llPin.setDebouncedClickListener {
            if (!promptIfProtectionChanged(1)) {
                val colorTheme = themeAppModel?.primaryColor?.value ?: getColorPrimary(resources)
                val hash = config.appPasswordHash
                LockBottomSheetFragment.create(
                    colorTheme = colorTheme,
                    protection = 1,
                    requiredHash = hash,
                    typeChangePassword = -2
                ).also { instance ->
                    instance.show(childFragmentManager, LockBottomSheetFragment::class.java.simpleName)
                }
            }
        }

        binding.llBiometrics.setDebouncedClickListener {
            if (!promptIfProtectionChanged(2)) {
                val colorTheme = themeAppModel?.primaryColor?.value ?: getColorPrimary(resources)
                val hash = config.appPasswordHash
                LockBottomSheetFragment.create(
                    colorTheme = colorTheme,
                    protection = 2,
                    requiredHash = hash,
                    typeChangePassword = -2
                ).also { instance ->
                    instance.show(childFragmentManager, LockBottomSheetFragment::class.java.simpleName)
                }
            }
        }

        // Unlike the protection rows, this row uses a plain click listener, and the chosen timeout
        // comes back through the fragment result below rather than a callback.
        binding.llScreenTimeout.setOnClickListener {
            LockTimeBottomSheetFragment.newInstance(
                colorPrimary = themeAppModel?.primaryColor?.value ?: getColorPrimary(resources),
            ).also {
                it.show(childFragmentManager, LockTimeBottomSheetFragment::class.java.simpleName)
            }
        }

        // Tied to viewLifecycleOwner, so the listener goes away with the view. The key and bundle
        // are ignored and the label is simply re-read from config.
        childFragmentManager.setFragmentResultListener("lock_screen_result", viewLifecycleOwner) { _, _ ->
            updateTimeoutText()
        }

        // Fills the label once on creation, before any result arrives.
        updateTimeoutText()
        binding.toolBar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Redraws the rows from config alone. The biometrics row is shown only when an activity is
     * attached and the device check passes: the biometric check on Android R and later, the
     * fingerprint sensor check before that.
     */
    fun updateSwitches() {
        binding.llBiometrics.beVisibleIf(
            activity?.run {
                if (isRPlus())
                    isBiometricIdAvailable()
                else
                    isFingerPrintSensorAvailable()
            } ?: false
        )

        // With protection off, all three switches are unchecked. With it on, exactly one is
        // checked according to the type, and an unknown type leaves the switches as they were.
        if (!config.isAppPasswordProtectionOn) {
            binding.switchPattern.isChecked = false
            binding.switchPin.isChecked = false
            binding.switchBiometrics.isChecked = false
        } else {
            when (config.appProtectionType) {
                0 -> {
                    binding.switchPattern.isChecked = true
                    binding.switchPin.isChecked = false
                    binding.switchBiometrics.isChecked = false
                }
                1 -> {
                    binding.switchPattern.isChecked = false
                    binding.switchPin.isChecked = true
                    binding.switchBiometrics.isChecked = false
                }
                2 -> {
                    binding.switchPattern.isChecked = false
                    binding.switchPin.isChecked = false
                    binding.switchBiometrics.isChecked = true
                }
            }
        }
    }

    /**
     * Shows the label of the timeout option whose seconds equal the configured lock time. If no
     * option matches, or no context is attached, the existing text stays.
     */
    fun updateTimeoutText() {
        context?.let {
            val timeout = it.timeOptions()
                .find {
                    // The elvis operator binds tighter than ==, so the comparison value becomes
                    // 1000 only when the context or baseConfig is null.
                    it.seconds == context?.baseConfig?.timeLockScreen ?: 1000
                }
            timeout?.let {
                binding.tvTimeOut.text = it.label
            }
        }
    }
}
