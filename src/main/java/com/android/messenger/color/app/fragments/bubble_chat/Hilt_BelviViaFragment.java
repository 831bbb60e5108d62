/*
 * Connects the BelviVia bottom sheet to dependency injection and gives it the shared ad service.
 * On attach it runs the superclass, creates one context wrapper and injects once. A component
 * manager is created lazily under a lock and drives inject. Context lookup, layout inflation and
 * the default view-model factory all pass through this fragment's component. componentManager,
 * componentContext and injected are the state shared across these calls, kept from the first
 * attach onward.
 */
package com.android.messenger.color.app.fragments.bubble_chat;


import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import belvivia.BelviViaComponent;

import com.android.messenger.color.core.ads.InterAdService;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.di.FragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BelviViaFragment extends BottomSheetDialogFragment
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
    // The wrapper must exist before injection, and super must run before the wrapper.
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContextWrapper = componentContext;
    // Throws when re-attached to an activity other than the one the wrapper holds. A first attach
    // passes because the wrapper is null.
    Preconditions.checkState(
        componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field keeps exactly one manager per fragment without
    // locking on every call.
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
    // Null is returned only when detached and the flag disallows the parent. Otherwise the same
    // wrapper is returned each time.
    if (super.getContext() == null && !parentContextAvailable) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets view models get injected dependencies and falls back on the superclass factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Built a single time. parentContextAvailable is set alongside it from the host context.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    // Skips the work on any later attach call, so the provider is queried once.
    if (!injected) {
      injected = true;
      // Reads InterAdService from the singleton provider via FragmentComponent. The cast of this
      // throws unless the concrete class is BelviViaFragment.
      BelviViaComponent component = (BelviViaComponent) generatedComponent();
      ((BelviViaFragment) this).interAdService =
          (InterAdService) ((FragmentComponent) component).singletonComponent.interAdServiceProvider.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned =
        super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper so inflated views see this fragment's component
    // context.
    return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
  }
}
