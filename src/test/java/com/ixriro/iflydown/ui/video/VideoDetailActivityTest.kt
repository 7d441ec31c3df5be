/*
 * Drives VideoDetailActivity under Robolectric. detailOf searches a link on a real main screen
 * through Screens, builds the activity that the search started, and waits until playing reports a
 * chosen quality. Screens.until polls between steps because loading, up next and source choice
 * finish asynchronously. One test steps to the next video and back. One inserts a 1080p entry into
 * the catalogue file through StandIn.withData and checks that choosing it with the given account
 * only opens the premium dialog. One builds screens straight from ResultItem extras to find which
 * format becomes the default source.
 */
package com.ixriro.iflydown.ui.video

import android.content.Intent
import com.ixriro.iflydown.Option
import com.ixriro.iflydown.R
import com.ixriro.iflydown.Screens
import com.ixriro.iflydown.StandIn
import com.ixriro.iflydown.database.models.AccountItem
import com.ixriro.iflydown.database.models.Format
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.player.view.SwitchVideoTypeDialog
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer.CURRENT_STATE_PLAYING
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The detail screen that a video link opens: its player, up next, and the player's quality switch. */
@RunWith(RobolectricTestRunner::class)
class VideoDetailActivityTest {
    @Before
    fun setUp() = Screens.start()

    /** Searches link on the main screen and opens the detail screen that it starts. */
    private fun detailOf(link: String): VideoDetailActivity {
        val main = Screens.main()
        Screens.search(main, link)
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with nextStartedActivity.
        Screens.until { shadowOf(main).peekNextStartedActivity() != null }
        // The intent that the main screen fired is replayed into a fresh controller, and setup()
        // takes it through create, start and resume.
        val detail = Robolectric.buildActivity(VideoDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Returns only once a source has been chosen, so callers can compare playing(detail) at
        // once.
        Screens.until { playing(detail) != null }
        return detail
    }

    /** The name of the quality the player has been set up with, once it has one. */
    private fun playing(detail: VideoDetailActivity): String? =
        detail.mBinding.videoView.let { if (it.mSourcePosition >= 0 && detail.item.urls.isNotEmpty()) it.mUrlList[it.mSourcePosition].name else null }

    @Test
    fun playsThe720pSourceFillsUpNextAndStepsToTheNextVideoAndBack() {
        val link = "https://www.youtube.com/watch?v=stdBars0001"
        val detail = detailOf(link)
        assertEquals("720p", playing(detail))
        // Passing urls as the message shows the actual value on failure; the source must be the
        // 720p file under the base that StandIn.start() returns.
        assertTrue(detail.item.urls, detail.item.urls.startsWith(StandIn.start() + "/media/bars-720p.mp4"))
        // homeAdapter is null until up next is built, and the elvis operator counts that as empty.
        Screens.until { (detail.homeAdapter?.itemCount ?: 0) > 0 }

        val player = detail.mBinding.videoView
        // Waiting on isClickable keeps the click from landing before the next button is enabled.
        Screens.until { player.nextImageView.isClickable }
        player.nextImageView.performClick()
        // All three must hold: a new item, its source chosen, and the previous button enabled for
        // the click that follows.
        Screens.until { detail.item.url != link && playing(detail) != null && player.previousImageview.isClickable }
        player.previousImageview.performClick()
        // Back on the first link, the 720p source is chosen again.
        Screens.until { detail.item.url == link && playing(detail) == "720p" }
    }

    @Test
    fun aProSourceWithAFreeAccountOpensTheBuyDialog() {
        // The catalogue has nothing above 720p: give the first video a 1080p source.
        val detail = StandIn.withData({ data ->
            val catalogue = File(data, "catalogue.json")
            // replaceFirst puts a 1920x1080 entry with itag 137 just ahead of the first itag 136
            // entry, reusing the 720p file, so the source list gains a "1080p" name without a new
            // media file.
            catalogue.writeText(catalogue.readText().replaceFirst("{\"itag\": 136,",
                "{\"itag\": 137, \"file\": \"bars-720p.mp4\", \"mimeType\": \"video/mp4; codecs=\\\"avc1.640028\\\"\", \"width\": 1920, \"height\": 1080},\n        {\"itag\": 136,"))
        }) { detailOf("https://www.youtube.com/watch?v=stdBars0001") }
        Screens.until { detail.mBinding.videoView.mCurrentState == CURRENT_STATE_PLAYING } // a switch needs playback
        Option.account = AccountItem(0, "demo@example.com", "", "Phone", "android", "device-1", "en", "token",
            false, 0, "", "", "", false, false, "", true)
        val player = detail.mBinding.videoView
        // Kept so the last check can prove that the refused choice left the current source in
        // place.
        val playing = player.mSourcePosition
        // indexOfFirst gives -1 when no 1080p source exists, and the next line then fails with an
        // index error rather than an assertion.
        val pro = player.mUrlList.indexOfFirst { it.name == "1080p" }
        assertTrue(player.mUrlList[pro].needPro)

        // Clicking the quality label opens a SwitchVideoTypeDialog, which the next line takes as
        // the latest dialog.
        player.mDefinitionTextView.performClick()
        val list = (ShadowDialog.getLatestDialog() as SwitchVideoTypeDialog).listView
        // The row view is built from the dialog's own adapter, so the item listener receives a
        // real row for position pro.
        list.performItemClick(list.adapter.getView(pro, null, list), pro, pro.toLong())
        assertEquals(detail.getString(R.string.only_supports_premium), Screens.dialogTitle())
        assertEquals(playing, player.mSourcePosition)
    }

    @Test
    fun theDefaultSourceIs720pThen720p60ThenTheSecondEntry() {
        // The note serves as id, name and URL stem, and the height is the number before 'p':
        // "720p60" gives 720 and "1080p" gives 1080.
        fun format(note: String, size: Long) =
            Format(note, "mp4", "avc1", "mp4a", "http://127.0.0.1/$note.mp4", size, note, note.substringBefore('p').toInt())
        // With an audio format, so that the screen finds its formats complete and fetches none.
        val formats = mutableListOf(Format("140", "m4a", "", "mp4a", "http://127.0.0.1/a.m4a", 100, "medium audio"), format("1080p", 4000), format("360p", 3000), format("720p60", 2000), format("720p", 1000))
        // Each round drops the last format. All five give 720p, and without 720p, 720p60 is
        // chosen. With only audio, 1080p and 360p left, 360p is expected.
        for (expected in listOf("720p", "720p60", "360p")) {
            // formats.toList() hands each screen its own copy, so removeLast afterwards cannot
            // change a list already passed on.
            val result = ResultItem(url = "https://www.youtube.com/watch?v=stdCount002", title = "t", author = "a",
                duration = "", thumb = "", formats = formats.toList())
            val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java).putExtra("result", result)
            // Built straight from the "result" extra, without the main screen, so only the given
            // formats are offered.
            val detail = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
            Screens.until { detail.item.urls.isNotEmpty() }
            assertEquals("http://127.0.0.1/$expected.mp4", detail.item.urls)
            formats.removeLast()
        }
    }
}
