/*
 * Tests the downloads tab of the main screen page by page: page 0 holds history, page 1 active
 * downloads and page 2 errored ones. Each test fills the database through DBManager's DAOs or
 * DownloadViewModel, opens the tab with openPage(), and reads card views inside until(). The
 * h2000dp qualifier makes the window tall. This matters because cards() reads only laid-out
 * children, so every expected card has to fit on screen. setUp clears the account, removes the
 * default uncaught exception handler and points both output paths at one folder.
 */
package com.ixriro.iflydown.ui.downloads

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.ixriro.iflydown.EngineTesting
import com.ixriro.iflydown.EngineTesting.io
import com.ixriro.iflydown.Option
import com.ixriro.iflydown.R
import com.ixriro.iflydown.RealMainActivity
import com.ixriro.iflydown.StandIn
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.database.models.DownloadItem
import com.ixriro.iflydown.database.models.Format
import com.ixriro.iflydown.database.models.HistoryItem
import com.ixriro.iflydown.database.repository.DownloadRepository.Status
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel.Type
import com.ixriro.iflydown.ui.video.LocalVideoDetailActivity
import com.ixriro.iflydown.util.InfoUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The downloads tab of the main screen: its finished, active and errored pages. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DownloadQueueMainFragmentTest {
    /**
     * A getter, so every use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = DBManager.getInstance(app)

    @Before
    fun setUp() {
        EngineTesting.start(app)
        StandIn.start()
        // With no account set, the pro rule applies as it does for a free user, which the retry
        // test relies on.
        Option.account = null
        // App's crash handler ends the process; the test JVM must outlive a failing worker.
        Thread.setDefaultUncaughtExceptionHandler(null)
        // Both paths name one folder, so finished files of either type land together.
        val folder = File(app.filesDir, "saved").path
        // commit() writes synchronously, so the paths are stored before any download reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("video_path", folder).putString("music_path", folder).commit()
    }

    /**
     * Each poll advances the main looper's clock by 50 ms before checking, so posted and delayed
     * UI work runs. The wait gives up after 30 s.
     */
    private fun until(condition: () -> Boolean) = EngineTesting.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    /** Opens the main screen's downloads tab on the given page and returns that page. */
    private fun openPage(page: Int): Fragment {
        val main = Robolectric.buildActivity(RealMainActivity::class.java).setup().get()
        // Page 1 of the main view pager is the downloads tab.
        main.mBinding.viewPager.currentItem = 1
        // single() fails the test if the tab exists zero times or more than once.
        val tab = main.supportFragmentManager.fragments.filterIsInstance<DownloadQueueMainFragment>().single()
        until { tab.isResumed }
        // Passing false skips the smooth scroll, so the page changes at once.
        tab.viewPager2.setCurrentItem(page, false)
        // ViewPager2's FragmentStateAdapter tags each child fragment "f" plus its item id, which
        // with default ids is the position.
        until { tab.childFragmentManager.findFragmentByTag("f$page")?.isResumed == true }
        return tab.childFragmentManager.findFragmentByTag("f$page")!!
    }

    /**
     * The !! makes a missing view fail at the lookup itself.
     */
    private fun <T : View> View.at(id: Int): T = findViewById<T>(id)!!

    private fun <T : View> android.app.Dialog.at(id: Int): T = findViewById<T>(id)!!

    /**
     * Only children currently laid out are returned; recycled-away rows are not included.
     */
    private fun cards(page: Fragment, list: Int): List<View> {
        val recycler = page.requireView().at<RecyclerView>(list)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    private fun titles(page: Fragment) = cards(page, R.id.recyclerviewhistorys).map { it.at<TextView>(R.id.downloads_title).text.toString() }

    /**
     * Looks the video up through InfoUtil, expects exactly one result, and builds a video
     * DownloadItem from it.
     */
    private fun item(id: String): DownloadItem {
        val result = InfoUtil(app).getFromYTDL("https://www.youtube.com/watch?v=$id", false).single()!!
        return DownloadViewModel(app).createDownloadItemFromResult(result, type = Type.video)
    }

    @Test
    fun historyFiltersByTypeAndTextSortsByEachKeyAndOpensTheLocalPlayer() {
        // Inserted in date order; the titles, authors and sizes each give another order.
        for ((title, author, size, type) in listOf(
            listOf("Bravo", "Carol", 300, Type.video), listOf("Charlie", "Alice", 100, Type.audio), listOf("Alpha", "Bob", 200, Type.video)
        )) {
            // Each file's length equals the given size, so the size sort sees 300, 100 and 200
            // bytes.
            val file = File(app.filesDir, "$title.mp4").apply { writeBytes(ByteArray(size as Int)) }
            // Id 0 lets the database assign one.
            io { db.historyDao.insert(HistoryItem(0, "https://www.youtube.com/watch?v=$title", title as String, author as String, "",
                file.path, type as Type, Format("18", "mp4", "avc1", "mp4a", "", 0, "360p", 360))) }
        }
        val page = openPage(0)
        // Newest first: Alpha, inserted last, leads, then Charlie, then Bravo.
        until { titles(page) == listOf("Alpha", "Charlie", "Bravo") }

        // The audio chip leaves only Charlie, the one audio item.
        page.requireView().at<View>(R.id.audio_chip).performClick()
        until { titles(page) == listOf("Charlie") }
        // A second tap turns the filter off again.
        page.requireView().at<View>(R.id.audio_chip).performClick()
        // "BOB" finds Alpha through its author Bob, so the search matches authors and ignores
        // case.
        page.requireView().at<TextView>(R.id.et_search).text = "BOB"
        until { titles(page) == listOf("Alpha") }
        page.requireView().at<TextView>(R.id.et_search).text = ""

        // Expected orders: titles run A to Z; authors Alice, Bob, Carol give Charlie, Alpha,
        // Bravo; sizes 300, 200, 100 give Bravo, Alpha, Charlie; the date sort returns to newest
        // first.
        for ((key, order) in listOf(
            R.id.title to listOf("Alpha", "Bravo", "Charlie"), R.id.author to listOf("Charlie", "Alpha", "Bravo"),
            R.id.filesize to listOf("Bravo", "Alpha", "Charlie"), R.id.date to listOf("Alpha", "Charlie", "Bravo"),
        )) {
            // Each key is picked from a newly opened sort dialog.
            page.requireView().at<View>(R.id.sortChip).performClick()
            ShadowDialog.getLatestDialog().at<View>(key).performClick()
            until { titles(page) == order }
        }

        // After the date sort the first card is Alpha, and the local player must receive that
        // item.
        cards(page, R.id.recyclerviewhistorys).first().at<View>(R.id.downloads_card_view).performClick()
        val started = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(LocalVideoDetailActivity::class.java.name, started.component!!.className)
        assertEquals("Alpha", started.getParcelableExtra<HistoryItem>("history")!!.title)
    }

    @Test
    fun anActiveDownloadShowsItsProgressAndCancels() {
        // A 4K rate limit slows the download enough to catch it partway and cancel it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("limit_rate", "4K").commit()
        val item = item("stdCount002")
        runBlocking { DownloadViewModel(app).queueDownloads(listOf(item)) }
        val page = openPage(1)
        // Waits for a percentage from 1 to 99, meaning the card is running but not done.
        until { cards(page, R.id.download_recyclerview).singleOrNull()?.at<TextView>(R.id.file_size)?.text?.toString() in (1..99).map { "$it%" } }

        cards(page, R.id.download_recyclerview).single().at<View>(R.id.iv_delete).performClick()
        until { cards(page, R.id.download_recyclerview).isEmpty() }
        // The cancelled row stays in the table with Cancelled status.
        until { io { db.downloadDao.getDownloadById(item.id) }?.status == Status.Cancelled.toString() }
        assertTrue(io { db.historyDao.getAll() }.isEmpty())
    }

    @Test
    fun aFinishedDownloadWhosePageNamesNoUploaderShowsNoAuthor() {
        val item = item("stdCount002")
        runBlocking { DownloadViewModel(app).queueDownloads(listOf(item)) }
        // The whole download must finish and write history before the page opens.
        until { io { db.historyDao.getAll() }.isNotEmpty() }
        val page = openPage(0)
        until { cards(page, R.id.recyclerviewhistorys).size == 1 }
        val card = cards(page, R.id.recyclerviewhistorys).single()
        // The card's bottom line shows just the format note.
        assertEquals(item.format.formatNoteStr, card.at<TextView>(R.id.downloads_info_bottom).text.toString())
        card.at<View>(R.id.downloads_download_button_type).performClick()
        // The sheet's author text is empty, not a placeholder.
        assertEquals("", ShadowDialog.getLatestDialog().at<TextView>(R.id.bottom_sheet_author).text.toString())
    }

    @Test
    fun deletingACardThatStillReadsQueuedStopsTheDownloadTheWorkerStarted() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("limit_rate", "4K").commit()
        val item = item("stdCount002")
        // Inserted directly rather than queued, so the row exists with Queued status and no work
        // scheduled yet.
        item.id = io { runBlocking { db.downloadDao.insert(item) } }
        val page = openPage(1)
        // The codec field of a queued card shows the status text.
        until { cards(page, R.id.download_recyclerview).singleOrNull()?.at<TextView>(R.id.codec)?.text?.toString() == Status.Queued.toString() }

        // The worker starts it; the list's next refresh waits for the main looper's clock, which stands.
        runBlocking { DownloadViewModel(app).queueDownloads(listOf(item)) }
        // This uses EngineTesting.waitUntil rather than until(), so the main looper stays still
        // and the card keeps its Queued text while the worker writes progress.
        EngineTesting.waitUntil(30_000) { (io { db.downloadDao.getDownloadById(item.id) }?.progress ?: 0) > 0 }
        val card = cards(page, R.id.download_recyclerview).single()
        // The card still reads Queued even though the database already shows progress.
        assertEquals(Status.Queued.toString(), card.at<TextView>(R.id.codec).text.toString())
        card.at<View>(R.id.iv_delete).performClick()
        // Waits until every work tagged "download" is finished, so the status read next is final.
        until { WorkManager.getInstance(app).getWorkInfosByTag("download").get().all { it.state.isFinished } }
        assertEquals(Status.Cancelled.toString(), io { db.downloadDao.getDownloadById(item.id) }?.status)
        assertTrue(io { db.historyDao.getAll() }.isEmpty())
    }

    @Test
    fun anErroredDownloadWhoseLookupFailedShowsItsLink() {
        val link = "https://www.youtube.com/watch?v=stdGone0000"
        // The lookup for this link fails, so the download goes to Error.
        runBlocking { DownloadViewModel(app).createDownloadSimple(link, Type.video) }
        // The first row in the empty table gets id 1.
        until { io { db.downloadDao.getDownloadById(1) }?.status == Status.Error.toString() }
        val page = openPage(2)
        until { cards(page, R.id.download_recyclerview).size == 1 }
        val card = cards(page, R.id.download_recyclerview).single()
        // With no title from a lookup, the card shows the link instead.
        assertEquals(link, card.at<TextView>(R.id.title).text.toString())
        card.at<View>(R.id.download_card_view).performClick()
        until { ShadowDialog.getLatestDialog() != null }
        assertEquals(link, ShadowDialog.getLatestDialog().at<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
    }

    @Test
    fun anErroredDownloadRetriesUnlessItNeedsPro() {
        // The status is set before copying. The copy therefore keeps Error and every other field,
        // and differs only in needPro.
        val failed = item("stdBars0001").apply { status = Status.Error.toString() }
        val proOnly = failed.copy(needPro = true)
        // The id that insert returns is stored, because the lookups below need it.
        failed.id = io { runBlocking { db.downloadDao.insert(failed) } }
        proOnly.id = io { runBlocking { db.downloadDao.insert(proOnly) } }
        val page = openPage(2)
        until { cards(page, R.id.download_recyclerview).size == 2 }

        // Newest first: the pro format, which a free user may not download again.
        cards(page, R.id.download_recyclerview)[0].at<View>(R.id.action_button).performClick()
        // The refusal is an alert titled with the premium text.
        val refusal = ShadowDialog.getLatestDialog().at<TextView>(androidx.appcompat.R.id.alertTitle).text
        assertEquals(app.getString(R.string.only_supports_premium), refusal.toString())
        cards(page, R.id.download_recyclerview)[1].at<View>(R.id.action_button).performClick()
        // Retrying the free row takes its card off the errored page.
        until { cards(page, R.id.download_recyclerview).size == 1 }
        until { io { db.historyDao.getAll() }.singleOrNull()?.url == failed.url }
        // The retried row leaves the download table once it succeeds, and a history entry with its
        // link appears instead.
        assertEquals(null, io { db.downloadDao.getDownloadById(failed.id) })
        // The refused row keeps its Error status.
        assertEquals(Status.Error.toString(), io { db.downloadDao.getDownloadById(proOnly.id) }!!.status)
    }
}
