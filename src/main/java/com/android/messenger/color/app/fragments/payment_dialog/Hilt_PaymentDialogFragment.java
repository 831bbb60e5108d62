/*
 * Hilt base class for PaymentDialogFragment. It owns its own component manager rather than relying
 * on a base class for one. Attaching builds a component-aware ContextWrapper around the host
 * context, then does a one-time injection through generatedComponent, which creates the
 * FragmentComponentManager on first use. getContext, the layout inflater and the default ViewModel
 * factory all route through Hilt, so the dialog, its inflated views and its ViewModels share the
 * fragment's component. Once the wrapper exists it is fixed, so attaching to another activity
 * fails.
 */
package com.android.messenger.color.app.fragments.payment_dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;


import dagger.hilt.internal.GeneratedComponentManager;


import paymentdialoginjection.PaymentDialogFragment_GeneratedInjector;


public abstract class Hilt_PaymentDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
  public android.content.ContextWrapper componentContext;

  /**
   * Copied from FragmentGetContextFix together with building the wrapper, so it can only be true
   * once componentContext is set.
   */
  public boolean contextReady;

  public final Object componentLock;

  /**
   * Volatile so that a thread passing the unlocked null check in generatedComponent sees a fully
   * constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public boolean injected;

  public Hilt_PaymentDialogFragment() {
    componentLock = new Object();
    injected = false;
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. The outer check skips the lock once the manager exists. The inner
    // check stops two threads that both saw null from each creating a manager.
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
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Both onAttach overloads share this guard, so the injection block runs once per instance,
    // whichever overload fires first.
    if (!injected) {
      injected = true;
      // Nothing is injected; only the component and fragment types are checked.
      PaymentDialogFragment_GeneratedInjector injector = (PaymentDialogFragment_GeneratedInjector) generatedComponent();
      PaymentDialogFragment fragment = (PaymentDialogFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper componentContextWrapper = componentContext;
    boolean z = true;
    // The first attach passes because the wrapper is still null. A later attach whose activity
    // differs from the one the wrapper was built on makes checkState throw IllegalStateException.
    if (componentContextWrapper != null && FragmentComponentManager.findActivity(componentContextWrapper) != activity) {
      z = false;
    }
    Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      PaymentDialogFragment_GeneratedInjector injector = (PaymentDialogFragment_GeneratedInjector) generatedComponent();
      PaymentDialogFragment fragment = (PaymentDialogFragment) this;
    }
  }

  @Override
  public final Context getContext() {
    // Returns null when the fragment has no host context and contextReady is false. When
    // contextReady is true, the already built wrapper is returned instead.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the framework default factory to Hilt as the delegate, so ViewModels obtained for this
    // dialog go through Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a fragment-bound wrapper, so views inflated for the dialog
    // resolve this fragment's component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
