/*
 * Tests how DownloadViewModel picks the format a new download starts with, and how it refuses to
 * queue simple downloads. Format choice is run on a fixed list of five formats, and the default
 * SharedPreferences keys format_id and format_id_audio override the default pick. The
 * simple-download tests run against the StandIn server. They check the error message in uiState,
 * and they check that the queued list in the download table stays empty.
 */
package com.ixriro.iflydown.database.viewmodel

import android.app.Application
import androidx.preference.PreferenceManager
import com.ixriro.iflydown.EngineTesting
import com.ixriro.iflydown.Option
import com.ixriro.iflydown.R
import com.ixriro.iflydown.StandIn
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.database.models.Format
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel.Type
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The format a new download starts with, and the daily limit on downloads queued without a screen. */
@RunWith(RobolectricTestRunner::class)
class DownloadViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val preferences = PreferenceManager.getDefaultSharedPreferences(app)
    private lateinit var viewModel: DownloadViewModel

    /**
     * Sizes decide the defaults: 1080p at 3000 is the tallest video, and opus 251 at 500 beats m4a
     * 140 at 400. Only 18 carries both a video and an audio codec.
     */
    private val formats = mutableListOf(
        Format("18", "mp4", "avc1", "mp4a", null, 900L, "360p", 360),
        Format("136", "mp4", "avc1", "none", null, 2000L, "720p", 720),
        Format("137", "mp4", "avc1", "none", null, 3000L, "1080p", 1080),
        Format("140", "m4a", "none", "mp4a", null, 400L, "medium audio"),
        Format("251", "webm", "none", "opus", null, 500L, "medium audio"),
    )

    @Before
    fun setUp() {
        EngineTesting.start(app)
        viewModel = DownloadViewModel(app)
    }

    @Test
    fun videoTakesTheTallestFormatWithTheLargestSoundTrackUnlessAnotherIsPreferred() {
        // The empty result's formats are replaced with the test list, so the choice depends only
        // on these five.
        val result = viewModel.createEmptyResultItem("https://www.youtube.com/watch?v=x").apply { formats = this@DownloadViewModelTest.formats }
        val item = viewModel.createDownloadItemFromResult(result, type = Type.video)
        // 137 is video-only (its acodec is none), so the largest audio-only format, 251, is
        // attached as its sound track.
        assertEquals("137", item.format.format_id)
        assertEquals(listOf("251"), item.videoPreferences.audioFormatIDs)
        assertEquals("youtube", item.website)

        // commit writes synchronously, so the very next call reads the new preference.
        preferences.edit().putString("format_id", "18").commit()
        val preferred = viewModel.createDownloadItemFromResult(result, givenType = Type.video)
        // With format_id set to 18, that format beats the tallest one; because 18 already carries
        // mp4a, no audio id is added.
        assertEquals("18", preferred.format.format_id)
        assertTrue("a format with sound needs no audio", preferred.videoPreferences.audioFormatIDs.isEmpty())
    }

    @Test
    fun audioTakesTheLargestSoundTrackUnlessAnotherIsPreferredAndFallsBackToGenericFormats() {
        // Audio picks by size among the audio-only formats: 251 at 500 beats 140 at 400, until
        // format_id_audio names 140.
        assertEquals("251", viewModel.getFormat(formats, Type.audio).format_id)
        preferences.edit().putString("format_id_audio", "140").commit()
        assertEquals("140", viewModel.getFormat(formats, Type.audio).format_id)

        // A link to another site has no formats, so the item gets a generic format whose note is
        // the best-quality string plus " audio", and allFormats stays empty.
        val linkOnly = viewModel.createEmptyResultItem("https://example.com/clip")
        val item = viewModel.createDownloadItemFromResult(linkOnly, type = Type.audio)
        assertEquals(app.getString(R.string.best_quality) + " audio", item.format.format_note)
        assertTrue(item.allFormats.isEmpty())
    }

    @Test
    fun simpleDownloadPastTheDailyLimitQueuesNothing() {
        StandIn.start()
        Option.account = null
        // With no account, calling checkReachDownloadLimit FREE_DAILY_DOWNLOADS times uses up the
        // day's free count, so the next simple download is over the limit.
        repeat(Option.FREE_DAILY_DOWNLOADS) { Option.checkReachDownloadLimit() }
        runBlocking { viewModel.createDownloadSimple("https://www.youtube.com/watch?v=stdBars0001", Type.video) }
        assertEquals(app.getString(R.string.reached_daily_download_limit), viewModel.uiState.value.errorMessage)
        val db = DBManager.getInstance(app)
        // An empty queued list shows that the refused download left no row in the database.
        assertTrue(EngineTesting.io { db.downloadDao.getQueuedDownloadsList() }.isEmpty())
    }

    @Test
    fun simpleDownloadGivesAFreeAccountNoProFormat() {
        StandIn.start()
        Option.account = null
        // The first video with its two sources above 720p, which the video site keeps for pro.
        StandIn.withData({ data ->
            val catalogue = File(data, "catalogue.json")
            // Each replaceFirst edits only the first match in the catalogue, so the other videos
            // keep their heights.
            catalogue.writeText(catalogue.readText().replaceFirst("\"height\": 720}", "\"height\": 1080}").replaceFirst("\"height\": 360}", "\"height\": 1440}"))
        }) { runBlocking { viewModel.createDownloadSimple("https://www.youtube.com/watch?v=stdBars0001", Type.video) } }
        // Without an account, a video whose sources are all above 720p is refused with
        // only_supports_premium, and nothing is queued.
        assertEquals(app.getString(R.string.only_supports_premium), viewModel.uiState.value.errorMessage)
        assertTrue(EngineTesting.io { DBManager.getInstance(app).downloadDao.getQueuedDownloadsList() }.isEmpty())
    }
}
