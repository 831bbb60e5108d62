/*
 * Supplies AdsHelper objects through the Provider interface: each get() pulls a Context from the
 * wrapped provider and constructs a fresh AdsHelper, never reusing one; create and newInstance do
 * the same wiring statically.
 */
package com.android.messenger.color.core.ads;

import android.content.Context;

import javax.inject.Provider;

public final class AdsHelper_Factory implements Provider<AdsHelper> {
  private final Provider<Context> contextProvider;

  public AdsHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdsHelper get() {
    return newInstance(contextProvider.get());
  }

  public static AdsHelper_Factory create(Provider<Context> contextProvider) {
    return new AdsHelper_Factory(contextProvider);
  }

  public static AdsHelper newInstance(Context context) {
    return new AdsHelper(context);
  }
}
