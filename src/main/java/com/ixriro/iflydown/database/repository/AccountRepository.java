package com.ixriro.iflydown.database.repository;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixriro.iflydown.database.dao.AccountDao;
import com.ixriro.iflydown.database.dao.AccountDao_Impl;
import com.ixriro.iflydown.database.dao.AccountInsertCallable;
import com.ixriro.iflydown.database.models.AccountItem;

import java.util.TreeMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every method casts the DAO to AccountDao_Impl, so any other AccountDao implementation fails with
 * ClassCastException on first use.
 */
public final class AccountRepository {
    public final AccountDao accountDao;

    public AccountRepository(AccountDao accountDao) {
        Intrinsics.checkNotNullParameter(accountDao, "accountDao");
        this.accountDao = accountDao;
    }

    /**
     * Deletes every account row using the DAO's pooled prepared statement, wrapped in a
     * transaction.
     */
    public final void emptyAllUser() {
        AccountDao_Impl accountDao_Impl = (AccountDao_Impl) this.accountDao;
        // Throws if called from inside a suspending Room transaction, since this call blocks.
        accountDao_Impl.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = accountDao_Impl.__preparedStmtOfEmptyAllUser.acquire();
        accountDao_Impl.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            accountDao_Impl.__db.setTransactionSuccessful();
        } finally {
            // Ending in finally rolls the delete back unless setTransactionSuccessful ran. The
            // statement is released afterwards so it returns to the pool even when the delete
            // throws.
            accountDao_Impl.__db.internalEndTransaction();
            accountDao_Impl.__preparedStmtOfEmptyAllUser.release(acquire);
        }
    }

    /**
     * Works like emptyAllUser, but binds the username as the statement's first parameter. A null
     * username is rejected before any database work.
     */
    public final void emptyUser(String username) {
        Intrinsics.checkNotNullParameter(username, "username");
        AccountDao_Impl accountDao_Impl = (AccountDao_Impl) this.accountDao;
        accountDao_Impl.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = accountDao_Impl.__preparedStmtOfEmptyUser.acquire();
        acquire.bindString(1, username);
        accountDao_Impl.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            accountDao_Impl.__db.setTransactionSuccessful();
        } finally {
            accountDao_Impl.__db.internalEndTransaction();
            accountDao_Impl.__preparedStmtOfEmptyUser.release(acquire);
        }
    }

    /**
     * Returns one account row, or null when the table is empty. With no ORDER BY, SQLite decides
     * which row comes first when there are several.
     */
    public final AccountItem getAccount() {
        AccountDao_Impl accountDao_Impl = (AccountDao_Impl) this.accountDao;
        accountDao_Impl.getClass();
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(0, "SELECT * FROM account limit 1");
        accountDao_Impl.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(accountDao_Impl.__db, acquire, false);
        try {
            // Each lookup throws if the table lacks that column, before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "username");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "password");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "deviceName");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "deviceType");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "deviceIdentifier");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "lang");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "token");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "paySuccess");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "subscriptionLevel");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "nextBillingDate");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "userCenter");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "planName");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "pro");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "subscription");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "updateTime");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "loginState");
            AccountItem accountItem = null;
            if (query.moveToFirst()) {
                int id = query.getInt(columnIndexOrThrow);
                String username = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String password = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String deviceName = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String deviceType = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String deviceIdentifier = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String lang = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                String token = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                // Booleans are stored as integers, so any non-zero value reads as true.
                boolean paySuccess = query.getInt(columnIndexOrThrow9) != 0;
                int subscriptionLevel = query.getInt(columnIndexOrThrow10);
                String nextBillingDate = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                String userCenter = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                String planName = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                boolean pro = query.getInt(columnIndexOrThrow14) != 0;
                boolean subscription = query.getInt(columnIndexOrThrow15) != 0;
                String updateTime = query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);
                boolean loginState = query.getInt(columnIndexOrThrow17) != 0;
                accountItem = new AccountItem(id, username, password, deviceName, deviceType, deviceIdentifier, lang,
                        token, paySuccess, subscriptionLevel, nextBillingDate, userCenter, planName, pro, subscription,
                        updateTime, loginState);
            }
            return accountItem;
        } finally {
            // The cursor is closed and the query returned to the shared pool on every path,
            // including a failed column lookup.
            query.close();
            acquire.release();
        }
    }

    /**
     * Runs the insert through Room's coroutine executor. It returns COROUTINE_SUSPENDED while the
     * insert is pending, or Unit if it finished without suspending.
     */
    public final Object insert(AccountItem account, Continuation continuation) {
        AccountDao_Impl accountDao_Impl = (AccountDao_Impl) this.accountDao;
        Object insert = CoroutinesRoom.execute(accountDao_Impl.__db, new AccountInsertCallable(accountDao_Impl, account, 0),
                continuation);
        return insert == CoroutineSingletons.COROUTINE_SUSPENDED ? insert : Unit.INSTANCE;
    }
}
