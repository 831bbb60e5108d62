/*
 * Hilt base for the theme unlock bottom sheet, which injects the InterAdService into the subclass.
 * onAttach wraps the host context once and calls inject, which asks the singleton component's
 * provider only on its first call. The component manager is created lazily under a lock. The
 * context, the view model factory and the inflater are all served through Hilt wrappers.
 */
package com.android.messenger.color.app.fragments.preview_download;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.android.messenger.color.core.ads.InterAdService;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di.FragmentComponent;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import ui2.ThemeUnlockBottomSheetFragmentComponent;

public abstract class Hilt_ThemeUnlockBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so the lock-free null check in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject and stays true for the life of the instance.
     */
    public boolean injected = false;

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ThemeUnlockBottomSheetFragmentComponent injector = (ThemeUnlockBottomSheetFragmentComponent) generatedComponent();
            ((ThemeUnlockBottomSheetFragment) this).interAdService = (InterAdService) ((FragmentComponent) injector).singletonComponent.interAdServiceProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the sheet is reattached to a different activity than
        // the one its wrapper holds.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            // Set only once; later attaches reuse this wrapper, which the check above relies on.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null while detached unless the fix is disabled, in which case the stored wrapper is
        // returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Second null check under the lock ensures that only one manager is built if threads
            // race.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models this sheet obtains can be injected by
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for the sheet see a context wrapped for this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
