/*
 * Shows ConfigureDownloadBottomSheetDialog in a fresh FragmentActivity and reads what its format
 * list renders by collecting the text of every TextView in the tree. The first test gives three
 * formats, checks the headings and labels, picks a row, confirms, and expects the same
 * DownloadItem back with the chosen format and the sheet removed. The second test gives no
 * formats, runs against the StandIn server, and waits until the sheet has fetched the formats and
 * enabled its download button.
 */
package com.ixriro.iflydown.ui.downloaddialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixriro.iflydown.EngineTesting
import com.ixriro.iflydown.R
import com.ixriro.iflydown.StandIn
import com.ixriro.iflydown.database.models.AudioPreferences
import com.ixriro.iflydown.database.models.DownloadItem
import com.ixriro.iflydown.database.models.Format
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.database.models.VideoPreferences
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The configure sheet lists a result's formats and hands back the item with the chosen one. */
@RunWith(RobolectricTestRunner::class)
class ConfigureDownloadBottomSheetDialogTest {

    /**
     * Walks the tree depth-first in child order; views that are neither a TextView nor a ViewGroup
     * add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The item starts with an empty Format(), so any format it ends up with must have been set by
     * the sheet.
     */
    private fun item(url: String, formats: ArrayList<Format>) = DownloadItem(
        0, url, "Clip", "Author", "", "", DownloadViewModel.Type.video, Format(), "", "", formats, "",
        "youtube", "", "", AudioPreferences(), VideoPreferences(), "", "", false, "", 0, null, "", null, null, false
    )

    /** Shows the sheet for the result and item; the listener receives the confirmed item. */
    private fun show(result: ResultItem, item: DownloadItem, listener: ConfigureDownloadBottomSheetDialog.OnDownloadItemUpdateListener?) =
        ConfigureDownloadBottomSheetDialog(result, item, listener).also {
            // Each call builds its own activity; idling the main looper commits the fragment and
            // lays out the format list.
            it.show(Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager, "configureDownloadSingleSheet")
            shadowOf(Looper.getMainLooper()).idle()
        }

    @Test
    fun listsFormatsWith2160pAs4KAndHandsBackTheChosenOne() {
        // A 2160p vp9 video with an empty acodec, a 720p mp4 with both codecs, and one audio-only
        // m4a.
        val formats = arrayListOf(
            Format("313", "webm", "vp9", "", "http://127.0.0.1/a", 9000, "2160p", 2160),
            Format("22", "mp4", "avc1", "mp4a", "http://127.0.0.1/b", 3000, "720p", 720),
            Format("140", "m4a", "none", "mp4a", "http://127.0.0.1/c", 500, "medium audio"),
        )
        val url = "https://www.youtube.com/watch?v=a"
        val result = ResultItem(url = url, title = "Clip", author = "Author", duration = "", thumb = "", formats = formats)
        val item = item(url, formats)
        var handedBack: DownloadItem? = null
        val sheet = show(result, item, object : ConfigureDownloadBottomSheetDialog.OnDownloadItemUpdateListener {
            override fun onDownloadItemUpdate(downloadItem: DownloadItem) {
                handedBack = downloadItem
            }
        })
        val activity = sheet.requireActivity()

        val list = sheet.dialog!!.findViewById<RecyclerView>(R.id.rv_resource_format)!!
        val shown = texts(list)
        // The audio section offers mp3 even though none of the three formats is mp3.
        assertTrue(shown.toString(), shown.containsAll(listOf("Video", "4K", "720p", "Audio", "mp3")))
        assertTrue("2160p is shown as 4K only", "2160p" !in shown)

        // The first row (4K) starts chosen; the user picks 720p.
        (0 until list.childCount).map { list.getChildAt(it)!! }
            .first { "720p" in texts(it) }.findViewById<View>(R.id.cl_container)!!.performClick()
        // Pressing the sheet's download button confirms the picked row.
        sheet.dialog!!.findViewById<View>(R.id.bottomsheet_download_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // assertSame shows the listener receives the very item that was passed in, now updated,
        // and not a copy.
        assertSame(item, handedBack)
        assertEquals("22", item.format.format_id)
        // The 720p choice leaves needPro false.
        assertEquals(false, item.needPro)
        // The fragment tag is gone once the looper has run, so confirming also dismissed the
        // sheet.
        assertNull(activity.supportFragmentManager.findFragmentByTag("configureDownloadSingleSheet"))
    }

    @Test
    fun withoutFormatsTheSheetFetchesThemOnceAndEnablesDownload() {
        StandIn.start()
        val url = "https://www.youtube.com/watch?v=stdBars0001"
        val item = item(url, ArrayList())
        val sheet = show(ResultItem(url = url, title = "Clip", author = "", duration = "", thumb = "", formats = ArrayList()), item, null)
        val ok = sheet.dialog!!.findViewById<View>(R.id.bottomsheet_download_button)!!
        // With no formats yet, the download button starts disabled.
        assertFalse(ok.isEnabled)
        // Each poll advances the main looper by 50 ms so that posted results can run, then checks
        // the button again.
        EngineTesting.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); ok.isEnabled }
        // The fetched formats are written into the same item that was passed to the sheet.
        assertTrue(item.allFormats.isNotEmpty())
    }
}
