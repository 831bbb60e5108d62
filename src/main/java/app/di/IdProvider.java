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
// held out until SyncRemoteDataWorker builds: import com.android.messenger.color.sync.workers.SyncRemoteDataWorker;

/**
 * Created by SwitchingProvider ids 0 and 3 to 6, carrying ids 0 to 4.
 */
public final class IdProvider implements WorkerAssistedFactory<ListenableWorker> {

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
        SingletonComponent component = provider.component;
        switch (providerId) {
            case 0:
                return new NotificationReminderWorker(context, params);
            case 1:
                return new NotificationSettingDefaultWorker(context, params);
            case 2:
                return new NotificationThemeAlertWorker(context, params);
            // held out until SyncRemoteDataWorker builds: case 3: {
                // held out until SyncRemoteDataWorker builds: SyncRemoteDataWorker worker = new SyncRemoteDataWorker(context, params);
                // held out until SyncRemoteDataWorker builds: worker.apiService = (ApiService) component.apiService.get();
                // held out until SyncRemoteDataWorker builds: worker.themeRepository = (ThemeRepository) component.themeRepository.get();
                // held out until SyncRemoteDataWorker builds: worker.wallpaperRepository = (WallpaperRepository) component.wallpaperRepository.get();
                // held out until SyncRemoteDataWorker builds: worker.categoryEntity = (CategoryRepository) component.categoryRepository.get();
                // held out until SyncRemoteDataWorker builds: worker.bubbleRepository = (BubbleRepository) component.bubbleRepository.get();
                // held out until SyncRemoteDataWorker builds: return worker;
            // held out until SyncRemoteDataWorker builds: }
            default:
                throw new AssertionError(providerId);
        }
    }
}
