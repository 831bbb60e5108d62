package sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.android.messenger.color.sync.workers.SyncRemoteDataWorker

/**
 * Starts the pull of the theme catalogue (SyncRemoteDataWorker) as the unique work "SyncData" once a
 * network is up. Without a context nothing is scheduled.
 */
object SyncScheduler {
    fun schedule(context: Context?) {
        val appContext = context?.applicationContext ?: return
        val request = OneTimeWorkRequestBuilder<SyncRemoteDataWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        WorkManager.getInstance(appContext).enqueueUniqueWork("SyncData", ExistingWorkPolicy.KEEP, request)
    }
}
