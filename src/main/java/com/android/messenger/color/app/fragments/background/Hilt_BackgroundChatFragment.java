/*
 * Prepares the background chat bottom sheet for dependency injection and supplies its ad service.
 * On attach it calls the superclass, wraps the host context once, then injects InterAdService into
 * the subclass exactly once. The component manager is created lazily under a lock and feeds
 * inject. getContext, the layout inflater and the default view-model factory all route through
 * this fragment's component. componentManager, componentContext and injected hold the per-fragment
 * state these steps share, and none of them is reset on detach.
 */
package com.android.messenger.color.app.fragments.background;


import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import backgroundinjector.BackgroundChatComponent;

import com.android.messenger.color.core.ads.InterAdService;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.di.FragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BackgroundChatFragment extends BottomSheetDialogFragment
    implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper componentContext;

  public boolean parentContextAvailable;

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Injection follows the wrapper so the component is resolved after the host context is known.
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContextWrapper = componentContext;
    // Throws when a wrapper already exists for another activity, which catches a retained fragment
    // moved to a new host. The nested first-attach call sees a null wrapper and passes.
    Preconditions.checkState(
        componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // Uses double-checked locking. The volatile read skips the lock once the manager is set, and
    // the second check under componentLock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Null only while detached and the flag forbids the parent context. Otherwise the lazily built
    // wrapper is returned, including after detach.
    if (super.getContext() == null && !parentContextAvailable) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so view models can receive injected dependencies, with that
    // factory still handling the rest.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // One-time build. parentContextAvailable is fixed at the same moment from the library flag for
    // the current host.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    // Guarded so the ad service is fetched once, even if both attach overloads run.
    if (!injected) {
      injected = true;
      // Pulls InterAdService from the singleton-level provider through the component. The cast of
      // this throws ClassCastException unless the concrete class is BackgroundChatFragment.
      BackgroundChatComponent component = (BackgroundChatComponent) generatedComponent();
      ((BackgroundChatFragment) this).interAdService =
          (InterAdService) ((FragmentComponent) component).singletonComponent.interAdServiceProvider.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned =
        super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper around it so views inflated by this sheet get the
    // component context.
    return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
  }
}
