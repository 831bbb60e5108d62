/*
 * Base for the theme-explore fragment that binds a view-binding fragment to its Hilt fragment
 * component and hands it the interstitial ad service. Each onAttach overload builds the
 * component-aware context wrapper, then inject fetches the component once and assigns
 * InterAdService from the singleton component's provider. getContext and onGetLayoutInflater
 * expose that wrapper, so views inflated by the fragment resolve the same component as the
 * fragment itself does.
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

import theme.ThemeExploreFragmentComponent;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_ThemeExploreFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {
    /**
     * Built on the first attach or getContext call that finds it null; kept afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; decides whether getContext returns
     * null after detaching.
     */
    public boolean contextFixDisabled;
    /**
     * Set before injection, so the ad service is assigned at most once per instance.
     */
    public boolean injected;

    public Hilt_ThemeExploreFragment() {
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
        // Throws IllegalStateException when reattached to a different activity than the one its
        // wrapper was built on.
        Preconditions.checkState(this.componentContext == null ||
                FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final Context getContext() {
        // Detached with the fix enabled returns null; otherwise the wrapper, built on first use.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    public final void initializeComponentContext() {
        // The wrapper and the fix flag are assigned together, only on the first call without a
        // wrapper.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // interAdService stays unset until this runs; the menu listener throws if it reads the
        // field before then.
        if (!this.injected) {
            this.injected = true;
            ThemeExploreFragmentComponent component = (ThemeExploreFragmentComponent) this.generatedComponent();
            ((ThemeExploreFragment) this).interAdService = (InterAdService) ((FragmentComponent) component).singletonComponent.interAdServiceProvider.get();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Cloning into the wrapper lets inflated views reach the fragment's component.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }
}
