/*
 * Tests the search screen's history chips and its back navigation. Queries are added through
 * ResultViewModel.addSearchQueryToHistory and confirmed in storage before the search opens, so the
 * chips are built from the full history. chips() re-reads the flow layout's children on every
 * poll, because filtering and deleting change which chips it holds.
 */
package com.ixriro.iflydown.ui.homeson

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.ixriro.iflydown.EngineTesting
import com.ixriro.iflydown.R
import com.ixriro.iflydown.Screens
import com.ixriro.iflydown.Screens.find
import com.ixriro.iflydown.database.viewmodel.ResultViewModel
import com.ixriro.iflydown.ui.home.HomeWrapperFragment
import com.nex3z.flowlayout.FlowLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The search history that the search screen shows as chips. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentSonSearchTest {
    @Before
    fun setUp() = Screens.start()

    @Test
    fun historyChipsFillFilterAndDelete() {
        val main = Screens.main()
        val results = ViewModelProvider(main)[ResultViewModel::class.java]
        // Of the three queries, the filter "o" matches tone and clock but not bars.
        for (query in listOf("tone", "bars", "clock")) results.addSearchQueryToHistory(query)
        EngineTesting.waitUntil { EngineTesting.io { results.getSearchHistory() }.size == 3 }

        val search = Screens.openSearch(main)
        val chipLayout = search.requireView().findViewById<FlowLayout>(R.id.search_history_flow_layout)!!
        fun chips() = (0 until chipLayout.childCount).map { chipLayout.getChildAt(it).findViewById<TextView>(R.id.suggestion_text)!! }
        // Compared as sets, since this test fixes no order.
        Screens.until { chips().map { it.text.toString() }.toSet() == setOf("tone", "bars", "clock") }

        search.searchView!!.editText.setText("o")
        Screens.until { chips().map { it.text.toString() }.toSet() == setOf("tone", "clock") }

        // A long press asks whether to delete, and the positive button confirms.
        chips().first { it.text.toString() == "tone" }.performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The "o" filter still applies, so only clock shows on screen while bars remains in
        // storage.
        Screens.until { chips().map { it.text.toString() } == listOf("clock") }
        EngineTesting.waitUntil { EngineTesting.io { results.getSearchHistory() }.map { it.query }.toSet() == setOf("bars", "clock") }
    }

    @Test
    fun eachHistoryEntryShowsOnce() {
        val main = Screens.main()
        val results = ViewModelProvider(main)[ResultViewModel::class.java]
        for (query in listOf("tone", "dawn")) results.addSearchQueryToHistory(query)
        EngineTesting.waitUntil { EngineTesting.io { results.getSearchHistory() }.size == 2 }

        val chipLayout = Screens.openSearch(main).requireView().findViewById<FlowLayout>(R.id.search_history_flow_layout)!!
        Screens.until { chipLayout.childCount >= 2 }
        // Pausing and then idling lets any late second fill run; a duplicate would push the count
        // above 2.
        Thread.sleep(300)
        Screens.idle()
        assertEquals(2, chipLayout.childCount)
    }

    @Test
    fun backFromTheSearchShowsTheTabsAgain() {
        val main = Screens.main()
        Screens.openSearch(main)
        val tabs = main.find<HomeWrapperFragment>()!!.tabLayout!!
        // Opening the search hides the home tabs, and going back must show them again.
        assertEquals(View.GONE, tabs.visibility)
        main.onBackPressed()
        Screens.until { main.find<HomeFragmentSonSearch>() == null }
        assertEquals(View.VISIBLE, tabs.visibility)
    }
}
