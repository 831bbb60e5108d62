/*
 * Base activity that injects its own fields once per instance. A listener registered by each
 * constructor calls inject when the activity's context becomes available. inject then gets the
 * component from the lazily built ActivityComponentManager and passes this activity to its
 * injectBaseAppActivity hook. The same manager backs both generatedComponent and componentManager,
 * and the default view model factory is wrapped to use it.
 */
package com.android.messenger.color.core.ui.activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BaseAppActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Marked volatile so that a thread which skips the lock still sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_BaseAppActivity() {
    _initHiltInternal();
  }

  public Hilt_BaseAppActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered from both constructors, so injection happens whichever one a subclass calls.
    addOnContextAvailableListener((context) -> {
      inject();
    });
  }

  public GeneratedComponentManager componentManager() {
    return activityComponentManager();
  }

  // Lazily creates the component manager using double-checked locking.
  public final ActivityComponentManager activityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Public and not final, so a subclass can supply a different manager; under the lock it runs at
   * most once per instance.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wrap the default factory so that keyed view models are created through the activity's
    // view model component
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag makes repeat calls do nothing, and because it is set before injecting, a reentrant
    // call during injection also does nothing. A component that does not implement the hook, or an
    // instance that is not a BaseAppActivity, throws ClassCastException.
    if (!injected) {
      injected = true;
      ((BaseAppActivity_GeneratedInjector) generatedComponent()).injectBaseAppActivity((BaseAppActivity) this);
    }
  }
}
