/*
 * Submits each kind of query through Screens.search from the home landing: a blank query, a
 * keyword, and a single video link, either typed first or typed into a search reopened from the
 * results. A keyword shows HomeFragmentSonResult with a filled list, while a link starts
 * VideoDetailActivity instead. Searches within 500 ms of each other are dropped, so a test that
 * searches twice sleeps 600 ms in between.
 */
package com.ixriro.iflydown.ui.homeson

import androidx.recyclerview.widget.RecyclerView
import com.ixriro.iflydown.R
import com.ixriro.iflydown.Screens
import com.ixriro.iflydown.Screens.find
import com.ixriro.iflydown.ui.video.VideoDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home landing's search: each kind of query, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Before
    fun setUp() = Screens.start()

    @Test
    fun aKeywordListsResultsAndAnEmptyQueryDoesNothing() {
        val main = Screens.main()
        // A query of spaces only counts as empty.
        Screens.search(main, "   ")
        // Checked at once, since the blank query starts nothing to wait for.
        assertNull(main.find<HomeFragmentSonResult>())

        Thread.sleep(600) // a second search within 500 ms of the first is dropped
        Screens.search(main, "tone")
        // The result fragment appears only after the keyword search.
        Screens.until { main.find<HomeFragmentSonResult>()?.view != null }
        val list = main.find<HomeFragmentSonResult>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerViewHome)!!
        Screens.until { (list.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun aSingleVideoLinkOpensTheDetailScreen() {
        val main = Screens.main()
        Screens.search(main, "https://www.youtube.com/watch?v=stdBars0001")
        // peek leaves the intent in place, so the next line can take it.
        Screens.until { shadowOf(main).peekNextStartedActivity() != null }
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, detail.component!!.className)
    }

    @Test
    fun aLinkTypedIntoTheSearchReopenedFromTheResultsOpensTheDetailScreen() {
        val main = Screens.main()
        Screens.search(main, "tone")
        Screens.until { main.find<HomeFragmentSonResult>()?.view != null }
        // Tapping the results' search bar opens the search screen again.
        main.find<HomeFragmentSonResult>()!!.requireView().findViewById<android.view.View>(R.id.search_bar)!!.performClick()
        Screens.until { main.find<HomeFragmentSonSearch>()?.view != null }
        Thread.sleep(600) // a second search within 500 ms of the first is dropped
        Screens.submit(main.find<HomeFragmentSonSearch>()!!, "https://www.youtube.com/watch?v=stdBars0001")
        Screens.until { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(VideoDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
