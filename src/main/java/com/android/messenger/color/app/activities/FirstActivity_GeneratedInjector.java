/*
 * Injection entry point that Hilt_FirstActivity casts its generated component to.
 */
package com.android.messenger.color.app.activities;

public interface FirstActivity_GeneratedInjector {
  void injectFirstActivity(FirstActivity firstActivity);
}
