package com.android.messenger.color.app.fragments.background;


import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import backgroundinjector.BackgroundHomeComponent;

import com.android.messenger.color.core.ads.InterAdService;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.di.FragmentComponent;

import he.j_2;
import he.k_2;

import je.b_2;

import wg.d_2;

/**
 * Bottom sheet base that creates and keeps its own component through componentManager.
 */
public abstract class Hilt_BackgroundHomeFragment extends BottomSheetDialogFragment
    implements b_2 {
  public volatile j_2 componentManager;

  public final Object componentLock = new Object();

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
    // A second attach must come from the same activity, or componentContext must still be null.
    d_2.d(
        componentContextWrapper == null || j_2.b(componentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // componentManager is volatile and created under componentLock, so concurrent callers share
    // one j_2.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new j_2(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Callers get null before attach unless parentContextAvailable was already set.
    if (super.getContext() == null && !parentContextAvailable) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.google.android.material.floatingactionbutton.a_2.v(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new k_2(super.getContext(), this);
      parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // Guarded by injected, so interAdService is set once per instance, on the first attach.
      BackgroundHomeComponent component = (BackgroundHomeComponent) generatedComponent();
      ((BackgroundHomeFragment) this).interAdService =
          (InterAdService) ((FragmentComponent) component).singletonComponent.interAdServiceProvider.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned =
        super.onGetLayoutInflater(savedInstanceState);
    return cloned.cloneInContext(new k_2(cloned, this));
  }
}
