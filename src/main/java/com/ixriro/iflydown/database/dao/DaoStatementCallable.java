/*
 * Clears a whole table for one of several DAOs. call() picks the owner's type by classId, casts
 * it, and hands its database and delete-all statement to run. run executes that statement once
 * inside a transaction and returns Unit for the coroutine caller.
 */
package com.ixriro.iflydown.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The suspending deleteAll of each DAO: runs the owner's shared statement, which binds nothing,
 * in a transaction. classId names the owner: 2 AccountDao_Impl, 3 CommandTemplateDao_Impl,
 * 4 HistoryDao_Impl, 5 LogDao_Impl, 6 ResultDao_Impl, 7 TerminalDao_Impl (terminal or search
 * history, as that instance was built), 8 UrlRegexDao_Impl.
 */
public final class DaoStatementCallable implements Callable<Unit> {
  public final int classId;
  public final Object owner;

  /**
   * owner must be an instance of the class that classId selects; a mismatch throws
   * ClassCastException only when call() runs, not here.
   */
  public DaoStatementCallable(Object owner, int classId) {
    this.classId = classId;
    this.owner = owner;
  }

  @Override
  public Unit call() {
    switch (classId) {
      case 2: {
        AccountDao_Impl impl = (AccountDao_Impl) owner;
        return run(impl.__db, impl.__preparedStmtOfDeleteAll);
      }
      case 3: {
        CommandTemplateDao_Impl impl = (CommandTemplateDao_Impl) owner;
        return run(impl.__db, impl.__preparedStmtOfDeleteAll);
      }
      case 4: {
        HistoryDao_Impl impl = (HistoryDao_Impl) owner;
        return run(impl.__db, impl.__preparedStmtOfDeleteAll);
      }
      case 5: {
        LogDao_Impl impl = (LogDao_Impl) owner;
        return run(impl.__db, impl.__preparedStmtOfDeleteAll);
      }
      case 6: {
        ResultDao_Impl impl = (ResultDao_Impl) owner;
        return run(impl.__db, impl.__preparedStmtOfDeleteAll);
      }
      case 7: {
        TerminalDao_Impl impl = (TerminalDao_Impl) owner;
        return run(impl.__db, impl.__preparedStmtOfDeleteAll);
      }
      // Any classId outside 2 to 7 lands here, including 8, so owner must then be a
      // UrlRegexDao_Impl.
      default: {
        UrlRegexDao_Impl impl = (UrlRegexDao_Impl) owner;
        return run(impl.__db, impl.__preparedStmtOfDeleteAll);
      }
    }
  }

  /**
   * The statement is acquired before the transaction begins and released after it ends, on
   * every path. If the update throws, the transaction ends unmarked and is rolled back.
   */
  private static Unit run(RoomDatabase db, SharedSQLiteStatement sharedStatement) {
    final SupportSQLiteStatement _stmt = sharedStatement.acquire();
    db.beginTransaction();
    try {
      // The count of changed rows that executeUpdateDelete returns is dropped, so callers only
      // learn that the delete finished.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      db.endTransaction();
      sharedStatement.release(_stmt);
    }
  }
}
