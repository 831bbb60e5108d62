/*
 * Base for the default-app started fragment that joins a view-binding fragment to its Hilt
 * fragment component. Each onAttach overload builds the component-aware context wrapper before
 * calling inject, which fetches the component once, guarded by the injected flag. getContext and
 * onGetLayoutInflater return that wrapper, directly or through a cloned inflater, so views created
 * by the fragment resolve the same component that the fragment itself uses.
 */
package com.android.messenger.color.app.fragments.started_theme;


import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.theme.StartedDefaultAppFragmentComponent;

import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_StartedDefaultAppFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {
    /**
     * Built on the first attach or getContext call that finds it null, then reused.
     */
    public ContextWrapper componentContext;
    /**
     * Comes from FragmentGetContextFix when the wrapper is built; decides whether getContext
     * yields null once the base context is gone.
     */
    public boolean contextFixDisabled;
    /**
     * Set before the component is fetched, so repeated attaches skip injection.
     */
    public boolean injected;

    public Hilt_StartedDefaultAppFragment() {
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the fragment is attached a second time to an activity
        // other than the one its wrapper came from.
        Preconditions.checkState(this.componentContext == null ||
                FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final Context getContext() {
        // Null only when detached with the fix enabled; otherwise the wrapper, created if still
        // missing.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    public final void initializeComponentContext() {
        // Wrapper and fix flag are set together, only on the first call that finds no wrapper.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Reached from both attach overloads; the flag limits the work to the first call.
        if (!this.injected) {
            this.injected = true;
            StartedDefaultAppFragmentComponent component = (StartedDefaultAppFragmentComponent) this.generatedComponent();
            StartedDefaultAppFragment fragment = (StartedDefaultAppFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the wrapper and can reach the fragment's component.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }
}
