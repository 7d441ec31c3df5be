package com.ixriro.iflydown.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixriro.iflydown.database.models.SearchHistoryItem;
import com.ixriro.iflydown.database.models.TerminalItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for two tables of the same shape: built with classId 0 it serves TerminalDao over
 * terminalDownloads, built with 1 it serves SearchHistoryDao over searchHistory. DBManager_Impl
 * keeps one instance of each. The adapters and statements work on the table of this instance's
 * classId, so a terminal DAO must not be used as a search history DAO or the other way round.
 */
public final class TerminalDao_Impl implements TerminalDao, SearchHistoryDao {
   public final int classId;
   public final RoomDatabase __db;
   public final EntityInsertionAdapter<Object> __insertionAdapter;
   public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
   public final SharedSQLiteStatement __preparedStmtOfDeleteQuery;

   public TerminalDao_Impl(final RoomDatabase __db, final int classId) {
      this.classId = classId;
      this.__db = __db;
      this.__insertionAdapter = new EntityInsertionAdapter<Object>(__db) {
         @Override
         protected String createQuery() {
            switch (classId) {
               case 0:
                  return "INSERT OR ABORT INTO `terminalDownloads` (`id`,`command`,`log`) VALUES (nullif(?, 0),?,?)";
               default:
                  return "INSERT OR ABORT INTO `searchHistory` (`id`,`query`) VALUES (nullif(?, 0),?)";
            }
         }

         @Override
         protected void bind(final SupportSQLiteStatement stmt, final Object entity) {
            switch (classId) {
               case 0: {
                  final TerminalItem value = (TerminalItem) entity;
                  stmt.bindLong(1, value.getId());
                  stmt.bindString(2, value.getCommand());
                  ResultDao_Impl.bindNullableString(stmt, 3, value.getLog());
                  return;
               }
               default: {
                  final SearchHistoryItem value = (SearchHistoryItem) entity;
                  stmt.bindLong(1, value.getId());
                  stmt.bindString(2, value.getQuery());
               }
            }
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         protected String createQuery() {
            switch (classId) {
               case 0:
                  return "DELETE FROM terminalDownloads";
               default:
                  return "DELETE FROM searchHistory";
            }
         }
      };
      this.__preparedStmtOfDeleteQuery = new SharedSQLiteStatement(__db) {
         @Override
         protected String createQuery() {
            return "DELETE FROM searchHistory WHERE query=?";
         }
      };
   }

   private long insertItem(final Object item) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         final long _result = __insertionAdapter.insertAndReturnId(item);
         __db.setTransactionSuccessful();
         return _result;
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public long insert(final TerminalItem item) {
      return insertItem(item);
   }

   @Override
   public long insert(final SearchHistoryItem item) {
      return insertItem(item);
   }

   @Override
   public void delete(final String query) {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuery.acquire();
      _stmt.bindString(1, query);
      __db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
         __preparedStmtOfDeleteQuery.release(_stmt);
      }
   }

   @Override
   public Object deleteAll(final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(__db, true, new DaoStatementCallable(this, 7), $completion);
   }
}
