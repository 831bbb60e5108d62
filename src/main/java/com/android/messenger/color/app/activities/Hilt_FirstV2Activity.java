/*
 * Base class for FirstV2Activity that injects its dependencies through the generated component as
 * soon as the activity gets a context.
 */
package com.android.messenger.color.app.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.android.messenger.color.core.ui.activities.BaseSimpleActivity;

public abstract class Hilt_FirstV2Activity extends BaseSimpleActivity {
  private boolean injected = false;

  public Hilt_FirstV2Activity() {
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
    // FirstV2Activity instances can use this base.
    if (!injected) {
      injected = true;
      ((FirstV2Activity_GeneratedInjector) generatedComponent()).injectFirstV2Activity((FirstV2Activity) this);
    }
  }
}
