package com.ixriro.iflydown.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes one row by id. classId 0 deletes a template with the owner's __preparedStmtOfDelete, and
 * any other value deletes a shortcut with its __preparedStmtOfDeleteShortcut.
 */
public final class CommandTemplateDao_Impl$11 implements Callable<Unit> {
  public final int classId;

  public final CommandTemplateDao_Impl owner;

  public final long itemId;

  public CommandTemplateDao_Impl$11(CommandTemplateDao_Impl owner, long itemId, int classId) {
    this.classId = classId;
    this.owner = owner;
    this.itemId = itemId;
  }

  @Override
  public Unit call() {
    switch (classId) {
      case 0: {
        // The statement is acquired before the transaction begins. It is released in finally even
        // when the delete throws, so the shared statement is always returned.
        final SupportSQLiteStatement _stmt = owner.__preparedStmtOfDelete.acquire();
        _stmt.bindLong(1, itemId);
        owner.__db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          owner.__db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          owner.__db.endTransaction();
          owner.__preparedStmtOfDelete.release(_stmt);
        }
      }
      default:  {
        final SupportSQLiteStatement _stmt = owner.__preparedStmtOfDeleteShortcut.acquire();
        _stmt.bindLong(1, itemId);
        owner.__db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          owner.__db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          owner.__db.endTransaction();
          owner.__preparedStmtOfDeleteShortcut.release(_stmt);
        }
      }
    }
  }
}
