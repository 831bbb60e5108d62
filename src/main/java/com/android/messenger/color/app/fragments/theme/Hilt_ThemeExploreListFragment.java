/*
 * Base for the theme-explore list fragment that ties a view-binding fragment to its Hilt fragment
 * component and supplies its interstitial ad service. Each onAttach overload builds the
 * component-aware context wrapper, then inject fetches the component once and sets InterAdService
 * from the singleton component's provider. getContext and onGetLayoutInflater return that wrapper,
 * directly or through a cloned inflater, so inflated views resolve the same component.
 */
package com.android.messenger.color.app.fragments.theme;


import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.FragmentComponent;

import com.android.messenger.color.core.ads.InterAdService;
import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import theme.ThemeExploreListFragmentComponent;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_ThemeExploreListFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {
    /**
     * Built on the first attach or getContext call that finds it null, then reused.
     */
    public ContextWrapper componentContext;
    /**
     * Read from FragmentGetContextFix when the wrapper is built; controls whether getContext may
     * return null once detached.
     */
    public boolean contextFixDisabled;
    /**
     * Flipped before injection, so the ad service is fetched only on the first attach.
     */
    public boolean injected;

    public Hilt_ThemeExploreListFragment() {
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
        // Null when detached with the fix enabled; in every other case the wrapper, created first
        // if missing.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    public final void initializeComponentContext() {
        // Wrapper and fix flag are set together, on the first call that finds no wrapper.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The ad service is assigned only here, on the first of the two attach paths to run.
        if (!this.injected) {
            this.injected = true;
            ThemeExploreListFragmentComponent component = (ThemeExploreListFragmentComponent) this.generatedComponent();
            ((ThemeExploreListFragment) this).interAdService = (InterAdService) ((FragmentComponent) component).singletonComponent.interAdServiceProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the wrapper and can reach the fragment's component.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }
}
