/*
 * Drives the search with playlist and mix links and checks the picker that
 * SelectPlaylistItemsDialog shows. picker() waits for the dialog's view and for a given number of
 * laid-out rows before a test touches them. The tests then either tap rows and the selected-items
 * button and read the queue, or answer the mix dialog and check which screen follows.
 */
package com.ixriro.iflydown.ui.downloaddialog

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ixriro.iflydown.R
import com.ixriro.iflydown.RealMainActivity
import com.ixriro.iflydown.Screens
import com.ixriro.iflydown.Screens.find
import com.ixriro.iflydown.ui.video.VideoDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The playlist picker that a playlist or mix link opens from the search, against the stand-in's catalogue. */
@RunWith(RobolectricTestRunner::class)
class SelectPlaylistItemsDialogTest {
    @Before
    fun setUp() = Screens.start()

    /** Waits for the picker and returns its list once its rows are laid out. */
    private fun picker(main: RealMainActivity, rows: Int): RecyclerView {
        // The fragment can exist before its view, so the wait is for the view itself.
        Screens.until { main.find<SelectPlaylistItemsDialog>()?.view != null }
        val list = main.find<SelectPlaylistItemsDialog>()!!.requireView().findViewById<RecyclerView>(R.id.downloadMultipleRecyclerview)!!
        // The count must match exactly, so a list with more or fewer rows keeps waiting until the
        // wait times out.
        Screens.until { list.childCount == rows }
        return list
    }

    @Test
    fun aPlaylistLinkOpensThePickerWhichQueuesTheCheckedItemsOnly() {
        val main = Screens.main()
        Screens.search(main, "https://www.youtube.com/playlist?list=PLstandinPatterns")
        val list = picker(main, 3)
        // A tap on the second card checks it.
        list.getChildAt(1).findViewById<View>(R.id.playlist_card_constraintLayout)!!.performClick()
        // At this point only the tapped second card is checked.
        main.findViewById<View>(R.id.download_selected_fab)!!.performClick()
        Screens.until { Screens.queuedCount() > 0 }
        assertTrue("https://www.youtube.com/watch?v=stdCount002" in Screens.queuedLinks())
        // Waiting only for the first queued item could miss one queued later, so the pause gives
        // any extra item time to appear before counting.
        Thread.sleep(2000) // time enough for any other item to be looked up and queued
        assertEquals(1, Screens.queuedCount())
        Screens.finishDownloads()
    }

    @Test
    fun aMixLinkOffersTheCurrentVideoOrTheEntirePlaylist() {
        val main = Screens.main()
        val mix = "https://www.youtube.com/watch?v=stdBars0001&list=RDstdBars0001"
        val search = Screens.search(main, mix)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The negative button, the current video only, starts the detail screen instead of opening
        // the picker.
        Screens.until { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(VideoDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        Thread.sleep(600) // a second search within 500 ms of the first is dropped
        // Submits the same link to the search screen that the first call returned.
        Screens.submit(search, mix)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        picker(main, 3) // the video, then the rest of its feed
    }
}
