/*
 * Checks that AlarmScheduler.schedule sets an alarm whose PendingIntent, fired by hand, leaves one
 * WorkManager job tagged "download" enqueued. It also checks that cancel leaves no alarm
 * scheduled.
 */
package com.ixriro.iflydown.work

import android.app.AlarmManager
import android.app.Application
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ixriro.iflydown.EngineTesting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The scheduled download start: the alarm reaches AlarmStartReceiver, which enqueues DownloadWorker. */
@RunWith(RobolectricTestRunner::class)
class AlarmSchedulerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun scheduledStartEnqueuesTheDownloadWorker() {
        EngineTesting.start(app)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        AlarmScheduler(app).schedule()
        // Robolectric does not fire alarms as time passes, so sending the operation delivers its
        // broadcast directly.
        alarms.nextScheduledAlarm!!.operation!!.send()
        // The broadcast runs on the main looper, so idling it runs the receiver before WorkManager
        // is asked.
        shadowOf(Looper.getMainLooper()).idle()
        // get() waits on the returned future; single() fails unless exactly one job carries the
        // tag.
        val work = WorkManager.getInstance(app).getWorkInfosByTag("download").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)

        AlarmScheduler(app).cancel()
        assertNull(alarms.nextScheduledAlarm)
    }
}
