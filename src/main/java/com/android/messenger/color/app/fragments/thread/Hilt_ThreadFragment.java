/*
 * Ties a view-binding fragment to a Hilt component context and runs a one-time inject step on
 * attach. Both onAttach overloads create the context wrapper once in componentManager, then call
 * inject, which the injected flag limits to a single run. getContext and onGetLayoutInflater hand
 * out that wrapper, or a fresh wrapper around the inflater, in place of the plain host context.
 * The check in onAttach(Activity) rejects a second attach to a different activity.
 */
package com.android.messenger.color.app.fragments.thread;


import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import callbacks.ThreadFragmentInjector;

import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;


public abstract class Hilt_ThreadFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {

  /**
   * Created lazily by initializeComponentContext and kept for the fragment's lifetime, so later
   * attaches reuse the same wrapper.
   */
  public ContextWrapper componentManager;

  /**
   * Stays false until initializeComponentContext runs, so before the first attach getContext
   * returns null whenever the host context is null.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // Passes on the first attach, when componentManager is null, or when re-attaching to the same
    // activity; any other activity throws IllegalStateException.
    Preconditions.checkState(
        componentManager == null
            || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    // Repeated calls from both onAttach overloads are harmless, because componentManager and
    // injected are each set only once.
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentManager == null) {
      componentManager =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With a null host context, returns null unless the fix flag was read as disabled; otherwise
    // the cached wrapper is returned even after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentManager;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater so that views inflated through it see the fragment's component context.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the generated component is not a ThreadFragmentInjector, and
      // the next cast fails unless this is a ThreadFragment.
      ThreadFragmentInjector injector = (ThreadFragmentInjector) generatedComponent();
      ThreadFragment fragment = (ThreadFragment) this;
      // Only the component's type and presence are checked here.
      injector.getClass();
    }
  }
}
