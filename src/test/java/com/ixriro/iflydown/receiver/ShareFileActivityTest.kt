/*
 * Builds a real finished-download notification with NotificationUtil, takes the intent saved in
 * its content PendingIntent through Robolectric's shadow, and starts ShareFileActivity with that
 * intent. The activity is expected to finish, cancel notification 7, and start a chooser that
 * wraps an ACTION_SEND_MULTIPLE intent whose streams are content URIs with a read grant.
 */
package com.ixriro.iflydown.receiver

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import com.ixriro.iflydown.util.NotificationUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The finished-download notification opens ShareFileActivity, which hands the files to a chooser. */
@RunWith(RobolectricTestRunner::class)
class ShareFileActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun finishedNotificationSharesItsFilesWithoutBlankOrRepeatedPaths() {
        val first = File(app.filesDir, "a.mp4").apply { writeText("a") }.path
        val second = File(app.filesDir, "b.mp4").apply { writeText("b") }.path
        // The path list holds a blank, an empty string and a repeat of the first path; only a.mp4
        // and b.mp4 should be shared, in that order.
        NotificationUtil(app).createDownloadFinished(7, "title", listOf(first, " ", first, "", second))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(7)
        val opened = shadowOf(notification.contentIntent).savedIntent

        // Only create() is run, so the sharing and finishing happen during creation.
        val activity = Robolectric.buildActivity(ShareFileActivity::class.java, opened).create().get()

        assertTrue(activity.isFinishing)
        assertEquals(null, shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(7))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        val uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(listOf("a.mp4", "b.mp4"), uris.map { it.lastPathSegment })
        // Apps chosen from the chooser need the read grant to open the content URIs in
        // EXTRA_STREAM.
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }
}
