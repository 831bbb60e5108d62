package com.android.messenger.color.app.fragments;


import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment;

import he.j_2;
import he.k_2;

import androidx.viewbinding.ViewBinding;

import startedinjector.StartedDefaultAppComponent;

import wg.d_2;

/**
 * Base for StartedDefaultAppFragment. Its lifecycle hooks are final, so the subclass can only
 * shape layout and binding.
 */
public abstract class Hilt_StartedDefaultAppFragment<T extends ViewBinding>
    extends BaseViewBindingFragment<T> {
  public k_2 componentContext;

  public boolean parentContextAvailable;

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
    k_2 componentContextWrapper = componentContext;
    // A repeated attach passes only if componentContext is still null or the check on it yields
    // this same activity.
    d_2.d(
        componentContextWrapper == null || j_2.b(componentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final Context getContext() {
    // Before attach this returns null unless parentContextAvailable was already set, so callers
    // must handle null.
    if (super.getContext() == null && !parentContextAvailable) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // componentContext is built once per instance; later attaches and getContext calls reuse it.
    if (componentContext == null) {
      componentContext = new k_2(super.getContext(), this);
      parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected) {
      // The flag is set before the component is read, so a later attach skips this block even if
      // the cast failed.
      injected = true;
      // Nothing is injected into this fragment; the component is only cast and null-checked.
      StartedDefaultAppComponent component = (StartedDefaultAppComponent) generatedComponent();
      StartedDefaultAppFragment fragment = (StartedDefaultAppFragment) this;
      component.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned =
        super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the cloned inflater in a new k_2 rather than reusing componentContext.
    return cloned.cloneInContext(new k_2(cloned, this));
  }
}
