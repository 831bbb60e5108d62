/*
 * Connects ColorTextFragment, a bottom sheet, to Hilt: on attach it wraps the host context in a
 * component context, then looks up the fragment's component once. The component manager is created
 * lazily under a lock and shared by generatedComponent and the layout inflater, while the view
 * model factory is wrapped by Hilt's fragment factory. The injected flag limits the component
 * lookup to the first attach, whichever onAttach overload runs.
 */
package com.android.messenger.color.app.fragments.color_text;


import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import colortext.ColorTextFragmentInjector;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ColorTextFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on first need by initializeComponentContext and then kept for the fragment's
     * lifetime.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapped context even after the host context is
     * gone.
     */
    public boolean usesParentContext;
    /**
     * volatile so the unlocked null check in generatedComponent sees a manager fully published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both onAttach overloads can run for one attach; the flag stops the second one from
        // repeating the lookup.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected into ColorTextFragment; the casts only check the types.
            ColorTextFragmentInjector component = (ColorTextFragmentInjector) generatedComponent();
            ColorTextFragment fragment = (ColorTextFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // A later attach must reach the same activity as the cached wrapper; otherwise checkState
        // throws IllegalStateException with this message.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ColorTextFragmentInjector component = (ColorTextFragmentInjector) generatedComponent();
            ColorTextFragment fragment = (ColorTextFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the common path skips the lock, and the inner check stops two
        // threads that both saw null from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = new FragmentComponentManager(this);
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while detached unless usesParentContext was set, in which case the cached
        // wrapper is still handed out.
        if (super.getContext() == null && !this.usesParentContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, passed here as the fallback, in Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Runs its body once; later calls keep the first wrapper and the flag read with it.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.usesParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a component-aware context so views inflated by this fragment
        // can be resolved against its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
