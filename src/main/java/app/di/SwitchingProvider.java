/*
 * One Provider class serves every singleton binding: the id chosen at construction selects which
 * object get builds. get itself builds a new object on every call; SingletonComponent wraps each
 * instance in DoubleCheck or SingleCheck, and that wrapper does the caching. Cases that need
 * another binding fetch it through the component's wrapped providers, never by running another
 * case directly, so shared objects such as the database and the network services stay single. Ids
 * 0 and 3 to 6 return IdProvider worker factories with ids 0 to 4, and any id outside 0 to 14
 * throws AssertionError.
 */
package app.di;


import kotlin.jvm.internal.Intrinsics;
import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.app.Application;
import android.content.Context;

import com.android.messenger.color.core.ads.AdsHelper;
import com.android.messenger.color.core.ads.InterAdService;
import com.android.messenger.color.core.database.messages.MessagesDatabase;
import com.android.messenger.color.core.database.messages.dao.BubbleDao;
import com.android.messenger.color.core.database.messages.dao.CategoryDao;
import com.android.messenger.color.core.database.messages.dao.SpamMessageDao;
import com.android.messenger.color.core.database.messages.dao.ThemeDao;
import com.android.messenger.color.core.database.messages.dao.WallpaperDao;
import com.android.messenger.color.core.data.repositories.BubbleRepository;
import com.android.messenger.color.core.data.repositories.CategoryRepository;
import com.android.messenger.color.core.data.repositories.ThemeRepository;
import com.android.messenger.color.core.data.repositories.WallpaperRepository;
import com.android.messenger.color.core.models.ThemeAppModel;
import com.android.messenger.color.core.network.api.ApiService;
import com.android.messenger.color.core.network.api.DownloadService;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import javax.inject.Provider;
import modules.AdsModule;
import modules.AppModule;
import spam.SpamMessageRepository;

public final class SwitchingProvider implements Provider {

    public final SingletonComponent component;

    /**
     * Fixed per instance; SingletonComponent uses each value from 0 to 14 exactly once.
     */
    public final int providerId;

