/*
 * Builds and posts the per-download notifications on one low-importance channel. The constructor
 * creates that channel on Android O and later, before any notify call needs it.
 * updateDownloadNotification posts an ongoing progress notification with a cancel action that
 * broadcasts the work tag to CancelWorkReceiver. createDownloadFinished and createDownloadErrored
 * reuse the same id to replace it with a share or an error notification, and
 * cancelDownloadNotification removes it.
 */
package com.ixriro.iflydown.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.ixriro.iflydown.R
import com.ixriro.iflydown.receiver.CancelWorkReceiver
import com.ixriro.iflydown.receiver.ShareFileActivity

/**
 * The download notifications, one per download, whose id is the download's id. A running one
 * shows the progress and a cancel action for the work tag it runs under; a finished one opens
 * ShareFileActivity with the saved files.
 */
class NotificationUtil(private val context: Context) {
    /**
     * The non-null assertion makes construction throw if the system returns no
     * NotificationManager.
     */
    private val notificationManager = context.getSystemService(NotificationManager::class.java)!!

    init {
        // Channels exist only from API 26, and NotificationCompat ignores the channel id on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset it, so every new instance
            // can call this again.
            notificationManager.createNotificationChannel(
                NotificationChannel(DOWNLOAD_CHANNEL_ID, context.getString(R.string.download_notification_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    /** Shows or updates the running download: its title, progress in percent and last output line. */
    fun updateDownloadNotification(id: Int, title: String?, progress: Int, line: String?, workTag: String) {
        val cancel = Intent(context, CancelWorkReceiver::class.java).putExtra("workTag", workTag)
        // The download id doubles as the request code, so each download gets its own
        // PendingIntent, and FLAG_UPDATE_CURRENT refreshes its workTag extra on every update.
        val cancelIntent = PendingIntent.getBroadcast(context, id, cancel, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // Ongoing keeps the user from swiping the notification away while the download runs.
        // Only-alert-once keeps frequent progress updates silent after the first. Progress is out
        // of 100, so 45 fills 45 percent of the bar.
        val notification = NotificationCompat.Builder(context, DOWNLOAD_CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(title ?: context.getString(R.string.downloading))
            .setContentText(line)
            .setProgress(100, progress, false)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .addAction(0, context.getString(R.string.cancel), cancelIntent)
            .build()
        // Posting under the same id replaces the previous progress notification instead of adding
        // a new one.
        notificationManager.notify(id, notification)
    }

    /** Replaces the download's notification by one that opens the share screen for its files. */
    fun createDownloadFinished(id: Int, title: String?, filePaths: List<String>) {
        // ShareFileActivity receives the paths as a String array under "path", along with the
        // notification id. FLAG_ACTIVITY_NEW_TASK lets the start come from outside an activity.
        val share = Intent(context, ShareFileActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("path", filePaths.toTypedArray())
            .putExtra("notificationID", id)
        // Using the id as the request code keeps each download's share intent and extras apart
        // from the others.
        val shareIntent = PendingIntent.getActivity(context, id, share, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // Auto-cancel removes the notification once it is tapped.
        val notification = NotificationCompat.Builder(context, DOWNLOAD_CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle(context.getString(R.string.download_finished))
            .setContentText(title)
            .setContentIntent(shareIntent)
            .setAutoCancel(true)
            .build()
        notificationManager.notify(id, notification)
    }

    /** Replaces the download's notification by one that says it failed, with yt-dlp's error. */
    fun createDownloadErrored(id: Int, title: String?, error: String?) {
        // BigTextStyle lets the full error text show when the notification is expanded.
        val notification = NotificationCompat.Builder(context, DOWNLOAD_CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_error)
            .setContentTitle(context.getString(R.string.download_failed))
            .setContentText(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(error))
            .setAutoCancel(true)
            .build()
        notificationManager.notify(id, notification)
    }

    fun cancelDownloadNotification(id: Int) {
        notificationManager.cancel(id)
    }

    companion object {
        const val DOWNLOAD_CHANNEL_ID = "download"
    }
}
