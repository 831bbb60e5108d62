/*
 * Hilt_BaseAppFragment casts its generated component to this type and calls it once to inject a
 * BaseAppFragment.
 */
package com.android.messenger.color.core.ui.fragments;

public interface BaseAppFragment_GeneratedInjector {
    void injectBaseAppFragment(BaseAppFragment fragment);
}
