/*
 * Runs real downloads end to end. setUp starts StandIn and EngineTesting, points both the video
 * and the music folder at one saved folder, and builds a DownloadViewModel. Each test builds
 * DownloadItems from a resolved result and queues them. It then polls through
 * EngineTesting.waitUntil until no Active or Queued rows remain, and checks the history rows, the
 * files, and what ffprobe reports about their streams. The cases are a plain video, two formats of
 * one video, audio, a format id no longer offered, a failing link with its log, cancelling by tag,
 * and the concurrent_downloads limit.
 */
package com.ixriro.iflydown.work

import android.app.Application
import android.content.Intent
import androidx.preference.PreferenceManager
import com.ixriro.iflydown.EngineTesting
import com.ixriro.iflydown.StandIn
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.database.models.DownloadItem
import com.ixriro.iflydown.database.repository.DownloadRepository.Status
import com.ixriro.iflydown.database.viewmodel.CommonServiceViewModel
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel.Type
import com.ixriro.iflydown.receiver.CancelWorkReceiver
import com.ixriro.iflydown.util.InfoUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.Callable

/** Downloads queued through DownloadViewModel, run by DownloadWorker with yt-dlp against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DownloadWorkerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val preferences = PreferenceManager.getDefaultSharedPreferences(app)
    private val folder = File(app.filesDir, "saved")
    private lateinit var viewModel: DownloadViewModel
    private val db get() = DBManager.getInstance(app)
    private fun <T> io(block: () -> T) = EngineTesting.io(block)

    @Before
    fun setUp() {
        StandIn.start()
        EngineTesting.start(app)
        // commit writes synchronously, so both folders are stored before the view model or a
        // worker reads them.
        preferences.edit().putString("video_path", folder.path).putString("music_path", folder.path).commit()
        viewModel = DownloadViewModel(app)
    }

    private fun item(id: String, type: Type): DownloadItem {
        // single()!! fails the test unless the lookup yields exactly one non-null result.
        val result = InfoUtil(app).getFromYTDL("https://www.youtube.com/watch?v=$id", false).single()!!
        return viewModel.createDownloadItemFromResult(result, type = type)
    }

    /**
     * runBlocking waits only for queueDownloads to return; the downloads run on afterwards, which
     * is why tests then poll.
     */
    private fun queue(vararg items: DownloadItem) = runBlocking { viewModel.queueDownloads(items.toList()) }

    /** Read in one transaction: a download that turns Active between two separate reads is in neither. */
    private fun statuses() = io { db.runInTransaction(Callable { db.downloadDao.getActiveDownloadsList() + db.downloadDao.getQueuedDownloadsList() }) }.map { it.status }

    /**
     * Only Active and Queued rows are counted, so a download that ended in error or was cancelled
     * also empties the queue.
     */
    private fun waitForEmptyQueue() = EngineTesting.waitUntil { statuses().isEmpty() }

    @Test
    fun queuedVideoEndsAsAFileAndAHistoryRow() {
        queue(item("stdBars0001", Type.video))
        waitForEmptyQueue()
        val entry = io { db.historyDao.getAll() }.single()
        assertEquals("Colour bars with a 440 Hz tone", entry.title)
        assertEquals("https://www.youtube.com/watch?v=stdBars0001", entry.url)
        assertEquals(Type.video, entry.type)
        // Both sides are canonicalised, so a symlink or relative segment in either path cannot
        // fail the comparison.
        assertEquals(folder.canonicalFile, File(entry.downloadPath).parentFile!!.canonicalFile)
        assertTrue(File(entry.downloadPath).length() > 0)
    }

    @Test
    fun eachChosenFormatOfTheSameVideoLandsInAFileOfItsOwn() {
        // One lookup backs both items, so they differ only in the format each is created under.
        val result = runBlocking { CommonServiceViewModel(app).queryById("stdBars0001") }!!
        queue(*listOf("18", "136").map {
            // The preference is committed before each item is created, so the first item is built
            // under 18 and the second under 136.
            preferences.edit().putString("format_id", it).commit()
            viewModel.createDownloadItemFromResult(result, type = Type.video)
        }.toTypedArray())
        waitForEmptyQueue()
        // associate keeps one path per format id, so a repeated id would shrink the map and fail
        // the checks below.
        val files = io { db.historyDao.getAll() }.associate { it.format.format_id to it.downloadPath }
        // probe returns ffprobe's printed value as text, hence the heights "360" and "720" as
        // strings.
        assertEquals(mapOf("18" to "360", "136" to "720"), files.mapValues { probe(it.value, "v", "height") })
        // 136 has no sound of its own: the audio stream is merged in.
        assertEquals(mapOf("18" to "audio", "136" to "audio"), files.mapValues { probe(it.value, "a", "codec_type") })
        // Two distinct paths show that the second download did not overwrite the first.
        assertEquals(2, files.values.toSet().size)
    }

    @Test
    fun audioDownloadSavesTheSoundTrack() {
        queue(item("stdTone0003", Type.audio))
        waitForEmptyQueue()
        val entry = io { db.historyDao.getAll() }.single()
        assertEquals(Type.audio, entry.type)
        assertEquals("m4a", File(entry.downloadPath).extension)
        assertTrue(File(entry.downloadPath).length() > 0)
    }

    @Test
    fun aMissingFormatIdTakesNoTallerAFormat() {
        val item = item("stdBars0001", Type.video)
        // The 360p choice, under an id that the site no longer offers.
        item.format = item.allFormats.single { it.height == 360 }.copy(format_id = "gone")
        queue(item)
        waitForEmptyQueue()
        val file = io { db.historyDao.getAll() }.single().downloadPath
        // v:0 reads only the first video stream; falling back to a taller format would show a
        // larger height here.
        assertEquals("360", probe(file, "v:0", "height"))
    }

    /**
     * Runs ffprobe from the PATH. -select_streams limits output to the given type or index, and
     * csv=p=0 prints bare values, one line per stream, trimmed here. Only stdout is read, so with
     * -v error a missing file gives an empty string.
     */
    private fun probe(file: String, streams: String, entry: String) =
        ProcessBuilder("ffprobe", "-v", "error", "-select_streams", streams, "-show_entries", "stream=$entry", "-of", "csv=p=0", file)
            .start().inputStream.bufferedReader().readText().trim()

    @Test
    fun failedDownloadIsErroredWithItsLog() {
        // The result holds only the link, so nothing is resolved before the worker runs it and
        // meets the failure itself.
        val item = viewModel.createDownloadItemFromResult(
            viewModel.createEmptyResultItem("https://www.youtube.com/watch?v=stdSoon0004"), type = Type.video
        )
        queue(item)
        // Polls the row rather than the queue, because the row must end with status Error.
        EngineTesting.waitUntil { io { db.downloadDao.getDownloadById(item.id) }?.status == Status.Error.toString() }
        // Each !! fails the test if the row or its log id is missing.
        val logID = io { db.downloadDao.getDownloadById(item.id) }!!.logID!!
        // moveToFirst is not checked, so a missing log row fails in getString.
        val log = io { db.query("SELECT content FROM logs WHERE id=?", arrayOf(logID)).use { it.moveToFirst(); it.getString(0) } }
        assertTrue(log, log.contains("Unsupported URL"))
        assertTrue(io { db.historyDao.getAll() }.isEmpty())
    }

    @Test
    fun cancellingByTagStopsARunningDownload() {
        // A 4K rate limit keeps the download slow enough to be caught partway through.
        preferences.edit().putString("limit_rate", "4K").commit()
        val item = item("stdCount002", Type.video)
        queue(item)
        // Progress from 1 to 99 means the download has started but not finished, the window in
        // which the cancel is sent.
        EngineTesting.waitUntil { io { db.downloadDao.getDownloadById(item.id) }?.progress in 1..99 }
        // The receiver is called directly with "download" as the work tag to cancel.
        CancelWorkReceiver().onReceive(app, Intent(app, CancelWorkReceiver::class.java).putExtra("workTag", "download"))
        EngineTesting.waitUntil { io { db.downloadDao.getDownloadById(item.id) }?.status == Status.Cancelled.toString() }
        assertTrue(io { db.historyDao.getAll() }.isEmpty())
        // orEmpty covers a folder that was never created, for which listFiles returns null.
        assertTrue(folder.listFiles().orEmpty().none { it.extension == "mp4" })
    }

    @Test
    fun noMoreDownloadsRunAtOnceThanTheSettingAllows() {
        // 20K slows both downloads, so with a single slot the second is seen waiting.
        preferences.edit().putString("limit_rate", "20K").putInt("concurrent_downloads", 1).commit()
        queue(item("stdBars0001", Type.video), item("stdCount002", Type.video))
        EngineTesting.waitUntil { Status.Active.toString() in statuses() }
        // statuses lists Active rows before Queued ones, so one slot gives exactly Active then
        // Queued.
        assertEquals(listOf(Status.Active.toString(), Status.Queued.toString()), statuses())
        waitForEmptyQueue()
        assertEquals(2, io { db.historyDao.getAll() }.size)

        // With two slots, both downloads must be seen Active at the same moment.
        preferences.edit().putInt("concurrent_downloads", 2).commit()
        queue(item("stdBars0001", Type.audio), item("stdCount002", Type.video))
        EngineTesting.waitUntil { statuses() == listOf(Status.Active.toString(), Status.Active.toString()) }
        waitForEmptyQueue()
    }
}
