/*
 * Provides Hilt wiring for the tool-tip tour dialog, which extends DialogFragment and so holds its
 * own lazily created FragmentComponentManager. On attach it first builds a ContextWrapper around
 * the host context, bound to this fragment, and then fetches the component through
 * generatedComponent for a one-time injection. getContext and onGetLayoutInflater hand out
 * wrappers instead of the raw host context, and the default view-model factory is routed through
 * Hilt.
 */
package com.android.messenger.color.app.fragments.home;


import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.ToolTipTourDialogFragment_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ToolTipTourDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    /**
     * Shared by both onAttach overloads; once true, later attaches skip the component lookup.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ToolTipTourDialogFragment_GeneratedInjector injector = (ToolTipTourDialogFragment_GeneratedInjector) this.generatedComponent();
            ToolTipTourDialogFragment fragment = (ToolTipTourDialogFragment) this;
            // Nothing is injected; only the component type is checked.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Re-attaching to an activity other than the one the wrapper was built from throws
        // IllegalStateException; the first attach passes because componentContext is still null.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ToolTipTourDialogFragment_GeneratedInjector injector = (ToolTipTourDialogFragment_GeneratedInjector) this.generatedComponent();
            ToolTipTourDialogFragment fragment = (ToolTipTourDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // Runs its body only once per instance; later calls from the second onAttach overload or
        // from getContext leave the wrapper and the flag as they are.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a fresh wrapper around the parent inflater rather than reusing
        // componentContext.
        return parentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentInflater, this));
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The manager is made at most once, under componentManagerLock, and every later call
        // reuses it.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

}
