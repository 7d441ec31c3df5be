/*
 * Tests CommonServiceViewModel's network calls against the server that StandIn.start launches,
 * checking both the LiveData each call posts and what it leaves behind in the database or the
 * default SharedPreferences. Each test installs a fresh in-memory DBManager before the view model
 * is built, then closes and clears it afterwards, so stored URL patterns do not carry over from
 * one test to the next. Results are read through the await and waitFor helpers, since the calls
 * post their values later.
 */
package com.ixriro.iflydown.database.viewmodel

import android.app.Application
import androidx.preference.PreferenceManager
import androidx.room.Room
import com.ixriro.iflydown.StandIn
import com.ixriro.iflydown.await
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.database.models.UrlRegexItem
import com.ixriro.iflydown.database.repository.UrlRegexRepository
import com.ixriro.iflydown.waitFor
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The update check, URL patterns, payload and player calls, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CommonServiceViewModelTest {
    private lateinit var app: Application
    private lateinit var viewModel: CommonServiceViewModel

    @Before
    fun setUp() {
        StandIn.start()
        app = RuntimeEnvironment.getApplication()
        // Assigning DBManager.instance before building the view model means code that reaches the
        // database through that field gets this in-memory copy; allowMainThreadQueries lets the
        // tests call the DAO directly from the test thread.
        DBManager.instance = Room.inMemoryDatabaseBuilder(app, DBManager::class.java).allowMainThreadQueries().build()
        viewModel = CommonServiceViewModel(app)
    }

    @After
    fun tearDown() {
        DBManager.instance?.close()
        // Clearing the field after close means later code that reads DBManager.instance does not
        // get a closed database.
        DBManager.instance = null
    }

    private fun installedVersion(name: String) {
        // Robolectric's shadow package manager changes the versionName that the app sees for
        // itself, and the update check compares that version with the server's latest.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = name
    }

    @Test
    fun updateCheckComparesTheInstalledVersionWithTheLatest() {
        // The server (latest 1.1.0) is told 1.0.0 each time; the app compares its own version.
        installedVersion("1.0.0")
        // An installed 1.0.0 is older than the latest 1.1.0, so an update bean is posted with the
        // target version and the apk link.
        viewModel.checkVersionUpdate("iFlyDownPro", "1.0.0")
        val update = viewModel.checkUpdateVersionSuccess.await()!!
        assertEquals("1.1.0", update.targetVersion)
        assertTrue(update.apkUrl.endsWith("/download/iflydown-1.1.0.apk"))
        for (installed in listOf("1.1.0", "1.2.0")) {
            installedVersion(installed)
            // A fresh view model is built for each installed version, so no earlier success value
            // is left behind; 1.1.0 is equal to the latest and 1.2.0 is newer, so both count as
            // newest and no update is posted.
            val check = CommonServiceViewModel(app)
            check.checkVersionUpdate("iFlyDownPro", "1.0.0")
            assertEquals(true, check.checkUpdateVersionSuccessIsNewest.await())
            assertNull(check.checkUpdateVersionSuccess.value)
        }
    }

    @Test
    fun updateCheckForAnUnknownAppFails() {
        viewModel.checkVersionUpdate("OtherApp", "1.0.0")
        // An app name that the server does not know posts the string ERROR to the failure
        // LiveData.
        assertEquals("ERROR", viewModel.checkUpdateVersionFailed.await())
    }

    @Test
    fun remotePatternsArePostedAndStored() {
        // The expected list is read from the same file the server serves, with blank lines
        // dropped, so the test follows whatever patterns that file holds.
        val expected = File("stubs/standin/data/url_patterns.txt").readLines().filter { it.isNotBlank() }
        viewModel.getUrlRegexList()
        assertEquals(expected, viewModel.getUrlRegexSuccess.await()!!.map { it.regex })
        val local = UrlRegexRepository(DBManager.instance!!.urlRegexDao)
        // The stored copy may appear later than the posted list, so the repository is polled until
        // its regexes match the expected list, in the same order.
        waitFor { local.getAll().map { it.regex } == expected }
    }

    @Test
    fun emptyRemotePatternListFallsBackToTheLocalList() {
        // A local row is seeded first; once the served file is emptied, the posted list must be
        // this row rather than an empty list.
        DBManager.instance!!.urlRegexDao.insertAll(listOf(UrlRegexItem(0L, "^local$")))
        StandIn.withData({ File(it, "url_patterns.txt").writeText("") }) {
            viewModel.getUrlRegexList()
            assertEquals(listOf("^local$"), viewModel.getUrlRegexSuccess.await()!!.map { it.regex })
        }
    }

    @Test
    fun payloadIsStoredOnlyWhenItsCodeIs200() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        StandIn.withData({ File(it, "payload.json").writeText("""{"code":403,"data":"denied"}""") }) {
            viewModel.getAppBeiPayload("iFlyDownPro")
            // A 403 payload stores no preference to wait for, so the test waits for the log line
            // that reports the 403 before checking that nothing was stored.
            waitFor { ShadowLog.getLogs().any { it.msg.startsWith("getAppBeiPayload data:") && "403" in it.msg } }
        }
        assertFalse(preferences.contains("beiPayload"))

        // Outside withData the default payload is served, and its data string is what ends up
        // under beiPayload.
        viewModel.getAppBeiPayload("iFlyDownPro")
        waitFor { preferences.contains("beiPayload") }
        assertEquals("""{"feeds":["video","music"]}""", preferences.getString("beiPayload", null))
    }

    @Test
    fun videoByIdForTheDetailScreenAndTheDownloadSheet() {
        // The result keeps the URL that was passed in, and the formats keep the server's order:
        // the video-only 720p has an empty acodec and the audio entry has the m4a container.
        viewModel.queryYoutubiById("stdBars0001", "https://www.youtube.com/watch?v=stdBars0001")
        val video = viewModel.queryYoutubeiSuccess.await()!!
        assertEquals("https://www.youtube.com/watch?v=stdBars0001", video.url)
        assertEquals("Colour bars with a 440 Hz tone", video.title)
        assertEquals("0:03", video.duration)
        assertEquals(listOf("360p", "720p", "medium audio"), video.formats.map { it.format_note })
        assertEquals("720p is video only", "", video.formats[1].acodec)
        assertEquals("m4a", video.formats[2].container)
        assertTrue(video.formats[1].url!!.endsWith("/media/bars-720p.mp4"))

        // The download-sheet variant posts to queryYoutubeiForDownloadSheetSuccess and is given no
        // URL.
        viewModel.queryYoutubiByIdForDownloadSheet("stdCount002")
        assertEquals("Counting clock", viewModel.queryYoutubeiForDownloadSheetSuccess.await()!!.title)

        // queryYoutubeiById returns a Flow instead of posting to LiveData; first() takes its first
        // value, and this audio item has only an audio format.
        val song = runBlocking { viewModel.queryYoutubeiById("stdTone0003").first() }!!
        assertEquals(listOf("medium audio"), song.formats.map { it.format_note })

        // A query that a newer one replaces posts nothing, not a failure.
        val replaced = CommonServiceViewModel(app)
        val posted = mutableListOf<String?>()
        // Observing forever records every post, nulls included, so a failure posted for the
        // replaced query would appear as an extra entry.
        replaced.queryYoutubeiSuccess.observeForever { posted.add(it?.title) }
        replaced.queryYoutubiById("stdBars0001", "https://www.youtube.com/watch?v=stdBars0001")
        replaced.queryYoutubiById("stdCount002", "https://www.youtube.com/watch?v=stdCount002")
        waitFor { posted.isNotEmpty() }
        // Exactly one title arrives: the replaced query posted neither a result nor null.
        assertEquals(listOf("Counting clock"), posted)
    }

    @Test
    fun playerReplyWithoutFormatsGivesNoVideo() {
        viewModel.queryYoutubiById("stdSoon0004", "https://www.youtube.com/watch?v=stdSoon0004")
        // This id answers without formats, and the view model posts null instead of a video with
        // an empty format list.
        assertNull(viewModel.queryYoutubeiSuccess.await())
    }
}
