/*
 * kind() opens a fresh main screen, searches the query and waits until one outcome shows. It maps
 * that outcome to a word: the web view activity, the video page (reported by its id), a new alert
 * dialog, a result fragment or a playlist dialog. The single test checks that each shape of query
 * leads where it should.
 */
package com.ixriro.iflydown

import androidx.appcompat.app.AlertDialog
import com.ixriro.iflydown.Screens.find
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.ui.CommonWebViewActivity
import com.ixriro.iflydown.ui.downloaddialog.SelectPlaylistItemsDialog
import com.ixriro.iflydown.ui.homeson.HomeFragmentSonResult
import com.ixriro.iflydown.ui.video.VideoDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** How the search tells queries apart (CommonRegex and the checks beside it in the search screen). */
@RunWith(RobolectricTestRunner::class)
class CommonRegexTest {
    @Before
    fun setUp() = Screens.start()

    /** What searching query leads to: keyword, list, mix, the video of that id, or other. */
    private fun kind(query: String): String {
        val main = Screens.main()
        // The dialog already showing is remembered, so an older dialog is not mistaken for the mix
        // prompt.
        val before = ShadowDialog.getLatestDialog()
        Screens.search(main, query)
        var kind: String? = null
        Screens.until {
            val started = shadowOf(main).peekNextStartedActivity()
            val dialog = ShadowDialog.getLatestDialog()
            // Order matters: a started activity wins over a dialog, and a dialog wins over the
            // fragments, so the first outcome seen decides.
            kind = when {
                started?.component?.className == CommonWebViewActivity::class.java.name -> "other"
                started?.component?.className == VideoDetailActivity::class.java.name ->
                    started.getParcelableExtra<ResultItem>("result")!!.url!!.substringAfter("v=")
                dialog !== before && dialog is AlertDialog && dialog.isShowing -> "mix"
                main.find<HomeFragmentSonResult>() != null -> "keyword"
                main.find<SelectPlaylistItemsDialog>() != null -> "list"
                else -> null
            }
            kind != null
        }
        return kind!!
    }

    @Test
    fun queriesAreToldApartByTheirLink() {
        assertEquals("keyword", kind("www.youtube.com/watch?v=stdBars0001")) // no scheme: a keyword
        assertEquals("list", kind("https://www.youtube.com/@StandinStudio"))
        assertEquals("mix", kind("https://m.youtube.com/watch?v=stdBars0001&list=RDstdBars0001"))
        // A video link that names a playlist plays the video.
        assertEquals("stdCount002", kind("https://www.youtube.com/watch?v=stdCount002&list=PLstandinPatterns"))
        assertEquals("stdCount002", kind("https://youtu.be/stdCount002"))
        assertEquals("stdTone0003", kind("https://www.youtube.com/shorts/stdTone0003"))
        // A watch link on another host is not treated as a video.
        assertEquals("other", kind("https://example.org/watch?v=stdBars0001"))
    }
}
