/*
 * Declares the logs table operations; insert blocks the calling thread while deleteAll suspends.
 */
package com.ixriro.iflydown.database.dao

import com.ixriro.iflydown.database.models.LogItem

/** Access to the logs table, served by LogDao_Impl. */
interface LogDao {
    /** Adds a log and returns its id. */
    fun insert(item: LogItem): Long

    suspend fun deleteAll()
}
