/*
 * Holds NativeAdsViewModel's Hilt modules: BindsModule declares it as a ViewModel binding, and
 * KeyModule supplies its fully qualified class name as the key.
 */
package com.android.messenger.color.core.ads;

import androidx.lifecycle.ViewModel;

public final class NativeAdsViewModel_HiltModules {
  private NativeAdsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(NativeAdsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.android.messenger.color.core.ads.NativeAdsViewModel";
    }
  }
}
