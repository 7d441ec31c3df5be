/*
 * Implements UrlRegexDao on Room: insertAll writes a list through a prepared insert adapter inside
 * one blocking transaction, and deleteAll hands a callable to Room's coroutine runner. Both
 * helpers are built once in the constructor over the same database and are reused on every call.
 */
package com.ixriro.iflydown.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixriro.iflydown.database.models.UrlRegexItem;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the urlRegex table. UrlRegexRepository runs the reads with this DAO's database.
 */
public final class UrlRegexDao_Impl implements UrlRegexDao {
   public final RoomDatabase __db;
   public final EntityInsertionAdapter<UrlRegexItem> __insertionAdapterOfUrlRegexItem;
   public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public UrlRegexDao_Impl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfUrlRegexItem = new EntityInsertionAdapter<UrlRegexItem>(__db) {
         @Override
         protected String createQuery() {
            // nullif turns an id of 0 into NULL, so SQLite assigns a fresh rowid; a nonzero id is
            // kept as given, and a clash with an existing id aborts the statement.
            return "INSERT OR ABORT INTO `urlRegex` (`id`,`regex`) VALUES (nullif(?, 0),?)";
         }

         @Override
         protected void bind(final SupportSQLiteStatement stmt, final UrlRegexItem entity) {
            stmt.bindLong(1, entity.getId());
            ResultDao_Impl.bindNullableString(stmt, 2, entity.getRegex());
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         protected String createQuery() {
            return "DELETE FROM urlRegex";
         }
      };
   }

   @Override
   public void insertAll(final List<UrlRegexItem> items) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         // If any row fails, the exception skips setTransactionSuccessful and endTransaction rolls
         // back the whole list, so no partial set of patterns is stored.
         __insertionAdapterOfUrlRegexItem.insert(items);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public Object deleteAll(final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(__db, true, new DaoStatementCallable(this, 8), $completion);
   }
}
