/*
 * enqueue schedules one unique daily job. Each run posts the prompt through postWorkerNotification
 * only when the remote flag is on and the app is still not the default SMS app. Every run ends in
 * success.
 */
package com.android.messenger.color.sync.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.resources2.StringIds
import com.android.messenger.color.core.ads.AdsConstant
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.utility.extensions.isDefaultSMSApp
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit

/**
 * Asks, once a day, a user who has not made the app the default SMS app to do so (scheduled at each
 * start from RoutingActivity), while remote config's "enable_notification_setting_default" is on.
 */
@HiltWorker
class NotificationSettingDefaultWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // The flag is checked first, so the default-app query is skipped while it is off; once the
        // app becomes the default SMS app, runs continue but post nothing.
        if (AdsUtil.getBooleanConfigs(AdsConstant.ENABLE_NOTIFICATION_SETTING_DEFAULT) && !isDefaultSMSApp(applicationContext)) {
            // 1002 is both notification id and request code, kept apart from the other workers'
            // ids so each worker replaces only its own notification.
            applicationContext.postWorkerNotification(1002, applicationContext.getString(StringIds.content_notification_setting_default))
        }
        // Success in every case, so WorkManager never retries and waits for the next period.
        return Result.success()
    }

    companion object {
        /**
         * KEEP makes repeated calls at start-up leave the running schedule and its one-day delay
         * as they are.
         */
        fun enqueue(context: Context) {
            val request = PeriodicWorkRequestBuilder<NotificationSettingDefaultWorker>(1, TimeUnit.DAYS)
                .setInitialDelay(1, TimeUnit.DAYS)
                .build()
            WorkManager.getInstance(context.applicationContext)
                .enqueueUniquePeriodicWork("NotificationSettingDefault", ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
