/*
 * Copies a ThemeAppModel from a provider into a BaseAppActivity's themeAppModel field. The
 * provider is asked for a value on each injectMembers call, and the static setter lets a caller
 * assign a ready value directly.
 */
package com.android.messenger.color.core.ui.activities;

import com.android.messenger.color.core.models.ThemeAppModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseAppActivity_MembersInjector implements MembersInjector {
  private final Provider themeAppModelProvider;

  public BaseAppActivity_MembersInjector(Provider themeAppModelProvider) {
    this.themeAppModelProvider = themeAppModelProvider;
  }

  public static MembersInjector create(Provider themeAppModelProvider) {
    return new BaseAppActivity_MembersInjector(themeAppModelProvider);
  }

  public void injectMembers(Object instance) {
    // Untyped entry point that delegates to the typed overload; an instance that is not a
    // BaseAppActivity throws ClassCastException here.
    injectMembers((BaseAppActivity) instance);
  }

  public void injectMembers(BaseAppActivity instance) {
    injectThemeAppModel(instance, (ThemeAppModel) themeAppModelProvider.get());
  }

  public static void injectThemeAppModel(BaseAppActivity instance, ThemeAppModel themeAppModel) {
    // Writes the field directly, so themeAppModel must be visible from this package.
    instance.themeAppModel = themeAppModel;
  }
}
