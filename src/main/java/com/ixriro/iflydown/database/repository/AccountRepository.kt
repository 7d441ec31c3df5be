/*
 * Reaches into the account DAO's generated internals to run its prepared statements, its
 * single-row query and its coroutine callables directly. The blocking methods share one pattern:
 * check that no suspending transaction is open, acquire a pooled statement, bind parameters in
 * placeholder order, run the statement inside a transaction, then end the transaction and release
 * the statement in finally. The suspend methods pass a callable to CoroutinesRoom.execute, which
 * runs it inside a transaction. Room normally rejects the blocking calls on the main thread unless
 * the database allows main-thread queries.
 */
package com.ixriro.iflydown.database.repository

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.ixriro.iflydown.database.dao.AccountDao
import com.ixriro.iflydown.database.dao.AccountDao_Impl
import com.ixriro.iflydown.database.dao.`AccountDao_Impl$8`
import com.ixriro.iflydown.database.dao.DaoStatementCallable
import com.ixriro.iflydown.database.models.AccountItem

/**
 * Runs the account statements of AccountDao_Impl. Every method casts the DAO to AccountDao_Impl,
 * so any other AccountDao implementation fails with ClassCastException on first use.
 */
class AccountRepository(val accountDao: AccountDao) {

    /**
     * A getter rather than a stored field, so constructing the repository never casts; each call
     * repeats the cast on the same accountDao.
     */
    private val impl: AccountDao_Impl
        get() = accountDao as AccountDao_Impl

    /**
     * Clears the login data of every account row using the DAO's pooled prepared statement,
     * wrapped in a transaction.
     */
    fun emptyAllUser() {
        // impl is read once into a local, so the same cast DAO serves the whole call.
        val accountDao_Impl = impl
        // Throws if called from inside a suspending Room transaction, since this call blocks.
        accountDao_Impl.__db.assertNotSuspendingTransaction()
        // The statement is acquired before the transaction begins and must be released exactly
        // once; the finally block below does that on every path.
        val acquire = accountDao_Impl.__preparedStmtOfEmptyAllUser.acquire()
        accountDao_Impl.__db.beginTransaction()
        try {
            // The count of changed rows is discarded, so clearing an empty table is not an error.
            acquire.executeUpdateDelete()
            accountDao_Impl.__db.setTransactionSuccessful()
        } finally {
            // Ending in finally rolls the update back unless setTransactionSuccessful ran. The
            // statement is released afterwards so it returns to the pool even when the update
            // throws.
            accountDao_Impl.__db.endTransaction()
            accountDao_Impl.__preparedStmtOfEmptyAllUser.release(acquire)
        }
    }

    /**
     * Works like emptyAllUser, but binds the username as the statement's first parameter.
     */
    fun emptyUser(username: String) {
        val accountDao_Impl = impl
        accountDao_Impl.__db.assertNotSuspendingTransaction()
        val acquire = accountDao_Impl.__preparedStmtOfEmptyUser.acquire()
        // SQLite placeholder indexes start at 1, so the username fills the statement's first
        // placeholder.
        acquire.bindString(1, username)
        accountDao_Impl.__db.beginTransaction()
        try {
            acquire.executeUpdateDelete()
            accountDao_Impl.__db.setTransactionSuccessful()
        } finally {
            // As in emptyAllUser, the transaction is ended before the statement is released, so
            // the statement stays held until the commit or rollback is done.
            accountDao_Impl.__db.endTransaction()
            accountDao_Impl.__preparedStmtOfEmptyUser.release(acquire)
        }
    }

    /**
     * Stores the subscription of a confirmed pro account and marks it logged in. The values are
     * bound in the order of the statement's placeholders, the username last.
     */
    fun updatePro(username: String, nextBillingDate: String, planName: String, pro: Boolean, updateTime: String) {
        val accountDao_Impl = impl
        accountDao_Impl.__db.assertNotSuspendingTransaction()
        val acquire = accountDao_Impl.__preparedStmtOfUpdateUserPro.acquire()
        // The five binds follow placeholder order: a call with pro true binds 1 at index 3 and the
        // username at index 5.
        acquire.bindString(1, nextBillingDate)
        acquire.bindString(2, planName)
        // pro is stored as 1 or 0, which the account getter reads back with != 0.
        acquire.bindLong(3, if (pro) 1L else 0L)
        acquire.bindString(4, updateTime)
        acquire.bindString(5, username)
        accountDao_Impl.__db.beginTransaction()
        try {
            acquire.executeUpdateDelete()
            accountDao_Impl.__db.setTransactionSuccessful()
        } finally {
            accountDao_Impl.__db.endTransaction()
            accountDao_Impl.__preparedStmtOfUpdateUserPro.release(acquire)
        }
    }

