/*
 * Contract for a security tab: initTab hands it the required hash, a HashListener to report to,
 * its scroll view, a biometric prompt host and whether to show biometrics. visibilityChanged tells
 * it when it is shown or hidden.
 */
package com.android.messenger.color.core.ui.interfaces;

import com.android.messenger.color.core.ui.views.MyScrollView;

import androidx.biometric.auth.AuthPromptHost;

public interface SecurityTab {
    void initTab(String requiredHash, HashListener listener, MyScrollView scrollView, AuthPromptHost biometricPromptHost, boolean showBiometricAuthentication);

    void visibilityChanged(boolean isVisible);
}
