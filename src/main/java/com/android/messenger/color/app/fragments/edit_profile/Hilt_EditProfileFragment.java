/*
 * Hooks an edit-profile fragment into Hilt: on attach it wraps the host context in a
 * ContextWrapper bound to this fragment, then runs a one-time inject step that fetches the
 * component through generatedComponent. The wrapper is built once by initializeComponentContext
 * and then handed out by getContext. onGetLayoutInflater makes a second wrapper around the parent
 * inflater. Both onAttach overloads build the context before injecting, and the injected flag
 * limits injection to one run per instance.
 */
package com.android.messenger.color.app.fragments.edit_profile;


import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.editprofile.listeners.EditProfileFragment_GeneratedInjector;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EditProfileFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {
    public ContextWrapper componentContext;
    /**
     * Read from the base context when the wrapper is made; when true, getContext keeps returning
     * the wrapper after the fragment has lost its host.
     */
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
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * The null check makes this idempotent, so only the first call builds the wrapper and reads
     * the flag.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            EditProfileFragment_GeneratedInjector injector = (EditProfileFragment_GeneratedInjector) this.generatedComponent();
            EditProfileFragment fragment = (EditProfileFragment) this;
            // Nothing is injected; only the component type is checked.
            injector.getClass();
        }
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
        return parentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentInflater, this));
    }

}
