/*
 * Keeps one daily wake-up alarm for the scheduled download start. schedule() and cancel() build
 * the same PendingIntent (request code 0, same receiver), so the system matches them: scheduling
 * again replaces the alarm, and cancel() removes it.
 */
package com.ixriro.iflydown.work

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.preference.PreferenceManager
import com.ixriro.iflydown.receiver.AlarmStartReceiver
import java.util.Calendar

/**
 * The scheduled download start: a daily alarm at the time in the preference schedule_start
 * ("HH:mm", midnight by default) that sends AlarmStartReceiver, which starts DownloadWorker.
 */
class AlarmScheduler(private val context: Context) {
    private val alarmManager = context.getSystemService(AlarmManager::class.java)!!

    private fun startIntent(): PendingIntent = PendingIntent.getBroadcast(
        context, 0, Intent(context, AlarmStartReceiver::class.java),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    /** Sets the alarm for the next time the start time comes round, then every day. */
    fun schedule() {
        val start = PreferenceManager.getDefaultSharedPreferences(context).getString("schedule_start", "00:00") ?: "00:00"
        // "7:5" gives 7 and 5, and a part that is not a number gives 0. "9" gives 9 and 0, because
        // the appended zeros fill a missing minute.
        val (hour, minute) = start.split(":").map { it.trim().toIntOrNull() ?: 0 } + listOf(0, 0)
        val time = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // Run at 10:00, a start of 09:30 first fires tomorrow.
            if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_MONTH, 1)
        }
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, time.timeInMillis, AlarmManager.INTERVAL_DAY, startIntent())
    }

    fun cancel() {
        alarmManager.cancel(startIntent())
    }
}
