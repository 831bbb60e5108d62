package com.android.messenger.color.core.ui.extensions

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

/** Whether the device can check the user with a biometric (face, fingerprint, ...) now. */
fun Context.isBiometricIdAvailable(): Boolean =
    BiometricManager.from(this).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS

/** Whether the device has a fingerprint sensor. */
@Suppress("DEPRECATION")
fun Context.isFingerPrintSensorAvailable(): Boolean = FingerprintManagerCompat.from(this).isHardwareDetected
