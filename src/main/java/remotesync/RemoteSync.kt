package remotesync

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.android.messenger.color.sync.workers.SyncRemoteDataWorker

/**
 * Starts the pull of the theme catalogue from the server (SyncRemoteDataWorker) as the unique work
 * "SyncData", once a network is up; the theme screens cancel it when they sync by themselves.
 */
object RemoteSync {

    fun start(context: Context) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val request = OneTimeWorkRequestBuilder<SyncRemoteDataWorker>()
            .setConstraints(constraints)
            .build()
        WorkManager.getInstance(context.applicationContext)
            .enqueueUniqueWork("SyncData", ExistingWorkPolicy.KEEP, request)
    }
}
