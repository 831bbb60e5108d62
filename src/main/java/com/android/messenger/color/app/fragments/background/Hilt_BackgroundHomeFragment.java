/*
 * Readies the background home bottom sheet for injection and hands it a shared ad service.
 * Attaching calls the superclass, builds one context wrapper, then runs inject once. A lazily
 * created, lock-guarded component manager backs inject. getContext, inflation and view-model
 * creation all go through this fragment's component. The fields componentManager, componentContext
 * and injected carry the state these calls share, and once set they stay set for the fragment's
 * lifetime.
 */
package com.android.messenger.color.app.fragments.background;


import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import backgroundinjector.BackgroundHomeComponent;

import com.android.messenger.color.core.ads.InterAdService;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.di.FragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BackgroundHomeFragment extends BottomSheetDialogFragment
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
    // The order matters: the wrapper needs the host from super, and inject runs after both.
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContextWrapper = componentContext;
    // Fails fast if the existing wrapper belongs to a different activity. A null wrapper, as on a
    // first attach, always passes.
    Preconditions.checkState(
        componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // The first unlocked check avoids locking after setup. The second check inside componentLock
    // keeps a single manager when threads race, and volatile publishes it safely.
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
    // Gives null only when there is no host and the flag blocks the parent. Any other call builds
    // or reuses the single wrapper.
    if (super.getContext() == null && !parentContextAvailable) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands back a factory that can build injected view models and falls back on the superclass
    // default.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Only the first call with a null wrapper builds it. The flag is read from the same host
    // context at that time.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    // Runs once per fragment instance, no matter how many attach calls reach it.
    if (!injected) {
      injected = true;
      // The component is cast to FragmentComponent to reach the singleton InterAdService provider.
      // Casting this to BackgroundHomeFragment throws if the subclass differs.
      BackgroundHomeComponent component = (BackgroundHomeComponent) generatedComponent();
      ((BackgroundHomeFragment) this).interAdService =
          (InterAdService) ((FragmentComponent) component).singletonComponent.interAdServiceProvider.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned =
        super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone bound to a new wrapper so inflated views use this fragment's component
    // context.
    return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
  }
}
