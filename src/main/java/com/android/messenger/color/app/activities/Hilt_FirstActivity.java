/*
 * Base class for FirstActivity that injects its dependencies through the generated component as
 * soon as the activity gets a context.
 */
package com.android.messenger.color.app.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.android.messenger.color.core.ui.activities.BaseSimpleActivity;

public abstract class Hilt_FirstActivity extends BaseSimpleActivity {
  private boolean injected = false;

  public Hilt_FirstActivity() {
    super();
    _initHiltInternal();
  }

  // Injects dependencies once a context is available.
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag makes inject run at most once even if it is called again, and the cast means only
    // FirstActivity instances can use this base.
    if (!injected) {
      injected = true;
      ((FirstActivity_GeneratedInjector) generatedComponent()).injectFirstActivity((FirstActivity) this);
    }
  }
}
