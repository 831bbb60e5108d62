/*
 * Injection entry point that Hilt_RoutingActivity casts its generated component to.
 */
package com.android.messenger.color.app.activities;

public interface RoutingActivity_GeneratedInjector {
  void injectRoutingActivity(RoutingActivity routingActivity);
}
