/*
 * Sets up dependency injection for the application. A component manager builds the singleton
 * component from four modules when it is first asked for one. onCreate then uses that component
 * once to assemble the worker factory, and only after that does the platform start-up run.
 */
package app.di;

import android.app.Application;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import com.android.messenger.color.app.App;
import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import modules.AdsModule;
import modules.AppModule;
import modules.DataBinder;

public abstract class InjectingApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Marks that injection has run. It is set before the work starts, so a repeated onCreate skips
     * the injection block.
     */
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> new SingletonComponent(new AdsModule(), new ApplicationContextModule(this), new AppModule(), new DataBinder()));

    @Override
    public final Object generatedComponent() {
        // onCreate casts this result to SingletonComponent, so the manager's supplier must keep
        // building that type.
        return this.componentManager.generatedComponent();
    }

    // Injects the application once before the normal start-up runs.
    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            // Casting this to App means the concrete application must be App. The app component is
            // the worker factory built from the singleton's worker binders.
            SingletonComponent singletonComponent = (SingletonComponent) generatedComponent();
            ((App) this).appComponent = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.of(
                    "com.android.messenger.color.sync.workers.NotificationReminderWorker", singletonComponent.adsBinder,
                    "com.android.messenger.color.sync.workers.NotificationSettingDefaultWorker", singletonComponent.themeBinder,
                    "com.android.messenger.color.sync.workers.NotificationThemeAlertWorker", singletonComponent.chatBinder,
                    "com.android.messenger.color.sync.workers.SyncRemoteDataWorker", singletonComponent.fileBinder));
        }
        // The platform start-up runs on every call, after the injection block, whether or not that
        // block was skipped.
        super.onCreate();
    }
}
