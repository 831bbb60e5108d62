/*
 * Hilt base class for PaymentFragment. On attach it wraps the host context in a component-aware
 * ContextWrapper, then runs a one-time injection step. getContext and the layout inflater both
 * hand out that wrapper, so code and inflated views see the fragment's component. The wrapper is
 * built once and kept for the fragment's whole life, which is why attaching again to a different
 * activity is rejected.
 */
package com.android.messenger.color.app.fragments.payment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment;


import paymentinjection.PaymentFragment_GeneratedInjector;


public abstract class Hilt_PaymentFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {
  /**
   * Created lazily by initializeComponentContext and never reset, so every later getContext call
   * returns this same instance.
   */
  public android.content.ContextWrapper componentContext;

  /**
   * Taken from FragmentGetContextFix when the wrapper is built. When true, getContext keeps
   * returning the wrapper even after super.getContext() has gone null.
   */
  public boolean contextReady;

  public boolean injected;

  public Hilt_PaymentFragment() {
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
    android.content.ContextWrapper componentContextWrapper = componentContext;
    boolean z = true;
    // On the first attach the wrapper is still null and the check passes. On any later attach, the
    // wrapper's activity must be the very same instance as the new one, or checkState throws
    // IllegalStateException.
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
      // Runs only after super.onAttach, because super.getContext() is the base context being
      // wrapped.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    // This flag keeps injection to a single run even though both onAttach overloads call inject.
    if (!injected) {
      injected = true;
      // Nothing is injected; only the component and fragment types are checked.
      PaymentFragment_GeneratedInjector injector = (PaymentFragment_GeneratedInjector) generatedComponent();
      PaymentFragment fragment = (PaymentFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater around a fragment-bound wrapper makes views inflated here see this
    // fragment's component rather than only the activity's.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
