/*
 * Holds three values for two unrelated callbacks. b forwards them with billing results to
 * MainActivity's purchase refresh, and then forwards them with cache data to ConfigCacheClient.b.
 * The types that callback and or must have depend on which path the instance serves, and a
 * mismatch fails at the casts.
 */
package com.android.messenger.color.app.activities;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.ArrayList;

public final class RemoteConfigFetchCallback implements x3.d_2, sa.h_2 {

  public final Object callback;
  public final boolean event;
  public final Object or;

  public RemoteConfigFetchCallback(Object callback, boolean event, Object or) {
    this.callback = callback;
    this.event = event;
    this.or = or;
  }

  @Override
  public final void b(int billingResult, int adError, ArrayList debugDebug) {
    MainActivity.onInAppPurchasesRefreshed((w3.f_2) this.callback, this.event, (MainActivity) this.or, billingResult, adError, debugDebug);
  }

  @Override
  public final sa.i_2 then(Object cacheData) {
    return ConfigCacheClient.b((ConfigCacheClient) this.callback, this.event, (ConfigContainer) this.or, (Void) cacheData);
  }

}
