/*
 * Sets up the process-wide application object. onCreate stores the singleton, turns on app
 * protection in the base config, and gives each secondary process its own WebView data directory.
 * It then registers a process lifecycle observer, sets flags on the shared EventConfig and finally
 * initialises it with the application. The class also acts as WorkManager's configuration provider
 * and hands over the Hilt worker factory. The three cached lists start empty and live as long as
 * the process.
 */
package com.android.messenger.color.app;


import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleObserver;
import androidx.work.Configuration;
import androidx.hilt.work.HiltWorkerFactory;

import app.di.AppLifecycleObserver;
import app.di.InjectingApplication;

import com.android.messenger.color.core.common.configs.BaseConfigKt;
import com.android.messenger.color.core.database.messages.entities.Conversation;
import com.android.messenger.color.core.database.messages.entities.ThemeDetail;
import com.android.messenger.color.core.models.SimpleContact;
import com.quaravex.eventlog.lib.common.EventConfig;

import java.util.ArrayList;

public final class App extends InjectingApplication implements LifecycleObserver, Configuration.Provider {

  /**
   * Assigned in onCreate, so getAppInstance returns null until the application has been created.
   */
  public static App instance;
  public boolean started;
  public HiltWorkerFactory appComponent;
  public final ArrayList<Conversation> cachedConversations = new ArrayList<>();
  public final ArrayList<SimpleContact> cachedContacts = new ArrayList<>();
  public final ArrayList<ThemeDetail> preloadedThemes = new ArrayList<>();

  public static App getAppInstance() {
    return instance;
  }

  @Override
  public final void onCreate() {
    super.onCreate();

    instance = this;
    this.started = false;

    BaseConfigKt.getBaseConfig(this).setAppProtectionLockActive(true);

    // Tránh lỗi data alias khi nhiều tiến trình sử dụng cùng một thư mục dữ liệu
    try {
      // Application.getProcessName only exists from API 28. setDataDirectorySuffix must run before
      // any WebView is created in the process and throws otherwise, which the catch absorbs.
      if (Build.VERSION.SDK_INT >= 28) {
        String processName = Application.getProcessName();
        if (!Intrinsics.areEqual("com.messages.smsapp.text.messenger.colorsms", processName)) {
          WebView.setDataDirectorySuffix(processName);
        }
      }
    } catch (Exception e) {
      // ignore
    }

    AppLifecycleObserver observer = new AppLifecycleObserver(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);

    // The debug and tracking flags go on the same singleton before init is called with the
    // application.
    EventConfig eventConfig = EventConfig.getInstance();
    eventConfig.setDebug(false);
    eventConfig.setQuaravexTracking(false);

    EventConfig.getInstance().init(this);
  }

  /**
   * WorkManager starts on demand with the app's worker factory, so the Hilt workers get their
   * dependencies.
   */
  @Override
  public Configuration getWorkManagerConfiguration() {
    return new Configuration.Builder().setWorkerFactory(appComponent).build();
  }
}
