/*
 * Tests YoutubeUserDataViewModel's two home feeds and its up-next calls against the StandIn
 * server. A fresh in-memory DBManager is installed before each view model is built, and it is
 * closed and cleared afterwards. Each call posts to its own LiveData, and the tests read those
 * values through await.
 */
package com.ixriro.iflydown.database.viewmodel

import androidx.room.Room
import com.ixriro.iflydown.StandIn
import com.ixriro.iflydown.await
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.database.models.ResultItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The two home feeds and the up-next list, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class YoutubeUserDataViewModelTest {
    private lateinit var viewModel: YoutubeUserDataViewModel

    @Before
    fun setUp() {
        StandIn.start()
        val app = RuntimeEnvironment.getApplication()
        DBManager.instance = Room.inMemoryDatabaseBuilder(app, DBManager::class.java).allowMainThreadQueries().build()
        viewModel = YoutubeUserDataViewModel(app)
    }

    @After
    fun tearDown() {
        DBManager.instance?.close()
        DBManager.instance = null
    }

    @Test
    fun homeFeeds() {
        viewModel.pbjVideoRefresh()
        val videos = viewModel.youtubePbjVideoSuccess.await()!!
        assertEquals(listOf("stdBars0001", "stdCount002", "stdSoon0004").map { "https://www.youtube.com/watch?v=$it" }, videos.map { it.url })
        assertEquals("Stand-in Studio", videos[0].author)
        assertEquals("0:03", videos[0].duration)

        viewModel.youtubeiV1BrowseMusic()
        val songs = viewModel.youtubeBrowseMusicSuccess.await()!!
        assertEquals(listOf("A tone in C"), songs.map { it.title })
        assertEquals("https://music.youtube.com/watch?v=stdTone0003", songs[0].url)
    }

    @Test
    fun upNextAfterTheWatchedVideo() {
        // The watched URL carries an extra pbj=1 parameter beside the video id.
        viewModel.updateWatchedVideo("https://www.youtube.com/watch?v=stdBars0001&pbj=1")
        // The up-next LiveData can hold values that are not lists, so await is given a condition
        // that waits until a List arrives.
        val upNext = viewModel.youtubeWatchNextVideoSuccess.await { it is List<*> } as List<*>
        assertEquals(listOf("Counting clock", "Premiere coming soon"), upNext.map { (it as ResultItem).title })
        // The next video is the first entry of the up-next list.
        assertEquals("Counting clock", viewModel.youtubeNextVideoSuccess.await()!!.title)

        runBlocking { viewModel.queryYoutubeVideoforWatchNext("https://www.youtube.com/watch?v=stdCount002") }
        // The LiveData still holds Counting clock from before, so the condition skips that value
        // and waits for the entry that follows it, the premiere.
        val after = viewModel.youtubeNextVideoSuccess.await { it?.title != "Counting clock" }
        assertEquals("Premiere coming soon", after!!.title)
    }
}
