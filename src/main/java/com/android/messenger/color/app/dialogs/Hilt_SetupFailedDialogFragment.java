package com.android.messenger.color.app.dialogs;


import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.listeners.SetupFailedComponent;

import he.j_2;
import he.k_2;

/**
 * Gives the fragment a wrapped context for its component and injects a single time, even when
 * several attach callbacks arrive.
 */
public abstract class Hilt_SetupFailedDialogFragment extends DialogFragment implements je.b_2 {
    public k_2 componentContext;
    public boolean contextWrapperDisabled;
    /**
     * Creation is lazy under componentLock. Because the field is volatile, the first check outside
     * the lock sees either null or a finished object.
     */
    public volatile j_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Injection runs once even if both onAttach overloads fire for the same attach.
        if (this.injected) {
            return;
        }
        this.injected = true;
        SetupFailedComponent component = (SetupFailedComponent) generatedComponent();
        SetupFailedDialogFragment setupFailedDialogFragment = (SetupFailedDialogFragment) this;
        // Serves only as a null check on the component. Nothing is assigned to the fragment.
        component.getClass();
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new j_2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context yet, null is returned rather than a wrapper around null, unless
        // contextWrapperDisabled is set.
        if (super.getContext() == null && !this.contextWrapperDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.google.android.material.floatingactionbutton.a_2.v(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The first base context seen is kept for the life of the fragment.
        if (this.componentContext == null) {
            Context context = super.getContext();
            k_2 componentContextWrapper = new k_2(context, this);
            this.componentContext = componentContextWrapper;
            this.contextWrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater makes dialog views see the wrapped context.
        return onGetLayoutInflater.cloneInContext(new k_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        k_2 contextWrapper = this.componentContext;
        // Passes only if no wrapper exists yet or the existing one wraps this activity.
        // Reattaching to a different activity breaks it, since the wrapper is never replaced.
        wg.d_2.d(contextWrapper == null || j_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        SetupFailedComponent component = (SetupFailedComponent) generatedComponent();
        SetupFailedDialogFragment setupFailedDialogFragment = (SetupFailedDialogFragment) this;
        component.getClass();
    }
}
