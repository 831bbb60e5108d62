/*
 * Hilt base class for PreviewThemeFragment, layered on the project's view-binding fragment. It
 * creates a ContextWrapper tied to the fragment's component when the fragment attaches, then
 * performs a one-shot inject. Both getContext and onGetLayoutInflater expose that wrapper, so the
 * fragment and its inflated views resolve through the same component. The wrapper is kept for
 * good, and a later attach to a different activity fails a state check.
 */
package com.android.messenger.color.app.fragments.photo_view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import photoviewinjection.PreviewThemeFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_PreviewThemeFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {
  /**
   * Assigned once by initializeComponentContext; later calls find it non-null and return this same
   * object.
   */
  public ContextWrapper componentContext;

  /**
   * Captures the FragmentGetContextFix flag at wrapper creation, letting getContext return the
   * wrapper even when the fragment has no host context.
   */
  public boolean contextReady;

  public boolean injected;

  public Hilt_PreviewThemeFragment() {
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
    // The check only bites on a repeat attach. The activity behind the existing wrapper must be
    // the same instance as the new activity, otherwise checkState throws IllegalStateException.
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
      // Called after super.onAttach in both overloads, so super.getContext() is the freshly
      // attached host.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    // Makes inject idempotent, since onAttach(Context) and onAttach(Activity) may both call it.
    if (!injected) {
      injected = true;
      // Nothing is injected; only the component and fragment types are checked.
      PreviewThemeFragment_GeneratedInjector injector = (PreviewThemeFragment_GeneratedInjector) generatedComponent();
      PreviewThemeFragment fragment = (PreviewThemeFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context is a wrapper bound to this fragment, so views inflated with it resolve
    // the fragment's component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
