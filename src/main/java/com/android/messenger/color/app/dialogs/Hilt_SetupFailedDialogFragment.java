/*
 * Sets up Hilt injection for the setup-failed dialog fragment. The first attach wraps the host
 * context, and a component manager, created lazily under a lock, supplies the component. The
 * wrapper is then what getContext returns and what the layout inflater is cloned over, and
 * ViewModels get Hilt's fragment factory. The injected flag is shared by the two onAttach
 * overloads, so the component is fetched only once.
 */
package com.android.messenger.color.app.dialogs;


import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.listeners.SetupFailedComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SetupFailedDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Set on the first call to initializeComponentContext and kept for the fragment's lifetime, so
     * a later attach can be compared against it.
     */
    public android.content.ContextWrapper componentContext;
    public boolean contextWrapperDisabled;
    /**
     * Volatile so that the second null check inside the lock in generatedComponent sees a manager
     * another thread has published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        SetupFailedComponent component = (SetupFailedComponent) generatedComponent();
        SetupFailedDialogFragment setupFailedDialogFragment = (SetupFailedDialogFragment) this;
        // Throws if the component is null, and the cast before it throws unless this object is a
        // SetupFailedDialogFragment.
        component.getClass();
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A null base context gives null here unless the context fix flag is disabled, in which
        // case the existing wrapper is returned.
        if (super.getContext() == null && !this.contextWrapperDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Must use super.getContext, since the overridden getContext calls
            // initializeComponentContext.
            Context context = super.getContext();
            android.content.ContextWrapper componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.componentContext = componentContextWrapper;
            this.contextWrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater over a component wrapper gives inflated views the component
        // context, not the raw host.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        // The kept wrapper's activity must match the new one. A null wrapper on the first attach
        // passes, so a fragment kept across hosts fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
