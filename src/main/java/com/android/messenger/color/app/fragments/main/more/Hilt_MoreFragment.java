/*
 * Gives the more-screen fragment its dependencies through Hilt. On attach it builds one context
 * wrapper tied to this fragment, then sets MoreFragment's interAdService from the singleton
 * component's provider. getContext and the layout inflater both expose that wrapper, so views and
 * callers inside the fragment see the component-aware context. Wrapping and injection are each
 * guarded, so repeated lifecycle calls do nothing extra.
 */
package com.android.messenger.color.app.fragments.main.more;



import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.viewbinding.ViewBinding;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.android.messenger.color.core.ads.InterAdService;
import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment;

import app.di.FragmentComponent;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import wiring.MoreFragmentInjector;

public abstract class Hilt_MoreFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {
    public ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects reattachment to a different activity while a wrapper from an earlier host is
        // still cached. A first attach passes because componentManager is still null.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Nullable
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    public final void initializeComponentContext() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The get-context-fix flag is read once, together with the wrapper. It later decides
            // whether getContext returns null when the fragment has no host.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // These casts assume generatedComponent() yields the app's FragmentComponent and that
            // this instance is a MoreFragment. A mismatch throws ClassCastException.
            MoreFragmentInjector injector = (MoreFragmentInjector) generatedComponent();
            MoreFragment moreFragment = (MoreFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) injector;
            ((MoreFragment) moreFragment).interAdService = (InterAdService) fragmentComponent.singletonComponent.interAdServiceProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the base inflater's settings but swaps its context for a wrapper, so
        // inflated views resolve through this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
