/*
 * Base for the new started fragment that links a view-binding fragment to its Hilt fragment
 * component. Each onAttach overload builds the component-aware context wrapper before calling
 * inject, and inject fetches the component at most once because of the injected flag. getContext
 * and onGetLayoutInflater expose that wrapper, directly or through a cloned inflater, so views
 * inflated here resolve the same component as the fragment itself.
 */
package com.android.messenger.color.app.fragments.started_new;


import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import startednew.StartedNewFragmentComponent;

import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_StartedNewFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {
    /**
     * Built on the first attach or getContext call that finds it null, then kept for the
     * fragment's life.
     */
    public ContextWrapper componentContext;
    /**
     * Comes from FragmentGetContextFix when the wrapper is built; decides whether getContext
     * returns null after the base context is lost.
     */
    public boolean contextFixDisabled;
    /**
     * Set before the component is fetched so a second attach skips injection.
     */
    public boolean injected;

    public Hilt_StartedNewFragment() {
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
        // Throws IllegalStateException when the fragment is reattached to an activity other than
        // the one its wrapper was built on.
        Preconditions.checkState(this.componentContext == null ||
                FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final Context getContext() {
        // Returns null when detached and the fix is enabled; otherwise returns the wrapper,
        // creating it first if absent.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    public final void initializeComponentContext() {
        // The wrapper and the fix flag are set in the same call, only while no wrapper exists.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Both attach overloads reach this; only the first call does the work.
        if (!this.injected) {
            this.injected = true;
            StartedNewFragmentComponent component = (StartedNewFragmentComponent) this.generatedComponent();
            StartedNewFragment fragment = (StartedNewFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapper as their context and can reach the fragment's component.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }
}
