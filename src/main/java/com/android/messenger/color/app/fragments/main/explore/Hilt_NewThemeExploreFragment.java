/*
 * Hilt injection base for the theme explore fragment. It wraps the host context in a
 * component-aware wrapper, then fills the subclass's interAdService from the singleton component's
 * provider. Either onAttach overload creates the wrapper once and injects once. After that,
 * getContext and onGetLayoutInflater hand out that wrapper instead of the raw host context. The
 * componentManager field is the shared state: it is built lazily from super.getContext() and is
 * not replaced afterwards.
 */
package com.android.messenger.color.app.fragments.main.explore;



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

import injection.NewThemeExploreFragmentInjector;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NewThemeExploreFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {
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
        // A repeated attach passes only when the cached wrapper belongs to this same activity. A
        // different activity fails the state check, since the cached wrapper would still point at
        // the old host.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Nullable
    @Override
    public final Context getContext() {
        // With no host attached and the fix flag off, null is returned before any wrapper is
        // created. Otherwise the lazily built wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    public final void initializeComponentContext() {
        // The null check makes this idempotent, so repeated attaches and getContext calls reuse
        // the first wrapper and the flag read alongside it.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set before the component is resolved, so when both onAttach overloads
            // run, the second one skips injection.
            injected = true;
            NewThemeExploreFragmentInjector injector = (NewThemeExploreFragmentInjector) generatedComponent();
            NewThemeExploreFragment newThemeExploreFragment = (NewThemeExploreFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) injector;
            ((NewThemeExploreFragment) newThemeExploreFragment).interAdService = (InterAdService) fragmentComponent.singletonComponent.interAdServiceProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
