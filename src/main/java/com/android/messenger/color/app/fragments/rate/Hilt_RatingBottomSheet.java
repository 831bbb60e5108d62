/*
 * Base for the rating bottom sheet that connects the dialog fragment to its Hilt fragment
 * component. On attach it first wraps the host context through FragmentComponentManager, then
 * fetches the component once, guarded by the injected flag. The component manager is built lazily
 * under a lock. getContext and onGetLayoutInflater hand out the component-aware wrapper, so views
 * inflated by the sheet resolve the same component, and the default view-model factory is routed
 * through Hilt's fragment factories.
 */
package com.android.messenger.color.app.fragments.rate;


import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import rating.RatingBottomSheetComponent;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RatingBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context; built on the first attach or getContext call that finds it
     * null, then reused.
     */
    public android.content.ContextWrapper componentContext;
    /**
     * Read from FragmentGetContextFix when the wrapper is built; decides whether getContext may
     * still return the wrapper once the base context is gone.
     */
    public boolean contextFixDisabled;
    /**
     * Set before the component is fetched, so a repeated onAttach skips that step.
     */
    public boolean injected;
    /**
     * Volatile so a thread that sees it non-null outside the lock sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;

    public Hilt_RatingBottomSheet() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The component is fetched only on the first attach; later attaches reuse the instance
            // already set up.
            RatingBottomSheetComponent component = (RatingBottomSheetComponent) this.generatedComponent();
            RatingBottomSheet sheet = (RatingBottomSheet) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the fragment is attached again to a different activity
        // than the one its wrapper was built on.
        Preconditions.checkState(this.componentContext == null ||
                FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            RatingBottomSheetComponent component = (RatingBottomSheetComponent) this.generatedComponent();
            RatingBottomSheet sheet = (RatingBottomSheet) this;
            component.getClass();
        }
    }

    private void initializeComponentContext() {
        // The wrapper and the fix flag are set together, so contextFixDisabled is only meaningful
        // after the first build.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the unlocked read skips the lock once a manager exists, and the second
        // read inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the base context is null and the fix is enabled, null is returned; otherwise the
        // wrapper is returned, built first if needed.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the component wrapper, so inflated views reach the sheet's
        // component.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }
}
