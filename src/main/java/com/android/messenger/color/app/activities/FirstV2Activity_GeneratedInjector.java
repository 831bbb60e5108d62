/*
 * Injection entry point that Hilt_FirstV2Activity casts its generated component to.
 */
package com.android.messenger.color.app.activities;

public interface FirstV2Activity_GeneratedInjector {
  void injectFirstV2Activity(FirstV2Activity firstV2Activity);
}
