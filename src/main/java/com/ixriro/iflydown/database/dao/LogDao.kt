package com.ixriro.iflydown.database.dao

/** Access to the logs table, served by LogDao_Impl. */
interface LogDao {
    suspend fun deleteAll()
}
