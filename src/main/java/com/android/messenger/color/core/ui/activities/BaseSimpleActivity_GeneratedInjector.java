/*
 * Declares the single hook through which a component injects BaseSimpleActivity.
 */
package com.android.messenger.color.core.ui.activities;

public interface BaseSimpleActivity_GeneratedInjector {
  void injectBaseSimpleActivity(BaseSimpleActivity baseSimpleActivity);
}
