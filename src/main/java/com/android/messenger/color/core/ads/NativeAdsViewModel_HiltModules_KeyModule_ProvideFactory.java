/*
 * Stateless Dagger provider for the NativeAdsViewModel key string. Each get call delegates to
 * provide, which reads KeyModule's constant and rejects a null through Dagger's provides check.
 * create returns the single instance held in InstanceHolder, which is built when that holder class
 * is first initialised.
 */
package com.android.messenger.color.core.ads;

import javax.inject.Provider;

public final class NativeAdsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NativeAdsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = NativeAdsViewModel_HiltModules.KeyModule.provide();
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final NativeAdsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NativeAdsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static NativeAdsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
