/*
 * Tests ResultViewModel's playlist, mix and keyword parsing. These run yt-dlp through the engine
 * that EngineTesting.start sets up, against the server from StandIn.start. Each kind of result
 * lands in its own LiveData (parsePlayListSuccess, parseMixSuccess or items), and the tests poll
 * with EngineTesting.waitUntil until that value is non-null.
 */
package com.ixriro.iflydown.database.viewmodel

import android.app.Application
import com.ixriro.iflydown.EngineTesting
import com.ixriro.iflydown.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Lists read through yt-dlp from the stand-in server: playlists, mixes and keyword searches. */
@RunWith(RobolectricTestRunner::class)
class ResultViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var viewModel: ResultViewModel

    @Before
    fun setUp() {
        StandIn.start()
        EngineTesting.start(app)
        viewModel = ResultViewModel(app)
    }

    @Test
    fun playlistAndMixLinksGiveTheirEntries() {
        viewModel.parsePlayList("https://www.youtube.com/playlist?list=PLstandinPatterns")
        EngineTesting.waitUntil { viewModel.parsePlayListSuccess.value != null }
        // A playlist link also sets newPlaylistOrMixSearch to true.
        assertEquals(true, viewModel.newPlaylistOrMixSearch.value)
        val playlist = viewModel.parsePlayListSuccess.value!!
        assertEquals(listOf("Colour bars with a 440 Hz tone", "Counting clock", "A tone in C"), playlist.map { it.title })
        // Entries come back as full watch URLs built from their ids.
        assertEquals("https://www.youtube.com/watch?v=stdBars0001", playlist[0].url)

        // A watch link carrying an RD list id posts to parseMixSuccess, and the mix opens with the
        // seed video itself.
        viewModel.parsePlayList("https://www.youtube.com/watch?v=stdCount002&list=RDstdCount002")
        EngineTesting.waitUntil { viewModel.parseMixSuccess.value != null }
        assertEquals("Counting clock", viewModel.parseMixSuccess.value!!.first().title)
    }

    @Test
    fun keywordSearchStoresAndShowsItsResults() {
        runBlocking { viewModel.parseQueries(listOf("tone")) }
        EngineTesting.waitUntil { viewModel.items.value != null }
        val titles = viewModel.items.value!!.map { it.title }
        // A keyword search may return more titles, so only containment is checked; the full title
        // list goes into the failure message.
        assertTrue(titles.toString(), "A tone in C" in titles)
        assertTrue(viewModel.items.value!!.all { it.url!!.startsWith("https://www.youtube.com/watch?v=") })
    }
}
