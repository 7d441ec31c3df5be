/*
 * Tests the quick download sheet under Robolectric. Each test builds a ResultItem, shows the sheet
 * in a fresh FragmentActivity with sheet(), picks a row with choose() and presses download with
 * download(). It then checks the toast, the buy dialog title or the queue that Screens reports.
 * The helpers depend on order: the sheet is shown first, its list must fill before choose(), and
 * taps must be at least 500 ms apart, which download() keeps by sleeping. Tests that queue a
 * download end with Screens.finishDownloads().
 */
package com.ixriro.iflydown.ui.downloaddialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixriro.iflydown.Option
import com.ixriro.iflydown.R
import com.ixriro.iflydown.Screens
import com.ixriro.iflydown.StandIn
import com.ixriro.iflydown.database.models.Format
import com.ixriro.iflydown.database.models.ResourceFormatItemBean
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.ui.video.MoreFormatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The quick download sheet: the chosen format queues under the pro and daily-limit rules. */
@RunWith(RobolectricTestRunner::class)
class DownloadBottomSheetSimpleDialogTest {
    /**
     * Every result carries this link, and the queued-links check compares against it.
     */
    private val link = "https://www.youtube.com/watch?v=stdBars0001"

    @Before
    fun setUp() = Screens.start()

    /** The stand-in's first video as the video site's player answers it, with a 1080p source added. */
    private fun result(): ResultItem {
        // The media URLs are built on the base that StandIn.start() returns, so each format's
        // source points at the server it starts.
        val media = StandIn.start() + "/media/"
        // The formats run from the tallest to the shortest, and the audio entry has no height
        // argument. The 1080p and 720p entries share one media file. The pro test expects the
        // 1080p choice to be refused and the 360p choice to count as free.
        val formats = listOf(
            Format("137", "mp4", "avc1.640028", "", media + "bars-720p.mp4", 3000, "1080p", 1080),
            Format("136", "mp4", "avc1.64001f", "", media + "bars-720p.mp4", 2000, "720p", 720),
            Format("18", "mp4", "avc1.42001E", "mp4a.40.2", media + "bars-360p.mp4", 1000, "360p", 360),
            Format("140", "m4a", "", "mp4a.40.2", media + "bars.m4a", 500, "medium audio"),
        )
        // The tests copy this item and change only its formats.
        return ResultItem(url = link, title = "Colour bars with a 440 Hz tone", author = "Stand-in Studio",
            duration = "0:03", thumb = "", formats = formats)
    }

    /** Shows the sheet for result as the screens do, and waits for its format list. */
    private fun sheet(host: FragmentActivity, result: ResultItem): DownloadBottomSheetSimpleDialog {
        val sheet = DownloadBottomSheetSimpleDialog()
        // The sheet reads its input from these two argument keys, and the type makes it a video
        // sheet.
        sheet.arguments = Bundle().apply {
            putParcelable("result", result)
            putSerializable("type", DownloadViewModel.Type.video)
        }
        sheet.show(host.supportFragmentManager, "DownloadBottomSheetSimpleDialog")
        // Runs pending main-looper work so the dialog exists before rows() reads its view.
        Screens.idle()
        return sheet
    }

