/*
 * Declares the history table operations; only deleteAll suspends, and the other three block the
 * calling thread.
 */
package com.ixriro.iflydown.database.dao

import com.ixriro.iflydown.database.models.HistoryItem

/** Access to the history table, served by HistoryDao_Impl. */
interface HistoryDao {
    fun insert(item: HistoryItem): Long

    /** Every entry, newest first. */
    fun getAll(): List<HistoryItem>

    fun delete(id: Long)

    suspend fun deleteAll()
}
