package com.ixriro.iflydown.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the logs table.
 */
public final class LogDao_Impl implements LogDao {
   public final RoomDatabase __db;
   public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public LogDao_Impl(final RoomDatabase __db) {
      this.__db = __db;
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         protected String createQuery() {
            return "DELETE FROM logs";
         }
      };
   }

   @Override
   public Object deleteAll(final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(__db, true, new DaoStatementCallable(this, 5), $completion);
   }
}
