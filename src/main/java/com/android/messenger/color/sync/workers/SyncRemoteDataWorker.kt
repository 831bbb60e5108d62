/*
 * Background work that fetches a remote version record and, for each of four content kinds
 * (category, bubble, wallpaper, theme), runs an incremental repository sync when the remote
 * version is newer than the stored one or a force flag is set. Each sync resumes from that kind's
 * stored last-sync time and stores the new time only when it is positive. The version record is
 * saved only if some kind advanced. New themes can enqueue a delayed notification worker through
 * the companion, and any exception fails the work.
 */
package com.android.messenger.color.sync.workers

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.android.messenger.color.app.extensions.getConfig
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.data.repositories.BubbleRepository
import com.android.messenger.color.core.data.repositories.CategoryRepository
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.data.repositories.WallpaperRepository
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.utility.AppLog
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltWorker
class SyncRemoteDataWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters
) :
    CoroutineWorker(appContext, workerParams) {
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var themeRepository: ThemeRepository
    @Inject
    lateinit var wallpaperRepository: WallpaperRepository
    @Inject
    lateinit var categoryEntity: CategoryRepository
    @Inject
    lateinit var bubbleRepository: BubbleRepository

    /**
     * The body runs on the IO dispatcher, so the network call and the repository syncs stay off
     * the main thread.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            AppLog.d("start SyncRemoteDataWorker")
            val versionResp = apiService.loadVersionData()

            // A null response or null data counts as success, so WorkManager does not retry the
            // work.
            val versionData = versionResp?.data ?: return@withContext Result.success()

            var wasSyncData = false

            val oldVersion = AppPref.shared().getVersionData()
            // A missing database version becomes -1, which never forces; a value of 6 forces every
            // kind to resync from timestamp 0.
            val dataBaseVersion = versionData.databaseVersion ?: -1
            val forceUpdate = dataBaseVersion > 5

            val catVersion = versionData.categoryVersion
            // With no stored record the comparison is against 0: a remote version of 3 against a
            // stored 2 syncs, while equal versions skip unless forced.
            if (catVersion > (oldVersion?.categoryVersion ?: 0) || forceUpdate) {
                // A forced sync passes 0 for a full fetch; otherwise it resumes from the time
                // saved under this kind's key.
                val timeStamp = if (forceUpdate) 0L else AppPref.shared().getLastSyncTime("category")
                val catRes = categoryEntity.syncDataItem(timeStamp)
                AppLog.d("update category version $catVersion -- data: result")
                // Only a positive result is saved as the new sync time and marks the run as having
                // synced; zero leaves the stored time as it was.
                if (catRes > 0) {
                    AppPref.shared().updateSyncTime("category", catRes)
                    wasSyncData = true
                }
            }

            val bubbleVersion = versionData.bubbleVersion
            if (bubbleVersion > (oldVersion?.bubbleVersion ?: 0) || forceUpdate) {
                val timeStamp = if (forceUpdate) 0L else AppPref.shared().getLastSyncTime("bubble")
                val bubbleRes = bubbleRepository.syncDataItem(timeStamp)
                AppLog.d("update bubble version $bubbleVersion -- data size: $bubbleRes")
                if (bubbleRes > 0) {
                    AppPref.shared().updateSyncTime("bubble", bubbleRes)
                    wasSyncData = true
                }
            }


            val wallpaperVersion = versionData.wallpaperVersion
            if (wallpaperVersion > (oldVersion?.wallpaperVersion ?: 0) || forceUpdate) {
                val timeStamp = if (forceUpdate) 0L else AppPref.shared().getLastSyncTime("wallpaper")
                val wallRes = wallpaperRepository.syncDataItem(timeStamp)
                AppLog.d("update wallpaper version $wallpaperVersion -- data size: $wallRes")
                if (wallRes > 0) {
                    AppPref.shared().updateSyncTime("wallpaper", wallRes)
                    wasSyncData = true
                }
            }

            val themeVersion = versionData.themeVersion
            if (themeVersion > (oldVersion?.themeVersion ?: 0) || forceUpdate) {
                val timeStamp = if (forceUpdate) 0L else AppPref.shared().getLastSyncTime("theme")
                // first: count of new themes, second: sync time
                val themeRes = themeRepository.syncDataItem(timeStamp)
                AppLog.d("update theme version $themeVersion -- data size: $themeRes")
                // The pair's second value drives the stored time, and its first drives the alert
                // below.
                if (themeRes.second > 0) {
                    AppPref.shared().updateSyncTime("theme", themeRes.second)
                    wasSyncData = true
                }
                // The alert needs a run count above 0 and at least one new theme.
                if (applicationContext.getConfig().appRunCount > 0 && themeRes.first > 0) {
                    scheduleThemeAlert(this@SyncRemoteDataWorker, themeRes.first)
                }
            }
            // When nothing advanced, the old versions stay stored and the next run compares
            // against them again.
            if (wasSyncData) {
            AppPref.shared().saveVersionData(versionData)
            } else {
                AppLog.d("no update data")
            }

        } catch (
            e: Exception
        )
        {
            // Any exception, including a network one, ends as failure rather than retry.
            Log.e("SyncRemoteDataWorker", "Error SyncRemote data", e)
            return@withContext Result.failure()
        }
        return@withContext Result.success()
    }

    companion object {
        /**
         * Cancelling by tag first means a later sync replaces any still-pending alert instead of
         * adding another; the delay comes from remote config with a 3000 ms default.
         */
        fun scheduleThemeAlert(worker: SyncRemoteDataWorker, newThemeCounter: Int) {
            val workManager = WorkManager.getInstance(worker.applicationContext)
            val alertName = "NotificationThemeAlert"
            val timeOutNotification = AdsUtil.getLongConfigs("time_out_notification_new_theme", 3000L)

            workManager.cancelAllWorkByTag(alertName)

            // No network requirement lets the alert run offline.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .build()

            val inputData = workDataOf("new_theme" to newThemeCounter)

            val workRequest = OneTimeWorkRequestBuilder<NotificationThemeAlertWorker>()
                .setConstraints(constraints)
                .setInputData(inputData)
                .setInitialDelay(timeOutNotification, TimeUnit.MILLISECONDS)
                .addTag(alertName)
                .build()

            workManager.enqueue(workRequest)
        }
    }

}
