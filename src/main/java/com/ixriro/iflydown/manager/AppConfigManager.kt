/*
 * Writes the URL pattern list into the database through the urlRegex DAO, behind one lazily
 * created instance that callers reach with getInstance().
 */
package com.ixriro.iflydown.manager

import com.ixriro.base.BaseApp
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.database.dao.DaoStatementCallable
import com.ixriro.iflydown.database.dao.UrlRegexDao_Impl
import com.ixriro.iflydown.database.models.UrlRegexItem

/**
 * Keeps the configuration the config service sends. The URL patterns go to the urlRegex table,
 * which is the local list read when the service has none.
 */
class AppConfigManager private constructor() {

    /** Replaces the stored URL patterns with list, in one transaction. Blocks: call it off the main thread. */
    fun setUrlRegexList(list: List<UrlRegexItem>) {
        val dao = DBManager.getInstance(BaseApp.appContext).urlRegexDao as UrlRegexDao_Impl
        // Inside runInTransaction the callable and insertAll commit together, and an exception
        // from either leaves the table as it was.
        dao.__db.runInTransaction {
            DaoStatementCallable(dao, 8).call()
            dao.insertAll(list)
        }
    }

    companion object {
        /**
         * by lazy is synchronized by default, so the first call from any thread creates the only
         * instance.
         */
        private val INSTANCE: AppConfigManager by lazy { AppConfigManager() }

        @JvmStatic
        fun getInstance(): AppConfigManager = INSTANCE
    }
}
