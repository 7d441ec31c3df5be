/*
 * Implements HistoryDao with an insertion adapter and two shared DELETE statements, all built once
 * in the constructor and reused. insert and delete run synchronously, each in its own transaction.
 * getAll maps the whole table by column name. deleteAll hands the work to CoroutinesRoom with a
 * DaoStatementCallable.
 */
package com.ixriro.iflydown.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixriro.iflydown.database.Converters;
import com.ixriro.iflydown.database.models.Format;
import com.ixriro.iflydown.database.models.HistoryItem;
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the history table. type and format are stored as text through Converters.
 */
public final class HistoryDao_Impl implements HistoryDao {
   public final RoomDatabase __db;
   public final EntityInsertionAdapter<HistoryItem> __insertionAdapterOfHistoryItem;
   /**
    * Shared statements are compiled once; each caller must acquire, bind and release, as delete
    * does.
    */
   public final SharedSQLiteStatement __preparedStmtOfDelete;
   public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
   public final Converters __converters = new Converters();

   public HistoryDao_Impl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfHistoryItem = new EntityInsertionAdapter<HistoryItem>(__db) {
         @Override
         protected String createQuery() {
            // INSERT OR ABORT makes a clashing id throw from insert. nullif(?, 0) turns an id of 0
            // into NULL, so SQLite assigns a new id; any other id is stored as given.
            return "INSERT OR ABORT INTO `history` (`id`,`url`,`title`,`author`,`thumb`,`downloadPath`,`type`,`format`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(final SupportSQLiteStatement stmt, final HistoryItem entity) {
            stmt.bindLong(1, entity.getId());
            // Nullable text goes through bindNullableString, which binds SQL NULL for a null
            // value.
            ResultDao_Impl.bindNullableString(stmt, 2, entity.getUrl());
            ResultDao_Impl.bindNullableString(stmt, 3, entity.getTitle());
            ResultDao_Impl.bindNullableString(stmt, 4, entity.getAuthor());
            ResultDao_Impl.bindNullableString(stmt, 5, entity.getThumb());
            // downloadPath and the converted type and format use bindString with no null check, so
            // this code treats them as non-null.
            stmt.bindString(6, entity.getDownloadPath());
            stmt.bindString(7, Converters.typeToString(entity.getType()));
            stmt.bindString(8, Converters.formatToString(entity.getFormat()));
         }
      };
      this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
         @Override
         protected String createQuery() {
            return "DELETE FROM history WHERE id=?";
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         protected String createQuery() {
            return "DELETE FROM history";
         }
      };
   }

   @Override
   public long insert(final HistoryItem item) {
      // Throws when called inside a suspending Room transaction; this method is for blocking
      // callers only.
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         // Returns the id the row was stored under, which is the one SQLite assigned when the
         // item's id was 0.
         final long _result = __insertionAdapterOfHistoryItem.insertAndReturnId(item);
         __db.setTransactionSuccessful();
         return _result;
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public List<HistoryItem> getAll() {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM history ORDER BY id DESC", 0);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
         // Indices are found by name once before the loop, so column order in the table does not
         // matter, and a missing column throws before any row is mapped.
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
         final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
         final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
         final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPath");
         final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
         final List<HistoryItem> _result = new ArrayList<HistoryItem>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
            final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            final String _tmpAuthor = _cursor.isNull(_cursorIndexOfAuthor) ? null : _cursor.getString(_cursorIndexOfAuthor);
            final String _tmpThumb = _cursor.isNull(_cursorIndexOfThumb) ? null : _cursor.getString(_cursorIndexOfThumb);
            // downloadPath is read without isNull, matching its non-null bind.
            final String _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadPath);
            // A NULL type or format reaches Converters as null, and the converter decides the
            // result.
            final DownloadViewModel.Type _tmpType = Converters.stringToType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            final Format _tmpFormat = Converters.stringToFormat(_cursor.isNull(_cursorIndexOfFormat) ? null : _cursor.getString(_cursorIndexOfFormat));
            _result.add(new HistoryItem(_tmpId, _tmpUrl, _tmpTitle, _tmpAuthor, _tmpThumb, _tmpDownloadPath, _tmpType, _tmpFormat));
         }
         return _result;
      } finally {
         // Runs even if mapping throws, so the cursor is closed and the query is handed back to
         // Room's pool.
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public void delete(final long id) {
      __db.assertNotSuspendingTransaction();
      // The statement is bound before the transaction and released in finally after it ends, so it
      // returns for reuse even if the delete throws.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
      _stmt.bindLong(1, id);
      __db.beginTransaction();
      try {
         // An id with no row deletes nothing and raises no error.
         _stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
         __preparedStmtOfDelete.release(_stmt);
      }
   }

   @Override
   public Object deleteAll(final Continuation<? super Unit> $completion) {
      // The true argument makes CoroutinesRoom run the callable inside a transaction; this DAO and
      // 4 are passed to DaoStatementCallable.
      return CoroutinesRoom.execute(__db, true, new DaoStatementCallable(this, 4), $completion);
   }
}
