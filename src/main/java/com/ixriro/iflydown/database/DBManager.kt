/*
 * Declares the app's Room database with one accessor per DAO and a lazily built instance for the
 * whole process. Callers get every DAO through getInstance, so all of them share one database
 * object with its connection handling and invalidation tracking.
 */
package com.ixriro.iflydown.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixriro.iflydown.database.dao.AccountDao
import com.ixriro.iflydown.database.dao.CommandTemplateDao
import com.ixriro.iflydown.database.dao.CookieDao
import com.ixriro.iflydown.database.dao.DownloadDao
import com.ixriro.iflydown.database.dao.HistoryDao
import com.ixriro.iflydown.database.dao.LogDao
import com.ixriro.iflydown.database.dao.ResultDao
import com.ixriro.iflydown.database.dao.SearchHistoryDao
import com.ixriro.iflydown.database.dao.TerminalDao
import com.ixriro.iflydown.database.dao.UrlRegexDao

/**
 * The app's Room database. DBManager_Impl implements it; getInstance builds the one instance of
 * the process.
 */
abstract class DBManager : RoomDatabase() {
    abstract val accountDao: AccountDao
    abstract val commandTemplateDao: CommandTemplateDao
    abstract val cookieDao: CookieDao
    abstract val downloadDao: DownloadDao
    abstract val historyDao: HistoryDao
    abstract val logDao: LogDao
    abstract val resultDao: ResultDao
    abstract val searchHistoryDao: SearchHistoryDao
    abstract val terminalDao: TerminalDao
    abstract val urlRegexDao: UrlRegexDao

    companion object {
        @JvmField
        @Volatile
        var instance: DBManager? = null

        /**
         * Returns the shared database, building it on first use from the application context so
         * that it keeps no Activity alive.
         */
        @JvmStatic
        fun getInstance(context: Context): DBManager {
            // Fast path without locking: once the volatile field is set, every later call returns
            // it without entering the monitor.
            instance?.let { return it }
            return synchronized(this) {
                // The field is read again under the lock, so if two threads both miss the fast
                // path, the second finds the instance built by the first and returns it instead of
                // building a second database.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    DBManager::class.java,
                    "YTDLnisDatabase"
                ).build().also { instance = it }
            }
        }
    }
}
