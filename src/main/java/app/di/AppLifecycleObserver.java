package app.di;

import androidx.lifecycle.h_2;
import androidx.lifecycle.y_2;

import com.android.messenger.color.app.App;
import com.android.messenger.color.core.common.configs.BaseConfigKt;

import java.util.Objects;

public final class AppLifecycleObserver implements h_2 {

  public AppLifecycleObserver(App app) {
    this.app = app;
  }

  @Override
  public final void onStart(y_2 activityActivity) {
    App companion = App.instance;
    // onStart only null-checks app; nothing here clears the lock flag that onStop sets.
    Objects.requireNonNull(app);
  }

  @Override
  public final void onStop(y_2 owner) {
    // App vào background → bật khóa ứng dụng
    App companion = App.instance;
    App app = this.app;
    Objects.requireNonNull(app);
    BaseConfigKt.getBaseConfig(app).setAppProtectionLockActive(true);
  }

  public final App app;
}
