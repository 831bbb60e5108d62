/*
 * Binds a view-binding fragment to a Hilt component context and performs a one-time inject step.
 * Both onAttach overloads create the wrapper stored in componentManager if it is missing, then
 * call inject, which the injected flag runs only once. getContext returns that wrapper, and
 * onGetLayoutInflater wraps the inflater the same way. Unlike the thread variant,
 * initializeComponentContext is public, so callers outside the class can create the wrapper early.
 */
package com.android.messenger.color.app.fragments.webview;


import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment;

import webview.WebViewComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_WebViewFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {

  public android.content.ContextWrapper componentManager;

  public boolean disableGetContextFix;

  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // Throws IllegalStateException if the fragment is re-attached to a different activity than the
    // one its existing wrapper belongs to.
    Preconditions.checkState(
        componentManager == null
            || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final Context getContext() {
    // Before the first attach the fix flag is still false, so a null host context yields null
    // here.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentManager;
  }

  public final void initializeComponentContext() {
    // Runs once; later calls keep the first wrapper and the first reading of the fix flag.
    if (componentManager == null) {
      componentManager =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // A component of any other type throws ClassCastException, and so does a fragment that is
      // not a WebViewFragment.
      WebViewComponent component = (WebViewComponent) generatedComponent();
      WebViewFragment fragment = (WebViewFragment) this;
      // Only the component's type and presence are checked here.
      component.getClass();
    }
  }
}
