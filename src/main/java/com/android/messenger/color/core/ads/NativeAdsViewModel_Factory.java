/*
 * Dagger provider that builds a NativeAdsViewModel, taking a fresh AdsHelper from the wrapped
 * provider on each get call; create and newInstance allow construction without an existing
 * instance.
 */
package com.android.messenger.color.core.ads;

import javax.inject.Provider;

public final class NativeAdsViewModel_Factory implements Provider<NativeAdsViewModel> {
  private final Provider<AdsHelper> adsHelperProvider;

  @Override
  public NativeAdsViewModel get() {
    return newInstance(adsHelperProvider.get());
  }

  public NativeAdsViewModel_Factory(Provider<AdsHelper> adsHelperProvider) {
    this.adsHelperProvider = adsHelperProvider;
  }

  public static NativeAdsViewModel_Factory create(Provider<AdsHelper> adsHelperProvider) {
    return new NativeAdsViewModel_Factory(adsHelperProvider);
  }

  public static NativeAdsViewModel newInstance(AdsHelper adsHelper) {
    return new NativeAdsViewModel(adsHelper);
  }
}
