/*
 * Declares the single hook through which a component injects BaseAppActivity.
 */
package com.android.messenger.color.core.ui.activities;

public interface BaseAppActivity_GeneratedInjector {
  void injectBaseAppActivity(BaseAppActivity baseAppActivity);
}
