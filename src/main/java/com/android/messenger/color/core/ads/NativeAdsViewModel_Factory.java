package com.android.messenger.color.core.ads;

import we.a_2;

/**
 * Builds a new NativeAdsViewModel on every get(), asking the injected provider for AdsHelper each
 * time.
 */
public final class NativeAdsViewModel_Factory implements a_2<NativeAdsViewModel> {
  private final a_2<AdsHelper> adsHelperProvider;

  @Override
  public NativeAdsViewModel get() {
    return newInstance(adsHelperProvider.get());
  }

  public NativeAdsViewModel_Factory(a_2<AdsHelper> adsHelperProvider) {
    this.adsHelperProvider = adsHelperProvider;
  }

  public static NativeAdsViewModel_Factory create(a_2<AdsHelper> adsHelperProvider) {
    return new NativeAdsViewModel_Factory(adsHelperProvider);
  }

  public static NativeAdsViewModel newInstance(AdsHelper adsHelper) {
    return new NativeAdsViewModel(adsHelper);
  }
}
