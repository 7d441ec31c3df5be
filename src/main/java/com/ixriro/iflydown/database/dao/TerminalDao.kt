package com.ixriro.iflydown.database.dao

import com.ixriro.iflydown.database.models.TerminalItem

/** Access to the terminalDownloads table, served by TerminalDao_Impl built with 0. */
interface TerminalDao {
    fun insert(item: TerminalItem): Long

    suspend fun deleteAll()
}
