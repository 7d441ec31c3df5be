package com.ixriro.iflydown.ui.homeson

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.ixriro.iflydown.R
import com.ixriro.iflydown.RealMainActivity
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

    /** Opens the search from the landing's search bar and submits query. */
    private fun search(main: RealMainActivity, query: String): HomeFragmentSonSearch {
        Screens.until { main.find<HomeFragmentSonHome>()?.view != null }
        main.find<HomeFragmentSonHome>()!!.requireView().findViewById<View>(R.id.search_bar)!!.performClick()
        Screens.until { main.find<HomeFragmentSonSearch>()?.view != null }
        val search = main.find<HomeFragmentSonSearch>()!!
        search.searchView!!.editText.setText(query)
        search.searchView!!.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Screens.idle()
        return search
    }

    @Test
    fun aKeywordListsResultsAndAnEmptyQueryDoesNothing() {
        val main = Screens.main()
        search(main, "   ")
        assertNull(main.find<HomeFragmentSonResult>())

        Thread.sleep(600) // a second search within 500 ms of the first is dropped
        search(main, "tone")
        Screens.until { main.find<HomeFragmentSonResult>()?.view != null }
        val list = main.find<HomeFragmentSonResult>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerViewHome)!!
        Screens.until { (list.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun aSingleVideoLinkOpensTheDetailScreen() {
        val main = Screens.main()
        search(main, "https://www.youtube.com/watch?v=stdBars0001")
        Screens.until { shadowOf(main).peekNextStartedActivity() != null }
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, detail.component!!.className)
    }
}
