/*
 * The workers call this with their own id, text and extras. It creates the channel, builds a tap
 * intent to MainActivity carrying the extras, wraps it in a PendingIntent keyed by the id, and
 * shows the notification under that same id.
 */
package com.android.messenger.color.sync.workers

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.resources2.DrawableIds
import app.resources2.StringIds
import com.android.messenger.color.app.activities.MainActivity

/**
 * Posts one of the workers' notifications on the "messages" channel; a tap opens the main screen
 * with [extras]. Nothing is posted without the notification permission (Android 13 and later).
 */
internal fun Context.postWorkerNotification(id: Int, text: String, extras: Map<String, String> = emptyMap()) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
    ) return
    val manager = getSystemService(NotificationManager::class.java)
    // createNotificationChannel with an id that already exists updates its name and description
    // rather than adding a second channel, so each post may call it.
    val channel = NotificationChannel("messages", getString(StringIds.app_name), NotificationManager.IMPORTANCE_HIGH)
    channel.description = getString(StringIds.channel_description)
    manager.createNotificationChannel(channel)
    // NEW_TASK with CLEAR_TASK opens the main screen in a fresh task, dropping the app's
    // activities that were open.
    val intent = Intent(this, MainActivity::class.java)
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    extras.forEach { (key, value) -> intent.putExtra(key, value) }
    // Intents that differ only in extras count as equal, so the id as request code keeps each
    // worker's PendingIntent separate; a shared code would return an earlier PendingIntent with
    // its old extras.
    val pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_IMMUTABLE)
    val notification = NotificationCompat.Builder(this, "messages")
        .setSmallIcon(DrawableIds.ic_notification)
        .setContentTitle(getString(StringIds.app_name))
        .setContentText(text)
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)
        .build()
    // Posting again with the same id replaces the earlier notification.
    manager.notify(id, notification)
}
