/*
 * Adds a one-time injection step through the BaseSimpleActivity hook, run when the context becomes
 * available. It has its own injected flag, so repeat calls do nothing.
 */
package com.android.messenger.color.core.ui.activities;

public abstract class Hilt_BaseSimpleActivity extends BaseAppActivity {
  private boolean injected = false;

  public Hilt_BaseSimpleActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener((context) -> {
      inject();
    });
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((BaseSimpleActivity_GeneratedInjector) generatedComponent()).injectBaseSimpleActivity((BaseSimpleActivity) this);
    }
  }
}
