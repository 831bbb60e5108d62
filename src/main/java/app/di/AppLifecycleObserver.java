/*
 * Lifecycle observer that turns the app protection lock on each time its owner stops; onStart only
 * checks that the app reference is set.
 */
package app.di;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.android.messenger.color.app.App;
import com.android.messenger.color.core.common.configs.BaseConfigKt;

import java.util.Objects;

public final class AppLifecycleObserver implements DefaultLifecycleObserver {

  public AppLifecycleObserver(App app) {
    this.app = app;
  }

  @Override
  public final void onStart(LifecycleOwner activityActivity) {
    App companion = App.instance;
    Objects.requireNonNull(app);
  }

  @Override
  public final void onStop(LifecycleOwner owner) {
    // App vào background → bật khóa ứng dụng
    App companion = App.instance;
    App app = this.app;
    Objects.requireNonNull(app);
    // Sets the flag on every stop, whatever its current value; this observer never clears it.
    BaseConfigKt.getBaseConfig(app).setAppProtectionLockActive(true);
  }

  public final App app;
}
