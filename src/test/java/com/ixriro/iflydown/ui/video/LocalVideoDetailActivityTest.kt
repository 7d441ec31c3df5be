/*
 * Runs LocalVideoDetailActivity under Robolectric against an in-memory Room database that each
 * test installs as DBManager.instance and removes afterwards. The test writes a 64-byte file,
 * stores its history row, and opens the screen with that row as the "history" extra. It then
 * checks that the video player, not the audio view, holds the file's path and is playing. Finally
 * it drives the remove dialog until both the row and the file are gone.
 */
package com.ixriro.iflydown.ui.video

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.room.Room
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.waitFor
import com.ixriro.iflydown.database.models.Format
import com.ixriro.iflydown.database.models.HistoryItem
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** A finished download played and removed on the local player screen. */
@RunWith(RobolectricTestRunner::class)
class LocalVideoDetailActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var db: DBManager

    @Before
    fun database() {
        // allowMainThreadQueries lets the test and the screen query on Robolectric's main thread,
        // where Room would otherwise throw.
        db = Room.inMemoryDatabaseBuilder(app, DBManager::class.java).allowMainThreadQueries().build()
        DBManager.instance = db
    }

    @After
    fun close() {
        // Cleared before closing, so nothing that runs later reaches the closed database through
        // the shared slot.
        DBManager.instance = null
        db.close()
    }

    @Test
    fun playsTheFileAndRemoveDeletesTheRowAndTheFile() {
        val file = File(app.filesDir, "clip.mp4").apply { writeBytes(ByteArray(64)) }
        val id = db.historyDao.insert(
            HistoryItem(0, "https://www.youtube.com/watch?v=a", "Clip", "Author", "", file.path,
                DownloadViewModel.Type.video, Format("18", "mp4", "avc1", "mp4a", "", 64, "360p", 360))
        )
        // The row is read back rather than built here, so the extra carries the id the insert
        // assigned; single() fails if any other row exists.
        val intent = Intent(app, LocalVideoDetailActivity::class.java).putExtra("history", db.historyDao.getAll().single())
        // setup() takes the activity through create, start and resume, so the player is already
        // set up when the checks run.
        val activity = Robolectric.buildActivity(LocalVideoDetailActivity::class.java, intent).setup().get()

        val player = activity.mBinding.videoView
        assertEquals(View.VISIBLE, player.visibility)
        assertEquals(View.INVISIBLE, activity.mBinding.audioView.visibility)
        assertEquals(file.path, player.mUrlList.single().url)
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.mCurrentState)

        activity.mBinding.tvRemoveFile.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicking item 0 toggles the dialog's first checkbox before the positive button confirms.
        dialog.listView.performItemClick(null, 0, 0)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The row and, since the box was ticked, the file go.
        waitFor { !file.exists() && db.historyDao.getAll().none { it.id == id } }
        assertTrue(activity.isFinishing)
    }
}
