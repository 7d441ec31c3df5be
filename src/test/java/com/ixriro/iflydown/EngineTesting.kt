/*
 * start() is called at the beginning of a test. It cancels leftover work, drops the cached
 * DBManager instance and installs a WorkManager that runs on one shared cached thread pool, then
 * builds the new database. waitUntil drives the main looper while polling, and io runs Room calls
 * off the main thread. dropDatabase closes the open instance and deletes its file by path.
 */
package com.ixriro.iflydown

import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.ixriro.iflydown.database.DBManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** Puts the download engine on a fresh database and WorkManager for one test. */
object EngineTesting {
    /**
     * One cached pool serves as both WorkManager's executor and its task executor, so work runs on
     * real threads outside the looper.
     */
    private val executor = Executors.newCachedThreadPool()

    /** A new app database, and WorkManager (with an in-memory database) on background threads. */
    fun start(context: Context) {
        // Work that an earlier test left running would take this test's downloads.
        @Suppress("DEPRECATION")
        WorkManagerImpl.getInstance()?.cancelAllWork()?.result?.get()
        DBManager.instance = null
        val configuration = Configuration.Builder().setDefaultProcessName(context.packageName).setExecutor(executor).setTaskExecutor(executor).build()
        WorkManagerImpl.setDelegate(
            WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true)
        )
        // Built now, before work that an earlier test left running builds it on that test's files.
        DBManager.getInstance(context)
    }

    /** Runs the main looper until done() holds; fails after timeoutMs. */
    fun waitUntil(timeoutMs: Long = 60_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Sleeps between polls so that background threads get time to post their results.
            Thread.sleep(50)
        }
        fail("timed out")
    }

    /** Drops the app database through its own path (view models keep the first test's Application). */
    fun dropDatabase() {
        val db = DBManager.instance ?: return
        val path = db.openHelper.writableDatabase.path!!
        // The path is read first, while the database is still open.
        db.close()
        DBManager.instance = null
        android.database.sqlite.SQLiteDatabase.deleteDatabase(java.io.File(path))
    }

    /** Runs block off the main thread, as Room requires. */
    fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }
}