    public SwitchingProvider(SingletonComponent component, int providerId) {
        this.component = component;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        switch (providerId) {

            case 0:
                // Worker factory id 0, which creates NotificationReminderWorker.
                return new IdProvider(this, 0);

            case 1: {
                MessagesDatabase database = (MessagesDatabase)
                        component.messagesDatabase.get();

                // Throws NullPointerException naming appDatabase if the database provider returned
                // null.
                Intrinsics.checkNotNullParameter(database, "appDatabase");

                SpamMessageDao dao = database.SpamMessageDao();

                checkNotNullFromProvides(dao);

                // Returns the repository, not the DAO, although SingletonComponent stores it in
                // spamMessageDao.
                return new SpamMessageRepository(dao);
            }

            case 2: {
                AppModule module = component.appModule;
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);

                checkNotNullFromProvides(context);

                // getClass serves only as a null check here: it throws NullPointerException if
                // appModule is null, and the module is not otherwise used.
                module.getClass();

                // The database comes from MessagesDatabase's companion getInstance with the
                // application context; the DoubleCheck around this case makes this run once per
                // component.
                MessagesDatabase db =
                        MessagesDatabase.Companion.getInstance(context);

                checkNotNullFromProvides(db);

                return db;
            }

            case 3:
                // Case 3 maps to IdProvider id 1, which creates NotificationSettingDefaultWorker.
                return new IdProvider(this, 1);

            case 4:
                // Case 4 maps to IdProvider id 2, which creates NotificationThemeAlertWorker.
                return new IdProvider(this, 2);

            case 5:
                // Case 5 maps to IdProvider id 3, which creates SyncRemoteDataWorker with its
                // repositories.
                return new IdProvider(this, 3);

            case 6:
                return new IdProvider(this, 4);

            case 7:
                component.dataModule.getClass();

                // Created with no arguments; the double-checked provider makes it the one
                // ApiService shared by every repository and by the sync worker.
                ApiService apiService = ApiService.Companion.create();

                checkNotNullFromProvides(apiService);

                return apiService;

            case 8: {
                // Each of the three DAO lookups calls messagesDatabase.get, which returns the same
                // cached database each time, so the repeated calls open nothing new.
                MessagesDatabase db1 = (MessagesDatabase)
                        component.messagesDatabase.get();

                AppModule module = component.appModule;

                module.getClass();

                Intrinsics.checkNotNullParameter(db1, "appDatabase");

                ThemeDao themeDao = db1.ThemeDao();

                checkNotNullFromProvides(themeDao);

                MessagesDatabase db2 = (MessagesDatabase)
                        component.messagesDatabase.get();

                module.getClass();

                Intrinsics.checkNotNullParameter(db2, "appDatabase");

                WallpaperDao wallpaperDao = db2.WallpaperDao();

                checkNotNullFromProvides(wallpaperDao);

                MessagesDatabase db3 = (MessagesDatabase)
                        component.messagesDatabase.get();

                module.getClass();

                Intrinsics.checkNotNullParameter(db3, "appDatabase");

                BubbleDao bubbleDao = db3.BubbleDao();

                checkNotNullFromProvides(bubbleDao);

                ApiService api = (ApiService)
                        component.apiService.get();

                DownloadService download = (DownloadService)
                        component.downloadService.get();

                // ThemeRepository gets theme, wallpaper and bubble DAOs plus both network
                // services; the wallpaper and bubble repositories make their own separate DAO
                // lookups on the same database.
                return new ThemeRepository(themeDao, wallpaperDao, bubbleDao, api, download);
            }

            case 9:
                component.dataModule.getClass();

                // Same pattern as ApiService: one DownloadService shared through the
                // double-checked provider.
                DownloadService downloadService =
                        DownloadService.Companion.create();

                checkNotNullFromProvides(downloadService);

                return downloadService;

            case 10: {
                MessagesDatabase db = (MessagesDatabase)
                        component.messagesDatabase.get();

                AppModule module = component.appModule;

                module.getClass();

                Intrinsics.checkNotNullParameter(db, "appDatabase");

                WallpaperDao dao = db.WallpaperDao();

                checkNotNullFromProvides(dao);

                ApiService api = (ApiService)
                        component.apiService.get();

                DownloadService download = (DownloadService)
                        component.downloadService.get();

                // WallpaperRepository gets its DAO, ApiService and DownloadService.
                return new WallpaperRepository(dao, api, download);
            }

            case 11: {
                MessagesDatabase db = (MessagesDatabase)
                        component.messagesDatabase.get();

                AppModule module = component.appModule;

                module.getClass();

                Intrinsics.checkNotNullParameter(db, "appDatabase");

                CategoryDao dao = db.CategoryDao();

                checkNotNullFromProvides(dao);

                ApiService api = (ApiService)
                        component.apiService.get();

                // CategoryRepository needs no DownloadService, only its DAO and ApiService.
                return new CategoryRepository(dao, api);
            }

            case 12: {
                MessagesDatabase db = (MessagesDatabase)
                        component.messagesDatabase.get();

                AppModule module = component.appModule;

                module.getClass();

                Intrinsics.checkNotNullParameter(db, "appDatabase");

                BubbleDao dao = db.BubbleDao();

                checkNotNullFromProvides(dao);

                ApiService api = (ApiService)
                        component.apiService.get();

                DownloadService download = (DownloadService)
                        component.downloadService.get();

                // BubbleRepository gets its DAO, ApiService and DownloadService.
                return new BubbleRepository(dao, api, download);
            }

            case 13: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);

                // Contexts.getApplication unwraps the context to the Application, which
                // ThemeAppModel takes instead of a plain Context.
                Application application = Contexts.getApplication(context);

                checkNotNullFromProvides(application);

                // Reading themeRepository may build it, and with it the database and both network
                // services, if nothing has asked for them yet.
                ThemeRepository repo = (ThemeRepository)
                        component.themeRepository.get();

                // Throws NullPointerException naming repository if the repository provider
                // returned null.
                Intrinsics.checkNotNullParameter(repo, "repository");

                return new ThemeAppModel(application, repo);
            }

            case 14: {
                AdsModule module = component.adsModule;

                // A new AdsHelper per call; the InterAdService provider is double-checked, so this
                // runs once per component.
                AdsHelper helper = SingletonComponent.createAdsHelper(component);

                module.getClass();

                return new InterAdService(helper);
            }

            default:
                // An unknown id fails only when get is called, not when the provider is
                // constructed.
                throw new AssertionError(providerId);
        }
    }
}
