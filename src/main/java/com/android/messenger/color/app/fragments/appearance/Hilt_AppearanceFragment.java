/*
 * Attaches the appearance fragment to a dependency-injection component. On attach it builds one
 * wrapped host context for the fragment and then runs a one-time inject step. getContext and
 * onGetLayoutInflater both hand out wrappers tied to this fragment, so callers and inflated views
 * see the component context rather than the bare host. The componentContext and injected fields
 * are the shared state that keep repeated attach calls from redoing work.
 */
package com.android.messenger.color.app.fragments.appearance;


import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import appearance.AppearanceComponent;

import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AppearanceFragment<T extends ViewBinding>
    extends BaseViewBindingFragment<T> {
  public ContextWrapper componentContext;

  public boolean parentContextAvailable;

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // super.onAttach runs first so that super.getContext() is non-null when the wrapper is built.
    initializeComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContextWrapper = componentContext;
    // Throws if a wrapper already exists for a different activity, so a fragment re-attached to a
    // new host fails at once. On a first attach the wrapper is still null and the check passes.
    Preconditions.checkState(
        componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final Context getContext() {
    // Returns null only while detached and the flag forbids exposing the parent. Otherwise it
    // returns the wrapper kept from the first attach, even after detach.
    if (super.getContext() == null && !parentContextAvailable) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // Built once. Later calls keep the first wrapper and the flag computed alongside it.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    // The flag makes the step run once even when both onAttach overloads fire for one attach.
    if (!injected) {
      injected = true;
      // Nothing is injected into this fragment; the component is only cast and null-checked.
      AppearanceComponent component = (AppearanceComponent) generatedComponent();
      AppearanceFragment fragment = (AppearanceFragment) this;
      component.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned =
        super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a fresh wrapper so views inflated here resolve this fragment's
    // component context.
    return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
  }
}
