/*
 * Opens the home tab's video feed (tab 1) and music feed (tab 2) through feed(). feed() selects
 * the tab and waits for the fragment's view and for its grid adapter to hold items. Tests then tap
 * a card or call onButtonClick directly. They check what follows: the detail activity, the
 * download sheet, or, with the download_card setting off, a queued download with no sheet.
 */
package com.ixriro.iflydown.ui.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixriro.iflydown.EngineTesting
import com.ixriro.iflydown.R
import com.ixriro.iflydown.RealMainActivity
import com.ixriro.iflydown.Screens
import com.ixriro.iflydown.Screens.find
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.ui.adapter.HomeResultAdapter
import com.ixriro.iflydown.ui.downloaddialog.DownloadBottomSheetSimpleDialog
import com.ixriro.iflydown.ui.video.VideoDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The video and music feeds of the home tab, against the stand-in server's catalogue. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Screens.start()

    /** Opens the home tab's feed page and waits for its grid to fill. */
    private inline fun <reified T : Fragment> feed(tab: Int): Pair<RealMainActivity, RecyclerView> {
        val main = Screens.main()
        main.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(tab)!!.select()
        Screens.until { main.find<T>()?.view != null }
        val grid = main.find<T>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerViewHome)!!
        // This counts adapter items, not laid-out rows, which the music test relies on.
        Screens.until { (grid.adapter?.itemCount ?: 0) > 0 }
        return main to grid
    }

    @Test
    fun videoFeedCardOpensTheDetailScreenAndItsDownloadOpensTheSheet() {
        val (main, grid) = feed<HomeYoutubeFragment>(1)
        // A card view can be tapped only once at least one row is laid out.
        Screens.until { grid.childCount > 0 }
        grid.getChildAt(0).findViewById<View>(R.id.card_view)!!.performClick()
        Screens.until { shadowOf(main).peekNextStartedActivity() != null }
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, detail.component!!.className)
        // The detail screen receives a result whose format list is already filled.
        assertNotNull(detail.getParcelableExtra<com.ixriro.iflydown.database.models.ResultItem>("result")!!.formats.firstOrNull())

        grid.getChildAt(0).findViewById<View>(R.id.download_video)!!.performClick()
        Screens.until { main.find<DownloadBottomSheetSimpleDialog>() != null }
    }

    @Test
    fun aCardWithoutFormatsOpensTheSheetForTheTypeThatWasTapped() {
        val (main, grid) = feed<HomeYoutubeFragment>(1)
        // The feed's second entry carries no formats.
        val card = (grid.adapter as HomeResultAdapter).currentList[1]!!
        assertEquals(0, card.formats.size)
        // A video card's audio download: its formats are fetched first, then the sheet opens.
        main.find<HomeYoutubeFragment>()!!.onButtonClick(DownloadViewModel.Type.audio, card.url)
        Screens.until { main.find<DownloadBottomSheetSimpleDialog>() != null }
        // The sheet gets the tapped type, audio, even though the card is a video.
        assertEquals(DownloadViewModel.Type.audio, main.find<DownloadBottomSheetSimpleDialog>()!!.requireArguments().getSerializable("type"))
    }

    @Test
    fun musicFeedFillsAndWithoutTheSheetItsDownloadIsQueued() {
        // With download_card off, the download is expected to go ahead without the sheet, which
        // the null check below confirms.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("download_card", false).commit()
        val (main, grid) = feed<HomeMusicFragment>(2)
        // The card's download button calls this (the grid's rows are not laid out here).
        val url = (grid.adapter as HomeResultAdapter).currentList[0]!!.url
        main.find<HomeMusicFragment>()!!.onButtonClick(DownloadViewModel.Type.audio, url)
        // Passes once Screens.downloadsAndHistory() reports any entry.
        EngineTesting.waitUntil { Screens.downloadsAndHistory() > 0 }
        assertEquals(null, main.find<DownloadBottomSheetSimpleDialog>())
        Screens.finishDownloads()
    }
}
