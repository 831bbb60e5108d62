/*
 * Sets up Hilt injection for the setup-complete dialog fragment. On attach it wraps the host
 * context once and lazily builds a fragment component manager to fetch the component. getContext
 * and the layout inflater hand out the wrapped context, and the default ViewModel factory goes
 * through Hilt's fragment factory. Both onAttach overloads share one injected flag, so only the
 * first of them to run fetches the component.
 */
package com.android.messenger.color.app.dialogs;


import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.listeners.SetupCompleteComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SetupCompleteDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by initializeComponentContext and never reset, so later attaches are checked
     * against the first host.
     */
    public android.content.ContextWrapper componentContext;
    public boolean contextWrapperDisabled;
    /**
     * Volatile, so the double-checked creation in generatedComponent makes a fully built manager
     * visible to other threads.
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
        SetupCompleteComponent component = (SetupCompleteComponent) generatedComponent();
        SetupCompleteDialogFragment setupCompleteDialogFragment = (SetupCompleteDialogFragment) this;
        // getClass throws if the component is null, and the cast above throws if this object is
        // not a SetupCompleteDialogFragment.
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
        // Once the base context is null, as after detach, null is returned instead of the kept
        // wrapper unless the context fix is disabled.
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
            // Reads super.getContext because this class's getContext calls back into this method
            // and would recurse.
            Context context = super.getContext();
            android.content.ContextWrapper componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.componentContext = componentContextWrapper;
            this.contextWrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a wrapper so that views inflated for this dialog get the
        // component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        // On the first attach componentContext is null and the check passes. After that, the new
        // activity must be the one behind the kept wrapper, which is why this check runs before
        // initializeComponentContext.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        SetupCompleteComponent component = (SetupCompleteComponent) generatedComponent();
        SetupCompleteDialogFragment setupCompleteDialogFragment = (SetupCompleteDialogFragment) this;
        component.getClass();
    }
}
