/*
 * Base for the started fragment that ties a view-binding fragment to its Hilt fragment component.
 * Each onAttach overload first builds the component-aware context wrapper and then calls inject,
 * which fetches the component at most once thanks to the injected flag. getContext and
 * onGetLayoutInflater return that wrapper or an inflater cloned into it, so views and code that
 * look up the context resolve the same component.
 */
package com.android.messenger.color.app.fragments.stared;


import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import onboarding.StartedFragmentComponent;

import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_StartedFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {
    /**
     * Built on the first attach or getContext call that finds it null; reused afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Taken from FragmentGetContextFix when the wrapper is built; controls whether getContext
     * returns null once the base context is gone.
     */
    public boolean contextFixDisabled;
    /**
     * Flipped before the component is fetched, so repeated attaches do not repeat injection.
     */
    public boolean injected;

    public Hilt_StartedFragment() {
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
        // Throws IllegalStateException if the fragment is attached again to a different activity
        // than the one its wrapper belongs to.
        Preconditions.checkState(this.componentContext == null ||
                FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final Context getContext() {
        // Detached with the fix enabled yields null; any other case returns the wrapper, built
        // first when missing.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    public final void initializeComponentContext() {
        // The wrapper and fix flag are set only together, on the first call that sees no wrapper.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Called from both attach overloads; the flag makes the second call a no-op.
        if (!this.injected) {
            this.injected = true;
            StartedFragmentComponent component = (StartedFragmentComponent) this.generatedComponent();
            StartedFragment fragment = (StartedFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Cloning into the wrapper lets inflated views reach the fragment's component.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }
}
