/*
 * Hooks an edit-theme fragment into Hilt and supplies its InterAdService. On attach it builds a
 * ContextWrapper around the host context, bound to this fragment, and then inject copies the
 * service from the singleton component into the fragment's interAdService field. The wrapper is
 * created once and reused by getContext. onGetLayoutInflater clones the parent inflater into a
 * fresh wrapper. Both onAttach overloads run the same context-then-inject sequence.
 */
package com.android.messenger.color.app.fragments.edit_theme;


import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.messenger.color.core.ads.InterAdService;
import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.theme2.EditThemeFragment_GeneratedInjector;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import app.di.FragmentComponent;

public abstract class Hilt_EditThemeFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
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
        inject();
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach, this returns null unless disableGetContextFix was read
        // as true; in that case the wrapper built earlier is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Set before the provider lookup, so the second onAttach pass, or any later re-attach,
            // skips injection and keeps the first service instance.
            injected = true;
            EditThemeFragment_GeneratedInjector editThemeFragment_generatedInjector = (EditThemeFragment_GeneratedInjector) this.generatedComponent();
            EditThemeFragment editThemeFragment = (EditThemeFragment) this;

            // The component must be the FragmentComponent, or this cast throws ClassCastException; the service
            // comes from its singletonComponent provider.
            editThemeFragment.interAdService = (InterAdService) ((FragmentComponent) editThemeFragment_generatedInjector).singletonComponent.interAdServiceProvider.get();
        }
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
        return parentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentInflater, this));
    }

}
