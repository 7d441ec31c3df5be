/*
 * Implements ResultDao and holds bindNullableString, the helper the history, log and terminal DAOs
 * also call. insert runs synchronously in its own transaction. getAll maps every row by column
 * name into ResultItem objects. deleteAll goes through CoroutinesRoom with a DaoStatementCallable.
 * The adapter and the DELETE statement are built once in the constructor and reused.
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
import com.ixriro.iflydown.database.models.ResultItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the results table. formats is stored as JSON through Converters.
 */
public final class ResultDao_Impl implements ResultDao {
   public final RoomDatabase __db;
   public final EntityInsertionAdapter<ResultItem> __insertionAdapterOfResultItem;
   public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
   public final Converters __converters = new Converters();

   public ResultDao_Impl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfResultItem = new EntityInsertionAdapter<ResultItem>(__db) {
         @Override
         protected String createQuery() {
            // OR ABORT makes a duplicate id throw; nullif(?, 0) lets SQLite assign the id when the
            // item's id is 0.
            return "INSERT OR ABORT INTO `results` (`id`,`url`,`title`,`author`,`duration`,`thumb`,`formats`,`urls`,`creationTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(final SupportSQLiteStatement stmt, final ResultItem entity) {
            stmt.bindLong(1, entity.getId());
            bindNullableString(stmt, 2, entity.getUrl());
            bindNullableString(stmt, 3, entity.getTitle());
            bindNullableString(stmt, 4, entity.getAuthor());
            bindNullableString(stmt, 5, entity.getDuration());
            bindNullableString(stmt, 6, entity.getThumb());
            // formats is stored as the text Converters builds from the list.
            stmt.bindString(7, Converters.listOfFormatsToString(entity.getFormats()));
            // urls uses bindString with no null check, so it is treated as non-null, unlike the
            // text fields bound above.
            stmt.bindString(8, entity.getUrls());
            stmt.bindLong(9, entity.getCreationTime());
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         protected String createQuery() {
            return "DELETE FROM results";
         }
      };
   }

   /**
    * Picks bindNull or bindString by the value: a null title at index 3 stores SQL NULL, while
    * "abc" stores the text abc. Package-private, so only classes in this package call it.
    */
   static void bindNullableString(final SupportSQLiteStatement stmt, final int index, final String value) {
      if (value == null) {
         stmt.bindNull(index);
      } else {
         stmt.bindString(index, value);
      }
   }

   @Override
   public long insert(final ResultItem item) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         // Returns the stored id; an insert failure propagates after endTransaction rolls back.
         final long _result = __insertionAdapterOfResultItem.insertAndReturnId(item);
         __db.setTransactionSuccessful();
         return _result;
      } finally {
         __db.endTransaction();
      }
   }

   /**
    * Every stored result, in id order.
    */
   @Override
   public List<ResultItem> getAll() {
      // Ascending, so the lowest id comes first, the opposite of the history table's order.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM results ORDER BY id", 0);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
         // Looked up by name once, so a missing column throws before any row is read.
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
         final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
         final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
         final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
         final int _cursorIndexOfFormats = CursorUtil.getColumnIndexOrThrow(_cursor, "formats");
         final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
         final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
         final List<ResultItem> _result = new ArrayList<ResultItem>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
            final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            final String _tmpAuthor = _cursor.isNull(_cursorIndexOfAuthor) ? null : _cursor.getString(_cursorIndexOfAuthor);
            final String _tmpDuration = _cursor.isNull(_cursorIndexOfDuration) ? null : _cursor.getString(_cursorIndexOfDuration);
            final String _tmpThumb = _cursor.isNull(_cursorIndexOfThumb) ? null : _cursor.getString(_cursorIndexOfThumb);
            final String _tmp = _cursor.isNull(_cursorIndexOfFormats) ? null : _cursor.getString(_cursorIndexOfFormats);
            // A NULL formats column reaches stringToListOfFormats as null, and Converters decides
            // what list that gives.
            final ArrayList _tmpFormats = Converters.stringToListOfFormats(_tmp);
            // urls and creationTime are read without isNull, matching how they are bound.
            final String _tmpUrls = _cursor.getString(_cursorIndexOfUrls);
            final long _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
            _result.add(new ResultItem(_tmpId, _tmpUrl, _tmpTitle, _tmpAuthor, _tmpDuration, _tmpThumb, _tmpFormats, _tmpUrls, _tmpCreationTime));
         }
         return _result;
      } finally {
         // Closes the cursor and returns the query to Room's pool even when mapping throws.
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public Object deleteAll(final Continuation<? super Unit> $completion) {
      // This DAO and 6 are handed to DaoStatementCallable, which runs inside a transaction.
      return CoroutinesRoom.execute(__db, true, new DaoStatementCallable(this, 6), $completion);
   }
}
