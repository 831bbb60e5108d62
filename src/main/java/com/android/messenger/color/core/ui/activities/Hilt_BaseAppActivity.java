package com.android.messenger.color.core.ui.activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import builders.ViewModelComponentBuilder;

import di.ActivityComponentImpl;

import factories.ViewModelFactoryInputs;

import generated.GeneratedComponentManager;

import java.util.Objects;
import java.util.Set;

import managers.ActivityComponentManager;

import viewmodels.ActivityEntryPoint;
import viewmodels.HiltViewModelFactory;

public abstract class Hilt_BaseAppActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Volatile, so the unlocked read below sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to at most one run per instance.
   */
  private boolean injected = false;

  public Hilt_BaseAppActivity() {
    _initHiltInternal();
  }

  public Hilt_BaseAppActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Fields stay unset during construction; injection waits until a context is available.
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
   * Non-final, so a subclass may supply its own manager; it is called at most once per instance.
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
    // The default factory must be non-null, or requireNonNull below throws.
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    // Look up the view model keys and component builder through the activity's entry point
    ViewModelFactoryInputs factoryComponent = (
        (ActivityComponentImpl) com.google.android.material.floatingactionbutton.a_2.q(ActivityEntryPoint.class, this))
        .getViewModelFactoryInputs();
    // Wrap the default factory so that keyed view models are created through the component builder
    return new HiltViewModelFactory((Set) factoryComponent.viewModelKeys, Objects.requireNonNull(defaultFactory),
        (ViewModelComponentBuilder) factoryComponent.componentBuilder);
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a second callback or re-entrant call skips injection.
      injected = true;
      ((BaseAppActivity_GeneratedInjector) generatedComponent()).injectBaseAppActivity((BaseAppActivity) this);
    }
  }
}
