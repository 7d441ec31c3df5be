/*
 * Declares the downloads table operations: a suspending insert and update, blocking list, lookup,
 * status-change and delete calls, and a Flow of the active count.
 */
package com.ixriro.iflydown.database.dao

import com.ixriro.iflydown.database.models.DownloadItem
import kotlinx.coroutines.flow.Flow

/**
 * Access to the downloads table, served by DownloadDao_Impl. Statuses are the names of
 * DownloadRepository.Status.
 */
interface DownloadDao {
    /** Adds a row and returns its id; an id of 0 gets the next free one. */
    suspend fun insert(item: DownloadItem): Long

    /** Writes the row with the item's id, inserting it when there is none. */
    suspend fun update(item: DownloadItem)

    /**
     * This is not a suspend function, so the call blocks its caller until the query returns.
     */
    fun getActiveDownloadsList(): List<DownloadItem>

    /** How many rows are Active or Queued; a new count follows each change of the table. */
    fun getActiveDownloadsCountFlow(): Flow<Int>

    /** Queued and paused-in-queue rows, by start time and then id. */
    fun getQueuedDownloadsList(): List<DownloadItem>

    /**
     * The nullable result is null when no row has the given id.
     */
    fun getDownloadById(id: Long): DownloadItem?

    fun resetScheduleTimeForItems(list: List<Long>)

    fun updateDownloadID(id: Long, newId: Long)

    /** Moves Active and Queued rows to QueuedPaused. */
    fun pauseActiveAndQueued()

    /** Moves QueuedPaused rows back to Queued. */
    fun unPauseActiveAndQueued()

    /** Marks Active, Queued and QueuedPaused rows Cancelled. */
    fun cancelActiveQueued()

    /**
     * The delete and log-id calls below return nothing, so callers cannot tell how many rows they
     * touched.
     */
    fun delete(id: Long)

    fun deleteCancelled()

    fun deleteErrored()

    fun deleteSaved()

    fun removeLogID(logID: Long)

    fun removeAllLogID()
}
