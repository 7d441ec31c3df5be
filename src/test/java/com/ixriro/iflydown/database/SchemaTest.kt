/*
 * Checks that database files the app opens match the Room schema. The shared DBManager instance
 * must open at version 4 and pass the generated open helper's schema validation. A version 1 file
 * built by hand must be migrated as it opens. Both tests run on Dispatchers.IO inside runBlocking.
 */
package com.ixriro.iflydown.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SchemaTest {
    /**
     * A getter, so each use reads the running test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun sharedDatabasePassesSchemaValidation() = runBlocking(Dispatchers.IO) {
        val db = DBManager.getInstance(context)
        try {
            assertSame(db, DBManager.getInstance(context))
            val file = db.openHelper.writableDatabase
            assertEquals(4, file.version)
            // Builds the generated delegate directly to run onValidateSchema on the open file;
            // when isValid is false, expectedFoundMsg describes the difference.
            val result = DBManager_Impl.OpenHelperDelegate(db as DBManager_Impl, 4).onValidateSchema(file)
            assertTrue(result.expectedFoundMsg, result.isValid)
        } finally {
            db.close()
            // Clearing instance makes the next getInstance build a new database instead of
            // returning this closed one.
            DBManager.instance = null
        }
    }

    /**
     * A version 1 file (no urlRegex or account table, no downloads.needPro) is brought to
     * version 4 by the auto-migrations; Room validates the result while opening it.
     */
    @Test
    fun version1FileMigratesToTheCurrentSchema() = runBlocking(Dispatchers.IO) {
        val fresh = Room.inMemoryDatabaseBuilder(context, DBManager::class.java).build()
        // Collects the current schema's create statements, leaving out the tables version 1 lacks
        // and those that SQLite, Android and Room create themselves.
        val tables = fresh.query("SELECT sql FROM sqlite_master WHERE type IN ('table','index') AND sql IS NOT NULL AND name NOT IN ('urlRegex','account','room_master_table','sqlite_sequence','android_metadata')", null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        fresh.close()
        // delete() removes a file left over from an earlier run, so the file starts empty.
        val path = context.getDatabasePath("v1.db").apply { parentFile!!.mkdirs(); delete() }
        SQLiteDatabase.openOrCreateDatabase(path, null).use { old ->
            tables.forEach { old.execSQL(it.replace(", `needPro` INTEGER NOT NULL DEFAULT 0", "")) }
            // One row with only the required columns, so the migration must supply needPro for an
            // existing row.
            old.execSQL("INSERT INTO downloads (url, type, format, allFormats, audioPreferences, videoPreferences, SaveThumb, downloadStartTime) VALUES ('u', 'video', '{}', '[]', '{}', '{}', 0, 0)")
            // Version 1 makes Room run the auto-migrations from 1 up when the file is opened.
            old.version = 1
        }
        val db = Room.databaseBuilder(context, DBManager::class.java, path.absolutePath).build()
        try {
            // Reading row 1 opens the database, so migration and validation happen here; needPro
            // reads false, the column's default.
            assertEquals(false, db.downloadDao.getDownloadById(1)!!.needPro)
            assertEquals(4, db.openHelper.writableDatabase.version)
        } finally {
            db.close()
        }
    }
}
