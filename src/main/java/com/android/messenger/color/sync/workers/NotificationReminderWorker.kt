/*
 * enqueue schedules one unique daily job. Each run reads the remote flag, posts the reminder
 * through postWorkerNotification when the flag is on, and then reports success.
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
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit

/**
 * Reminds the user of the app once a day while remote config's "enable_timer_notification" is on
 * (scheduled at each start from RoutingActivity).
 */
@HiltWorker
class NotificationReminderWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // The flag is read at every run, so turning it off stops the notifications while the
        // schedule keeps running.
        if (AdsUtil.getBooleanConfigs(AdsConstant.ENABLE_TIMER_NOTIFICATION)) {
            // 1001 serves as both notification id and request code, and it differs from the other
            // workers' ids so their notifications stay apart.
            applicationContext.postWorkerNotification(1001, applicationContext.getString(StringIds.content_notification))
        }
        // Success even when nothing was posted, so WorkManager does not retry and the next run
        // waits a full period.
        return Result.success()
    }

    companion object {
        /**
         * KEEP leaves an existing schedule untouched, so calling this at every start neither
         * restarts the one-day wait nor adds a second job.
         */
        fun enqueue(context: Context) {
            val request = PeriodicWorkRequestBuilder<NotificationReminderWorker>(1, TimeUnit.DAYS)
                .setInitialDelay(1, TimeUnit.DAYS)
                .build()
            WorkManager.getInstance(context.applicationContext)
                .enqueueUniquePeriodicWork("NotificationReminder", ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
