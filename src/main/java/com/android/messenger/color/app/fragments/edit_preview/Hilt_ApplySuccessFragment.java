/*
 * Connects ApplySuccessFragment to Hilt through BaseViewBindingFragment's inject hook: each
 * onAttach wraps the host context in a component context and then calls inject, which looks up the
 * fragment's component once. getContext and the layout inflater hand out that wrapped context, so
 * views created by the fragment see the component. It calls generatedComponent, which this class
 * inherits.
 */
package com.android.messenger.color.app.fragments.edit_preview;


import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import themepreview.ApplySuccessFragmentInjector;

public abstract class Hilt_ApplySuccessFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {
    public ContextWrapper componentContext;
    public boolean usesParentContext;
    /**
     * Set by the first inject so repeated onAttach calls do not look up the component again.
     */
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
        ContextWrapper componentContextWrapper = this.componentContext;
        // Throws IllegalStateException if a reattach reaches a different activity than the one
        // behind the cached wrapper.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While detached, null is returned unless usesParentContext was set when the wrapper was
        // created.
        if (super.getContext() == null && !this.usesParentContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Read once together with the wrapper and not refreshed on later attaches.
            this.usesParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected into ApplySuccessFragment; the casts only check the types.
            ApplySuccessFragmentInjector component = (ApplySuccessFragmentInjector) generatedComponent();
            ApplySuccessFragment fragment = (ApplySuccessFragment) this;
            component.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the component-aware context so inflated views can reach the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
