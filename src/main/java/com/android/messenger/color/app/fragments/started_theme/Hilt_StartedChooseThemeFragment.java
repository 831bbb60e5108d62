/*
 * Base for the theme-choosing started fragment that connects a view-binding fragment to its Hilt
 * fragment component and supplies its interstitial ad service. Each onAttach overload builds the
 * component-aware context wrapper, then inject fetches the component once and copies the
 * InterAdService from the singleton component's provider into the fragment. getContext and
 * onGetLayoutInflater hand out that wrapper, so views inflated by the fragment resolve the same
 * component.
 */
package com.android.messenger.color.app.fragments.started_theme;


import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.FragmentComponent;

import app.theme.StartedChooseThemeFragmentComponent;

import com.android.messenger.color.core.ads.InterAdService;
import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_StartedChooseThemeFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {
    /**
     * Built on the first attach or getContext call that finds it null; reused afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; governs whether getContext can
     * return null after detaching.
     */
    public boolean contextFixDisabled;
    /**
     * Flipped before injection so the service is assigned only once.
     */
    public boolean injected;

    public Hilt_StartedChooseThemeFragment() {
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
        // than the one its wrapper was built on.
        Preconditions.checkState(this.componentContext == null ||
                FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final Context getContext() {
        // Detached with the fix enabled gives null; otherwise the wrapper, built on demand.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    public final void initializeComponentContext() {
        // Wrapper and fix flag are assigned together on the first call without a wrapper.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The interAdService field is filled only here, so code reading it before the first attach
        // finds it unset.
        if (!this.injected) {
            this.injected = true;
            StartedChooseThemeFragmentComponent component = (StartedChooseThemeFragmentComponent) this.generatedComponent();
            ((StartedChooseThemeFragment) this).interAdService = (InterAdService) ((FragmentComponent) component).singletonComponent.interAdServiceProvider.get();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives inflated views the component wrapper as their context.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }
}
