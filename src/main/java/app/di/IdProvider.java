/*
 * Worker factory used through Hilt's WorkManager integration: each instance stands for one worker
 * class, chosen by the numeric id it was built with, and creates that worker on demand from the
 * context and parameters WorkManager passes in. SwitchingProvider creates these factories with ids
 * 0 to 4. Only the sync worker needs dependencies, which are read from the SingletonComponent held
 * by the SwitchingProvider that built the factory.
 */
package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.android.messenger.color.core.data.repositories.BubbleRepository;
import com.android.messenger.color.core.data.repositories.CategoryRepository;
import com.android.messenger.color.core.data.repositories.ThemeRepository;
import com.android.messenger.color.core.data.repositories.WallpaperRepository;
import com.android.messenger.color.core.network.api.ApiService;
import com.android.messenger.color.sync.workers.NotificationReminderWorker;
import com.android.messenger.color.sync.workers.NotificationSettingDefaultWorker;
import com.android.messenger.color.sync.workers.NotificationThemeAlertWorker;
import com.android.messenger.color.sync.workers.SyncRemoteDataWorker;

public final class IdProvider implements WorkerAssistedFactory<ListenableWorker> {

    /**
     * Fixed at construction and read on every create; ids 0 to 3 map to a worker, any other value
     * throws AssertionError when create runs, not at construction.
     */
    public final int providerId;

    public final SwitchingProvider provider;

    public IdProvider(SwitchingProvider provider, int providerId) {
        this.providerId = providerId;
        this.provider = provider;
    }

    /**
     * Builds the worker this factory stands for; the sync worker gets its repositories from the
     * singleton component.
     */
    @Override
    public ListenableWorker create(Context context, WorkerParameters params) {
        // Read on each create call; the repository and ApiService providers are double-checked, so
        // every sync worker built here shares the same instances.
        SingletonComponent component = provider.component;
        switch (providerId) {
            case 0:
                return new NotificationReminderWorker(context, params);
            case 1:
                return new NotificationSettingDefaultWorker(context, params);
            case 2:
                return new NotificationThemeAlertWorker(context, params);
            case 3: {
                // The dependencies are set as fields after the constructor returns, so the
                // worker's constructor cannot use them.
                SyncRemoteDataWorker worker = new SyncRemoteDataWorker(context, params);
                worker.apiService = (ApiService) component.apiService.get();
                worker.themeRepository = (ThemeRepository) component.themeRepository.get();
                worker.wallpaperRepository = (WallpaperRepository) component.wallpaperRepository.get();
                worker.categoryEntity = (CategoryRepository) component.categoryRepository.get();
                worker.bubbleRepository = (BubbleRepository) component.bubbleRepository.get();
                return worker;
            }
            default:
                throw new AssertionError(providerId);
        }
    }
}
