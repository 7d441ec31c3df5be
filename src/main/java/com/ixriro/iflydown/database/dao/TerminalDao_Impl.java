/*
 * One class serves both terminal runs and search history. classId chooses the table for the shared
 * insertion adapter and DELETE, while the search delete and the log update always target their own
 * table. Blocking methods acquire and bind their statement, then run it in their own transaction.
 * deleteAll goes through CoroutinesRoom. The two terminal flows acquire a RoomSQLiteQuery once and
 * let CoroutinesRoom.createFlow rerun TerminalQueryCallable whenever terminalDownloads changes.
 */
package com.ixriro.iflydown.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.ixriro.iflydown.database.models.SearchHistoryItem;
import com.ixriro.iflydown.database.models.TerminalItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for two tables of the same shape: built with classId 0 it serves TerminalDao over
 * terminalDownloads, built with 1 it serves SearchHistoryDao over searchHistory. DBManager_Impl
 * keeps one instance of each. The adapters and statements work on the table of this instance's
 * classId, so a terminal DAO must not be used as a search history DAO or the other way round.
 */
public final class TerminalDao_Impl implements TerminalDao, SearchHistoryDao {
   public final int classId;
   public final RoomDatabase __db;
   /**
    * Typed as Object so one adapter takes either item type; bind casts by classId, so passing the
    * other type throws ClassCastException.
    */
   public final EntityInsertionAdapter<Object> __insertionAdapter;
   public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
   /**
    * Fixed to searchHistory whatever classId is.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteQuery;
   /**
    * Fixed to terminalDownloads whatever classId is.
    */
   public final SharedSQLiteStatement __preparedStmtOfUpdateTerminalLog;

   public TerminalDao_Impl(final RoomDatabase __db, final int classId) {
      this.classId = classId;
      this.__db = __db;
      this.__insertionAdapter = new EntityInsertionAdapter<Object>(__db) {
         @Override
         protected String createQuery() {
            // Reads the captured classId when the adapter first compiles; any value other than 0
            // selects searchHistory.
            switch (classId) {
               case 0:
                  return "INSERT OR ABORT INTO `terminalDownloads` (`id`,`command`,`log`) VALUES (nullif(?, 0),?,?)";
               default:
                  return "INSERT OR ABORT INTO `searchHistory` (`id`,`query`) VALUES (nullif(?, 0),?)";
            }
         }

         @Override
         protected void bind(final SupportSQLiteStatement stmt, final Object entity) {
            // Uses the same classId test as createQuery so the bound values match the column list:
            // three for a terminal run, two for a search entry.
            switch (classId) {
               case 0: {
                  final TerminalItem value = (TerminalItem) entity;
                  stmt.bindLong(1, value.getId());
                  // command uses bindString without a null check, while log may be NULL.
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
      this.__preparedStmtOfUpdateTerminalLog = new SharedSQLiteStatement(__db) {
         @Override
         protected String createQuery() {
            return "UPDATE terminalDownloads SET log=? WHERE id=?";
         }
      };
   }

   /**
    * Both insert overloads end here; the table comes from classId, not from the argument's type.
    */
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
      // Bound before the transaction starts and released in finally after it ends, so the
      // statement is reusable even when the delete throws.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuery.acquire();
      _stmt.bindString(1, query);
      __db.beginTransaction();
      try {
         // Removes every row whose query equals the text; no match is not an error.
         _stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
         __preparedStmtOfDeleteQuery.release(_stmt);
      }
   }

   @Override
   public Object deleteAll(final Continuation<? super Unit> $completion) {
      // The true argument runs the callable in a transaction; this DAO and 7 go to
      // DaoStatementCallable.
      return CoroutinesRoom.execute(__db, true, new DaoStatementCallable(this, 7), $completion);
   }

   @Override
   public Flow<List<TerminalItem>> getTerminalsFlow() {
      // Acquired once per getTerminalsFlow call and reused by every rerun of that flow.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM terminalDownloads ORDER BY id DESC", 0);
      // false means each rerun is not wrapped in a transaction; the table array names the table
      // whose changes trigger a rerun.
      return CoroutinesRoom.createFlow(__db, false, new String[]{"terminalDownloads"}, new TerminalQueryCallable(_statement));
   }

   @Override
   public Flow<TerminalItem> getTerminalFlow(final long id) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM terminalDownloads WHERE id=?", 1);
      // The id is bound once, so the flow keeps following that id for its whole life.
      _statement.bindLong(1, id);
      final TerminalQueryCallable _rows = new TerminalQueryCallable(_statement);
      return CoroutinesRoom.createFlow(__db, false, new String[]{"terminalDownloads"}, new Callable<TerminalItem>() {
         @Override
         public TerminalItem call() {
            final List<TerminalItem> _list = _rows.call();
            // An id with no row emits null rather than throwing; otherwise the first row is
            // emitted.
            return _list.isEmpty() ? null : _list.get(0);
         }
      });
   }

   @Override
   public void updateTerminalLog(final String log, final long id) {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTerminalLog.acquire();
      // log goes through bindString, so this code treats it as non-null.
      _stmt.bindString(1, log);
      _stmt.bindLong(2, id);
      __db.beginTransaction();
      try {
         // An id with no row updates nothing and raises no error.
         _stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
         __preparedStmtOfUpdateTerminalLog.release(_stmt);
      }
   }

   /** Maps the rows of a terminalDownloads query; the query is released when this is collected. */
   private final class TerminalQueryCallable implements Callable<List<TerminalItem>> {
      /**
       * Run again on every rerun, so it stays acquired while this callable is reachable.
       */
      private final RoomSQLiteQuery statement;

      TerminalQueryCallable(final RoomSQLiteQuery statement) {
         this.statement = statement;
      }

      @Override
      public List<TerminalItem> call() {
         final Cursor _cursor = DBUtil.query(__db, statement, false);
         try {
            // Columns are found by name, so a missing one throws before any row is mapped.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "command");
            final int _cursorIndexOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "log");
            final List<TerminalItem> _result = new ArrayList<TerminalItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
               // Only log is null-checked; id and command are read directly.
               final String _tmpLog = _cursor.isNull(_cursorIndexOfLog) ? null : _cursor.getString(_cursorIndexOfLog);
               _result.add(new TerminalItem(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfCommand), _tmpLog));
            }
            return _result;
         } finally {
            // Only the cursor is closed; the query stays for the next rerun.
            _cursor.close();
         }
      }

      @Override
      protected void finalize() {
         statement.release();
      }
   }
}