    /** Taps the row of the format with this note in the list of formats. */
    private fun choose(list: RecyclerView, note: String) {
        // Waits until more than two rows are laid out. A row that is not laid out has no holder,
        // which would make the !! below fail.
        Screens.until { list.childCount > 2 }
        // The row is found by format note in the adapter's data, not in the views. Rows with a
        // null format never match, and if no row matches, indexOfFirst gives -1 and the holder
        // lookup fails.
        val row = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as ResourceFormatItemBean).format?.format_note == note }
        // The click goes to the row's cl_container view, not to the item view itself.
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.cl_container)!!.performClick()
    }

    /** A row bound to a pro format and then again to a free one shows the pro mark only the first time. */
    private fun proMarkFollowsTheBoundFormat(list: RecyclerView) {
        // The cast to Any items is unchecked, which lets the test write a new bean into data.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseQuickAdapter<Any, BaseViewHolder>
        // The holder is created outside the list, so binding it leaves the rows on screen
        // untouched.
        val holder = adapter.onCreateViewHolder(list, ResourceFormatItemBean.ITEM_VIDEO)
        // Binding true and then false to the same holder shows that a reused row clears an earlier
        // VISIBLE mark.
        for (needPro in listOf(true, false)) {
            // Row 1 is replaced with a bean that keeps its format but carries the given needPro.
            // Row 1 must hold a non-null format.
            adapter.data[1] = ResourceFormatItemBean(ResourceFormatItemBean.ITEM_VIDEO, (adapter.data[1] as ResourceFormatItemBean).format!!, null, needPro)
            adapter.onBindViewHolder(holder, 1)
            assertEquals(if (needPro) View.VISIBLE else View.GONE, holder.getView<View>(R.id.needPro).visibility)
        }
    }

    /**
     * Looks the list up in the dialog's view, so the dialog must already exist.
     */
    private fun rows(sheet: DownloadBottomSheetSimpleDialog) = sheet.dialog!!.findViewById<RecyclerView>(R.id.rv_resource_format)!!

    /** Taps the download button; taps within 500 ms of the last are dropped. */
    private fun download(sheet: DownloadBottomSheetSimpleDialog) {
        // Sleeping 510 ms puts this tap outside the 500 ms window of any earlier tap, including
        // one from a previous download() call.
        Thread.sleep(510)
        sheet.btnDownload.performClick()
        Screens.idle()
    }

    /**
     * Each sheet gets its own set-up host activity.
     */
    private fun host() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun withoutAFormatItSaysSoAndAFreeFormatQueuesAndCloses() {
        // With no formats the sheet has to fetch them, so no row exists right after it is shown.
        val sheet = sheet(host(), result().copy(formats = emptyList()))
        download(sheet) // the formats are still being fetched
        // toastText() waits for the toast, so the check does not race the sheet.
        assertEquals(sheet.getString(R.string.text_please_select_the_resource_format_first), toastText())

        // Once the formats arrive the list fills, and a row is chosen without any tap.
        Screens.until { (rows(sheet).adapter?.itemCount ?: 0) > 0 }
        download(sheet) // the first video row is chosen, a free one
        Screens.until { Screens.queuedCount() == 1 }
        assertTrue(link in Screens.queuedLinks())
        // After a successful queue the sheet removes itself.
        Screens.until { !sheet.isAdded }
        Screens.finishDownloads()
    }

    @Test
    fun anAudioOnlyResultQueuesItsFirstAudioFormat() {
        // Only the m4a format is kept, so the list has no video row.
        val sheet = sheet(host(), result().let { it.copy(formats = it.formats.filter { f -> f.format_id == "140" }) })
        Screens.until { (rows(sheet).adapter?.itemCount ?: 0) > 0 }
        download(sheet) // no video row: the audio row is the one chosen
        Screens.until { Screens.queuedCount() == 1 }
        Screens.until { !sheet.isAdded }
        Screens.finishDownloads()
    }

    @Test
    fun aProFormatOrTheDailyLimitOpensTheBuyDialog() {
        val sheet = sheet(host(), result())
        choose(rows(sheet), "1080p")
        download(sheet)
        assertEquals(sheet.getString(R.string.only_supports_premium), Screens.dialogTitle())

        // Uses up the free daily allowance, so the next free choice meets the limit.
        repeat(Option.FREE_DAILY_DOWNLOADS) { Option.checkReachDownloadLimit() }
        choose(rows(sheet), "360p")
        download(sheet)
        assertEquals(sheet.getString(R.string.reached_daily_download_limit), Screens.dialogTitle())
        // Neither refusal queued anything, and the sheet stays open after both.
        assertEquals(0, Screens.queuedCount())
        assertTrue(sheet.isAdded)
    }

    @Test
    fun allFormatsReturnsAQueuedDownload() {
        val host = host()
        val sheet = sheet(host, result())
        Screens.until { (rows(sheet).adapter?.itemCount ?: 0) > 0 }
        // Checks the pro-mark binding in the sheet's own list before moving to the full list.
        proMarkFollowsTheBoundFormat(rows(sheet))
        sheet.dialog!!.findViewById<View>(R.id.btn_all_format)!!.performClick()
        // Robolectric records the activity the host was asked to start instead of launching it.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(MoreFormatActivity::class.java.name, started.intent.component!!.className)

        // Builds the more-formats screen by hand from the recorded intent.
        val more = Robolectric.buildActivity(MoreFormatActivity::class.java, started.intent).setup().get()
        Screens.until { more.resourceFormatAdapter.data.isNotEmpty() }
        proMarkFollowsTheBoundFormat(more.mBinding.rvResourceFormat)
        choose(more.mBinding.rvResourceFormat, "720p")
        // The same 500 ms tap window that download() observes.
        Thread.sleep(510)
        more.mBinding.btnDownload.performClick()
        Screens.until { more.isFinishing }
        assertEquals(1, Screens.queuedCount())
        assertEquals(Activity.RESULT_OK, shadowOf(more).resultCode)
        // Passes the OK result back to the host by hand, which closes the sheet.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, null)
        Screens.idle()
        assertTrue(!sheet.isAdded)
        Screens.finishDownloads()
    }

    /** The text of the last toast; ToastUtils shows it in a view of its own. */
    private fun toastText(): String? {
        // The sheet may post its toast after the tap returns, so this waits for one to exist.
        Screens.until { ShadowToast.getLatestToast() != null }
        val toast = ShadowToast.getLatestToast()
        // A toast made from text has that text in the shadow. One with its own view gives null
        // there, so the first TextView text in its view tree is used instead, or null when the
        // tree has none.
        return ShadowToast.getTextOfLatestToast() ?: (toast.view as? ViewGroup)?.let { texts(it) }?.firstOrNull()
    }

    /**
     * Walks the tree depth-first in child order, so firstOrNull above returns the first TextView
     * in layout order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
