/*
 * Declares the results table operations; insert and getAll block the caller, and deleteAll
 * suspends.
 */
package com.ixriro.iflydown.database.dao

import com.ixriro.iflydown.database.models.ResultItem

/** Access to the results table. */
interface ResultDao {
    fun insert(item: ResultItem): Long

    fun getAll(): List<ResultItem>

    suspend fun deleteAll()
}