    /**
     * Returns one account row, or null when the table is empty. With no ORDER BY, SQLite decides
     * which row comes first when there are several.
     */
    val account: AccountItem?
        get() {
            // Unlike the write methods, this getter opens no transaction, since a single SELECT
            // needs none.
            val accountDao_Impl = impl
            // A pooled query with no arguments; it must be released, which the finally block does.
            val acquire = RoomSQLiteQuery.acquire("SELECT * FROM account limit 1", 0)
            accountDao_Impl.__db.assertNotSuspendingTransaction()
            // The columns are then found by name, so their order in the table does not matter;
            // only the names must match.
            val query = query(accountDao_Impl.__db, acquire, false)
            try {
                // Each lookup throws if the table lacks that column, before any row is read.
                val columnIndexOrThrow = getColumnIndexOrThrow(query, "id")
                val columnIndexOrThrow2 = getColumnIndexOrThrow(query, "username")
                val columnIndexOrThrow3 = getColumnIndexOrThrow(query, "password")
                val columnIndexOrThrow4 = getColumnIndexOrThrow(query, "deviceName")
                val columnIndexOrThrow5 = getColumnIndexOrThrow(query, "deviceType")
                val columnIndexOrThrow6 = getColumnIndexOrThrow(query, "deviceIdentifier")
                val columnIndexOrThrow7 = getColumnIndexOrThrow(query, "lang")
                val columnIndexOrThrow8 = getColumnIndexOrThrow(query, "token")
                val columnIndexOrThrow9 = getColumnIndexOrThrow(query, "paySuccess")
                val columnIndexOrThrow10 = getColumnIndexOrThrow(query, "subscriptionLevel")
                val columnIndexOrThrow11 = getColumnIndexOrThrow(query, "nextBillingDate")
                val columnIndexOrThrow12 = getColumnIndexOrThrow(query, "userCenter")
                val columnIndexOrThrow13 = getColumnIndexOrThrow(query, "planName")
                val columnIndexOrThrow14 = getColumnIndexOrThrow(query, "pro")
                val columnIndexOrThrow15 = getColumnIndexOrThrow(query, "subscription")
                val columnIndexOrThrow16 = getColumnIndexOrThrow(query, "updateTime")
                val columnIndexOrThrow17 = getColumnIndexOrThrow(query, "loginState")
                var accountItem: AccountItem? = null
                // moveToFirst returns false on an empty result, which leaves accountItem null;
                // LIMIT 1 means at most one row is read.
                if (query.moveToFirst()) {
                    // Booleans are stored as integers, so any non-zero value reads as true.
                    accountItem = AccountItem(
                        query.getInt(columnIndexOrThrow),
                        query.getString(columnIndexOrThrow2),
                        query.getString(columnIndexOrThrow3),
                        query.getString(columnIndexOrThrow4),
                        query.getString(columnIndexOrThrow5),
                        query.getString(columnIndexOrThrow6),
                        query.getString(columnIndexOrThrow7),
                        query.getString(columnIndexOrThrow8),
                        query.getInt(columnIndexOrThrow9) != 0,
                        query.getInt(columnIndexOrThrow10),
                        query.getString(columnIndexOrThrow11),
                        query.getString(columnIndexOrThrow12),
                        query.getString(columnIndexOrThrow13),
                        query.getInt(columnIndexOrThrow14) != 0,
                        query.getInt(columnIndexOrThrow15) != 0,
                        query.getString(columnIndexOrThrow16),
                        query.getInt(columnIndexOrThrow17) != 0,
                    )
                }
                return accountItem
            } finally {
                // The cursor is closed and the query returned to the shared pool on every path,
                // including a failed column lookup.
                query.close()
                acquire.release()
            }
        }

    /** Inserts the account through Room's coroutine executor. */
    suspend fun insert(account: AccountItem) {
        val accountDao_Impl = impl
        // The true argument asks Room to run the callable in a transaction; the suspend call
        // returns once Room has run it.
        CoroutinesRoom.execute(accountDao_Impl.__db, true, `AccountDao_Impl$8`(accountDao_Impl, account, 0))
    }

    /** Rewrites the account row with the same id. */
    suspend fun update(account: AccountItem) {
        val accountDao_Impl = impl
        CoroutinesRoom.execute(accountDao_Impl.__db, true, `AccountDao_Impl$8`(accountDao_Impl, account, 1))
    }

    /** Deletes every account row. */
    suspend fun deleteAll() {
        val accountDao_Impl = impl
        // Same coroutine path as insert, with a DaoStatementCallable built on this DAO.
        CoroutinesRoom.execute(accountDao_Impl.__db, true, DaoStatementCallable(accountDao_Impl, 2))
    }
}
