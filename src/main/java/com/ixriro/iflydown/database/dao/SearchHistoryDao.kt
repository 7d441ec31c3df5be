/*
 * Declares the searchHistory operations; insert and delete block the calling thread, deleteAll
 * suspends, and no method here reads rows.
 */
package com.ixriro.iflydown.database.dao

import com.ixriro.iflydown.database.models.SearchHistoryItem

/**
 * Writes to the searchHistory table, served by TerminalDao_Impl built with 1;
 * SearchHistoryRepository reads it.
 */
interface SearchHistoryDao {
    fun insert(item: SearchHistoryItem): Long

    /** Removes every entry with this query text. */
    fun delete(query: String)

    suspend fun deleteAll()
}
