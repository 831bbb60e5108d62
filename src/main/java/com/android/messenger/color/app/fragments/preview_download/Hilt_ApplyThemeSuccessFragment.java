/*
 * Hilt base for a view-binding fragment, here the apply-theme success screen. Each onAttach
 * overload first wraps the host context once, then calls inject, whose body runs only on the first
 * call. getContext and the layout inflater hand out the wrapped context.
 */
package com.android.messenger.color.app.fragments.preview_download;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import ui2.ApplyThemeSuccessFragmentComponent;

public abstract class Hilt_ApplyThemeSuccessFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Set by the first inject call so that a second onAttach does not repeat it.
     */
    public boolean injected = false;

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the casts and the null check only verify the types.
            ApplyThemeSuccessFragmentComponent injector = (ApplyThemeSuccessFragmentComponent) generatedComponent();
            ApplyThemeSuccessFragment fragment = (ApplyThemeSuccessFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException when the fragment is reattached to another activity
        // after the wrapper was built.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same raw context at wrapping time and never refreshed.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment reports a null context unless the fix flag is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get a context wrapped for this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
