/*
 * Implements LogDao with one insertion adapter and one shared DELETE statement, both built in the
 * constructor. insert runs synchronously in its own transaction, and deleteAll runs through
 * CoroutinesRoom with a DaoStatementCallable.
 */
package com.ixriro.iflydown.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixriro.iflydown.database.models.LogItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the logs table.
 */
public final class LogDao_Impl implements LogDao {
   public final RoomDatabase __db;
   public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
   public final EntityInsertionAdapter<LogItem> __insertionAdapterOfLogItem;

   public LogDao_Impl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfLogItem = new EntityInsertionAdapter<LogItem>(__db) {
         @Override
         protected String createQuery() {
            // An id of 0 becomes NULL through nullif so SQLite assigns one; a nonzero id that is
            // already present aborts and makes insert throw.
            return "INSERT OR ABORT INTO `logs` (`id`,`title`,`content`,`downloadTime`) VALUES (nullif(?, 0),?,?,?)";
         }

         @Override
         protected void bind(final SupportSQLiteStatement stmt, final LogItem entity) {
            stmt.bindLong(1, entity.getId());
            ResultDao_Impl.bindNullableString(stmt, 2, entity.getTitle());
            ResultDao_Impl.bindNullableString(stmt, 3, entity.getContent());
            // downloadTime is a primitive long, so it always binds a number.
            stmt.bindLong(4, entity.getDownloadTime());
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         protected String createQuery() {
            return "DELETE FROM logs";
         }
      };
   }

   @Override
   public long insert(final LogItem item) {
      // Throws inside a suspending Room transaction, since this insert blocks the caller.
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         final long _result = __insertionAdapterOfLogItem.insertAndReturnId(item);
         __db.setTransactionSuccessful();
         return _result;
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public Object deleteAll(final Continuation<? super Unit> $completion) {
      // The true argument wraps the callable in a transaction; this DAO and 5 go to
      // DaoStatementCallable.
      return CoroutinesRoom.execute(__db, true, new DaoStatementCallable(this, 5), $completion);
   }
}
