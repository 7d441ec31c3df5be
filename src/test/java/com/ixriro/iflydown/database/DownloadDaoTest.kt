/*
 * Exercises DownloadDao on a fresh in-memory DBManager for each test. item builds rows with a
 * chosen status and start time, and the suspend insert stores them inside runBlocking. Rows are
 * read back by id or through the active and queued lists. statuses() maps each listed row's id to
 * its status, so a row in neither list has no entry in the map.
 */
package com.ixriro.iflydown.database

import android.app.Application
import androidx.room.Room
import com.ixriro.iflydown.database.dao.DownloadDao
import com.ixriro.iflydown.database.models.AudioPreferences
import com.ixriro.iflydown.database.models.DownloadItem
import com.ixriro.iflydown.database.models.Format
import com.ixriro.iflydown.database.models.VideoPreferences
import com.ixriro.iflydown.database.repository.DownloadRepository.Status
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadDaoTest {
    private lateinit var db: DBManager
    private lateinit var dao: DownloadDao

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DBManager::class.java)
            .allowMainThreadQueries().build()
        dao = db.downloadDao
    }

    @After
    fun close() = db.close()

    /**
     * Builds a video download with every required field set. start is both the last part of the
     * link and the start-time column, as the downloadStartTime check below shows. Id 0 lets Room
     * assign one.
     */
    private fun item(status: Status, start: Long, id: Long = 0) = DownloadItem(
        id, "https://v/$start", "title", "author", "thumb", "1:00", DownloadViewModel.Type.video,
        Format(format_id = "137", container = "mp4", filesize = 5L, height = 1080), null, null,
        arrayListOf(Format(format_id = "140", format_note = "medium audio")), "/dl", "youtube", null, null,
        AudioPreferences(), VideoPreferences(mutableListOf("140")), null, null, true,
        status.toString(), start, null, null, null, null, false,
    )

    private fun insert(status: Status, start: Long) = runBlocking { dao.insert(item(status, start)) }

    /**
     * The two lists are joined, so a cancelled or errored row, being in neither, is missing from
     * the map.
     */
    private fun statuses() = (dao.getActiveDownloadsList() + dao.getQueuedDownloadsList())
        .associate { it.id to it.status }

    @Test
    fun insertedRowReadsBackWithEveryColumn() {
        // Every optional column gets a non-default value, so the equality check below catches any
        // column that is not stored or read back.
        val full = item(Status.Queued, 42).copy(
            container = "mkv", downloadSections = "*1:00-2:00", downloadSize = "5 MB", playlistTitle = "pl",
            extraCommands = "--x", customFileNameTemplate = "%(title)s", logID = 7, playlistURL = "https://p",
            playlistIndex = 3, progress = 55, needPro = true, SaveThumb = false,
        )
        val id = runBlocking { dao.insert(full) }
        assertEquals(full.copy(id = id), dao.getDownloadById(id))
        // An id one past the only row finds nothing, and getDownloadById returns null instead of
        // failing.
        assertNull(dao.getDownloadById(id + 1))
    }

    @Test
    fun updateUpsertsByIdAndInsertsUnknownIds() {
        val id = insert(Status.Queued, 1)
        runBlocking {
            dao.update(dao.getDownloadById(id)!!.copy(title = "changed", status = Status.Error.toString()))
            // Id 99 does not exist, yet update stores it as a new row, so update acts as an
            // upsert.
            dao.update(item(Status.Saved, 2, id = 99))
        }
        assertEquals("changed", dao.getDownloadById(id)!!.title)
        assertEquals(Status.Error.toString(), dao.getDownloadById(id)!!.status)
        assertEquals(Status.Saved.toString(), dao.getDownloadById(99)!!.status)
    }

    @Test
    fun activeAndQueuedListsFollowStatusAndStartTime() {
        val active = insert(Status.Active, 5)
        val late = insert(Status.Queued, 30)
        val early = insert(Status.QueuedPaused, 10)
        val sameTime = insert(Status.Queued, 10)
        insert(Status.Cancelled, 1)
        // Active rows are in the active list only. Queued and queued-paused rows share the queued
        // list in start-time order, with ties in insertion order: early (10), sameTime (10), then
        // late (30). The cancelled row is in neither list.
        assertEquals(listOf(active), dao.getActiveDownloadsList().map { it.id })
        assertEquals(listOf(early, sameTime, late), dao.getQueuedDownloadsList().map { it.id })

        // Moves late to the front of the queue; early still reads its start time of 10.
        dao.resetScheduleTimeForItems(listOf(late))
        assertEquals(listOf(late, early, sameTime), dao.getQueuedDownloadsList().map { it.id })
        assertEquals(10L, dao.getDownloadById(early)!!.downloadStartTime)
    }

    @Test
    fun pauseUnpauseAndCancelChangeOnlyTheirStatuses() {
        val active = insert(Status.Active, 1)
        val queued = insert(Status.Queued, 2)
        val error = insert(Status.Error, 3)
        // Active and Queued both become QueuedPaused, so the former active row now shows in the
        // queued list; the errored row is untouched.
        dao.pauseActiveAndQueued()
        assertEquals(mapOf(active to "QueuedPaused", queued to "QueuedPaused"), statuses())
        assertEquals("Error", dao.getDownloadById(error)!!.status)
        // Unpausing sets both rows to Queued, including the one that was Active.
        dao.unPauseActiveAndQueued()
        assertEquals(mapOf(active to "Queued", queued to "Queued"), statuses())
        // After cancelling, neither list holds a row; the former active row reads Cancelled and
        // the errored row stays Error.
        dao.cancelActiveQueued()
        assertEquals(emptyMap<Long, String>(), statuses())
        assertEquals("Cancelled", dao.getDownloadById(active)!!.status)
        assertEquals("Error", dao.getDownloadById(error)!!.status)
    }

    @Test
    fun deletesByStatusAndIdKeepOtherRows() {
        val cancelled = insert(Status.Cancelled, 1)
        val error = insert(Status.Error, 2)
        val saved = insert(Status.Saved, 3)
        val queued = insert(Status.Queued, 4)
        val other = insert(Status.Queued, 5)
        // Each status delete removes only rows with its own status; delete then drops one queued
        // row by id, leaving other.
        dao.deleteCancelled()
        assertNull(dao.getDownloadById(cancelled))
        dao.deleteErrored()
        assertNull(dao.getDownloadById(error))
        dao.deleteSaved()
        assertNull(dao.getDownloadById(saved))
        dao.delete(queued)
        assertEquals(listOf(other), dao.getQueuedDownloadsList().map { it.id })
    }

    @Test
    fun updateDownloadIdAndLogIdsMoveTheRow() {
        val a = runBlocking { dao.insert(item(Status.Queued, 1).copy(logID = 7)) }
        val b = runBlocking { dao.insert(item(Status.Queued, 2).copy(logID = 8)) }
        // Changes the row's primary key: the old id then finds nothing, and the new id finds the
        // same row with its logID.
        dao.updateDownloadID(a, 500)
        assertNull(dao.getDownloadById(a))
        assertEquals(7L, dao.getDownloadById(500)!!.logID)
        // Clears the column only where it equals 7, so b keeps its 8 until removeAllLogID.
        dao.removeLogID(7)
        assertNull(dao.getDownloadById(500)!!.logID)
        assertEquals(8L, dao.getDownloadById(b)!!.logID)
        dao.removeAllLogID()
        assertNull(dao.getDownloadById(b)!!.logID)
    }
}
