package com.android.messenger.color.sync.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.resources2.StringIds
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Tells the user how many new themes the last sync brought ("new_theme" in the input data, set by
 * SyncRemoteDataWorker.scheduleThemeAlert); a tap opens the theme shop.
 */
@HiltWorker
class NotificationThemeAlertWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val newThemes = inputData.getInt("new_theme", 0)
        if (newThemes > 0) {
            val text = applicationContext.getString(StringIds.content_notification_new_theme, newThemes)
            applicationContext.postWorkerNotification(1003, text, mapOf("open_screen" to "explore_screen"))
        }
        return Result.success()
    }
}
