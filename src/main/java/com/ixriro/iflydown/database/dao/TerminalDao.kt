/*
 * Declares the terminalDownloads operations: insert and updateTerminalLog block the caller,
 * deleteAll suspends, and the two flows re-query through Room.
 */
package com.ixriro.iflydown.database.dao

import com.ixriro.iflydown.database.models.TerminalItem
import kotlinx.coroutines.flow.Flow

/** Access to the terminalDownloads table, served by TerminalDao_Impl built with 0. */
interface TerminalDao {
    /**
     * Returns the stored id; an id of 0 lets the database assign one.
     */
    fun insert(item: TerminalItem): Long

    suspend fun deleteAll()

    /** Every terminal run, newest first; emits again when the table changes. */
    fun getTerminalsFlow(): Flow<List<TerminalItem>>

    /** One terminal run, or null; emits again when the table changes. */
    fun getTerminalFlow(id: Long): Flow<TerminalItem?>

    /** Replaces the output of one terminal run. */
    fun updateTerminalLog(log: String, id: Long)
}
