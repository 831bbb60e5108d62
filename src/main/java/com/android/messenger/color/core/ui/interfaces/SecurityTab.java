package com.android.messenger.color.core.ui.interfaces;

import com.android.messenger.color.core.ui.views.MyScrollView;

import o.a_2;

/**
 * initTab supplies the required hash, listener and scroll view. visibilityChanged follows tab
 * visibility.
 */
public interface SecurityTab {
    void initTab(String requiredHash, HashListener listener, MyScrollView scrollView, a_2 biometricPromptHost, boolean showBiometricAuthentication);

    void visibilityChanged(boolean isVisible);
}
