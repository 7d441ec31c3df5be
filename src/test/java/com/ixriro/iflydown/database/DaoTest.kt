/*
 * Runs the app's Room DAOs and repositories against a fresh in-memory DBManager for each test.
 * Plain DAO calls run straight from the test thread, and suspend calls run inside runBlocking.
 * Each test inserts rows, reads them back through the same DAO or its repository, and checks
 * ordering, updates and deletes.
 */
package com.ixriro.iflydown.database

import android.app.Application
import androidx.room.Room
import com.ixriro.iflydown.database.models.AccountItem
import com.ixriro.iflydown.database.models.CommandTemplate
import com.ixriro.iflydown.database.models.CookieItem
import com.ixriro.iflydown.database.models.Format
import com.ixriro.iflydown.database.models.HistoryItem
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.database.models.SearchHistoryItem
import com.ixriro.iflydown.database.models.TerminalItem
import com.ixriro.iflydown.database.models.UrlRegexItem
import com.ixriro.iflydown.database.repository.AccountRepository
import com.ixriro.iflydown.database.repository.CookieRepository
import com.ixriro.iflydown.database.repository.SearchHistoryRepository
import com.ixriro.iflydown.database.repository.UrlRegexRepository
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaoTest {
    /**
     * Rebuilt before every test and closed after it, so no rows carry over from one test to the
     * next.
     */
    private lateinit var db: DBManager

    @Before
    fun open() {
        // allowMainThreadQueries is needed because Robolectric runs the test on the main thread,
        // where Room otherwise refuses queries.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DBManager::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun historyIsNewestFirstAndDeletes() {
        val dao = db.historyDao
        // Id 0 lets Room assign the id; insert returns it, which is why the expected rows are
        // copies carrying the returned ids.
        val audio = HistoryItem(0, "u1", "a", null, null, "/a.m4a", DownloadViewModel.Type.audio, Format(format_id = "140"))
        val video = HistoryItem(0, "u2", "v", "au", "th", "/v.mp4", DownloadViewModel.Type.video, Format(format_note = "720p"))
        val first = dao.insert(audio)
        val second = dao.insert(video)
        // The later insert comes first, because getAll reads newest first.
        assertEquals(listOf(video.copy(id = second), audio.copy(id = first)), dao.getAll())
        // delete takes a row id rather than an item.
        dao.delete(second)
        assertEquals(listOf(first), dao.getAll().map { it.id })
        runBlocking { dao.deleteAll() }
        assertTrue(dao.getAll().isEmpty())
    }

    @Test
    fun resultsKeepTheirFormatsUntilDeleteAll() {
        val dao = db.resultDao
        val result = ResultItem(0, "u", "t", "a", "1:00", "th", arrayListOf(Format(format_id = "18", url = "s")), "x~~~~~~y", 1234)
        val id = dao.insert(result)
        // The read-back item equals the inserted one, formats list included, so that list survives
        // storage.
        assertEquals(listOf(result.copy(id = id)), dao.getAll())
        runBlocking { dao.deleteAll() }
        assertTrue(dao.getAll().isEmpty())
    }

    @Test
    fun searchHistoryReadsTheNewest25AndClearsOnlyItsTable() {
        val dao = db.searchHistoryDao
        val repository = SearchHistoryRepository(dao)
        (1..30).forEach { dao.insert(SearchHistoryItem(0, "q$it")) }
        // A row in another table, so the end of the test can show that deleteAll leaves other
        // tables alone.
        db.terminalDao.insert(TerminalItem(command = "yt-dlp --version"))
        assertEquals((30 downTo 6).map { "q$it" }, repository.getAll().map { it.query })
        // delete matches by query text; once q30 is gone, q29 is the newest.
        dao.delete("q30")
        assertEquals("q29", repository.getAll().first().query)
        runBlocking { dao.deleteAll() }
        assertTrue(repository.getAll().isEmpty())
        val terminalRows = db.query("SELECT command FROM terminalDownloads", null).use { it.count }
        assertEquals(1, terminalRows)
    }

    @Test
    fun accountInsertUpdateProAndDeleteAll() = runBlocking {
        val repository = AccountRepository(db.accountDao)
        assertNull(repository.account)
        repository.insert(
            AccountItem(0, "user", "pw", "dev", "phone", "id1", "en", "tok", false, 0, "", "", "", false, false, "2024-01-01", false)
        )
        val stored = repository.account!!
        repository.update(stored.copy(token = "tok2"))
        // Besides the billing date, plan, pro flag and update time, the expected row shows
        // updatePro also sets loginState to true.
        repository.updatePro("user", "2025-02-01", "yearly", true, "2025-01-01")
        val pro = repository.account!!
        assertEquals(
            stored.copy(token = "tok2", nextBillingDate = "2025-02-01", planName = "yearly", pro = true, updateTime = "2025-01-01", loginState = true),
            pro
        )
        // The expected row shows emptyUser blanks the token, update time and billing date. It also
        // shows plan name, pro and loginState back at the values first stored.
        repository.emptyUser("user")
        assertEquals(stored.copy(token = "", updateTime = "", nextBillingDate = ""), repository.account)
        repository.deleteAll()
        assertNull(repository.account)
    }

    @Test
    fun commandTemplatesAreCounted() = runBlocking {
        val dao = db.commandTemplateDao
        dao.insert(CommandTemplate(0, "a", "-x", false, true, false))
        dao.insert(CommandTemplate(0, "b", "-f best", true, false, false))
        assertEquals(2, dao.getTotalNumber())
        // The flow's list puts b before a, so last() picks a, the first template inserted; first()
        // takes the flow's current list once.
        val first = dao.getAllTemplatesFlow().first().last()
        dao.update(first.copy(title = "renamed"))
        assertEquals(listOf("b", "renamed"), dao.getAllTemplatesFlow().first().map { it.title })
        dao.delete(first.id)
        assertEquals(1, dao.getTotalNumber())
        dao.deleteAll()
        assertEquals(0, dao.getTotalNumber())
    }

    @Test
    fun urlPatternsAreReplacedThroughDeleteAll() = runBlocking {
        val repository = UrlRegexRepository(db.urlRegexDao)
        db.urlRegexDao.insertAll(listOf(UrlRegexItem(0, "^a$"), UrlRegexItem(0, "^b$")))
        assertEquals(listOf("^a$", "^b$"), repository.getAll().map { it.regex })
        // The patterns are replaced by deleteAll followed by insertAll; only the new pattern
        // remains.
        db.urlRegexDao.deleteAll()
        db.urlRegexDao.insertAll(listOf(UrlRegexItem(0, "^c$")))
        assertEquals(listOf("^c$"), repository.getAll().map { it.regex })
    }

    @Test
    fun cookiesAreListedNewestFirst() = runBlocking {
        val repository = CookieRepository(db.cookieDao)
        val first = db.cookieDao.insert(CookieItem(0, "https://a", "c1"))
        val second = db.cookieDao.insert(CookieItem(0, "https://b", "c2"))
        // update finds the row by the id that insert returned. The expected list shows the updated
        // row does not move to the front of the newest-first order.
        db.cookieDao.update(CookieItem(first, "https://a", "c1b"))
        val expected = listOf(CookieItem(second, "https://b", "c2"), CookieItem(first, "https://a", "c1b"))
        assertEquals(expected, repository.getAll())
        // items is a flow, and its first emission matches the one-shot getAll.
        assertEquals(expected, repository.items.first())
    }
}
