/*
 * Hilt base class for PhotoViewFragment, extending the project's view-binding fragment. When the
 * fragment attaches, a component-aware ContextWrapper is created around the host context, and a
 * single inject pass follows. The same wrapper is returned from getContext and is used to clone
 * the layout inflater, so views share the fragment's component. Because the wrapper is never
 * replaced, attaching to an activity other than the original one makes a precondition fail.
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

import photoviewinjection.PhotoViewFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_PhotoViewFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {
  /**
   * Null until initializeComponentContext first runs; from then on it is the one wrapper handed
   * out for this fragment's lifetime.
   */
  public ContextWrapper componentContext;

  /**
   * Set from FragmentGetContextFix when the wrapper is made; true lets getContext keep returning
   * the wrapper after the host context is gone.
   */
  public boolean contextReady;

  public boolean injected;

  public Hilt_PhotoViewFragment() {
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
    // The check passes whenever no wrapper has been built yet. With a wrapper, the activity found
    // behind it must be identical to the new activity, or checkState throws IllegalStateException.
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
      // Depends on super.onAttach having run, because the base context comes from
      // super.getContext().
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    // Set before the injector lookup so repeated calls from either onAttach overload skip the
    // block.
    if (!injected) {
      injected = true;
      // Nothing is injected; only the component and fragment types are checked.
      PhotoViewFragment_GeneratedInjector injector = (PhotoViewFragment_GeneratedInjector) generatedComponent();
      PhotoViewFragment fragment = (PhotoViewFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned clone see a wrapper bound to this fragment instead of
    // the activity context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
