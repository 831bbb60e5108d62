/*
 * Hilt base class for PermissionFragment, built on the project's view-binding fragment. Attaching
 * first builds a ContextWrapper tied to the fragment's component, then runs a once-only inject
 * step. getContext and onGetLayoutInflater expose that wrapper instead of the raw host context.
 * The wrapper survives detach and is never rebuilt, so a retained fragment moving to a new
 * activity trips a state check.
 */
package com.android.messenger.color.app.fragments.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import permissioninjection.PermissionFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_PermissionFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {
  /**
   * Built on first need in initializeComponentContext and kept afterwards, so every caller of
   * getContext shares one wrapper.
   */
  public ContextWrapper componentContext;

  /**
   * Records the FragmentGetContextFix flag at wrapper creation; it decides whether getContext may
   * return the wrapper while super.getContext() is null.
   */
  public boolean contextReady;

  public boolean injected;

  public Hilt_PermissionFragment() {
    injected = false;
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
    ContextWrapper componentContextWrapper = componentContext;
    boolean z = true;
    // With no wrapper yet the check passes. Once one exists, the activity found behind it must be
    // the very object now attaching, or checkState throws IllegalStateException.
    if (componentContextWrapper != null && FragmentComponentManager.findActivity(componentContextWrapper) != activity) {
      z = false;
    }
    Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // super.onAttach has already run at this point in both callers, so the wrapped base context
      // is the attached host.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    // Guards against a second injection, since both attach overloads reach this method.
    if (!injected) {
      injected = true;
      // Nothing is injected; only the component and fragment types are checked.
      PermissionFragment_GeneratedInjector injector = (PermissionFragment_GeneratedInjector) generatedComponent();
      PermissionFragment fragment = (PermissionFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a clone of the inflater whose context is a wrapper bound to this
    // fragment.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
