package com.android.messenger.color.app.activities;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentImpl;

import java.util.Objects;
import java.util.Set;

/**
 * Builds the activity's Hilt component lazily and injects RoutingActivity once its context is
 * available.
 */
public abstract class Hilt_RoutingActivity extends AppCompatActivity implements je.b_2 {
  private volatile he.b_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_RoutingActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_RoutingActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  // Injects dependencies once a context is available.
  private void _initHiltInternal() {
    addOnContextAvailableListener(new a.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Returns the Hilt component of this activity.
   */
  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  public he.b_2 createComponentManager() {
    return new he.b_2(this);
  }

  public je.b_2 componentManager() {
    return getActivityComponentManager();
  }

  /**
   * Double-checked locking: the field is volatile so a manager built under the lock is fully
   * visible to threads that skip the lock.
   */
  public final he.b_2 getActivityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's view model factories wrap the default factory; requireNonNull makes a null default
    // fail here instead of later.
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    k3.c_2 factories = ((ActivityComponentImpl) (ge.a_2) com.google.android.material.floatingactionbutton.a_2.q(ge.a_2.class, this)).a();
    return new ge.f_2((Set) factories.p, Objects.requireNonNull(defaultFactory), (fe.a_2) factories.q);
  }

  public void inject() {
    // The flag keeps injection to one run per activity instance.
    if (!injected) {
      injected = true;
      ((RoutingActivity_GeneratedInjector) generatedComponent()).injectRoutingActivity((RoutingActivity) this);
    }
  }
}
