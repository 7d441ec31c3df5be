package com.ixriro.iflydown.database.dao;

import androidx.appcompat.widget.TooltipPopup;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes one row by id. classId 0 uses the statement in owner.mTmpAnchorPos, and any other value
 * uses owner.mTmpAppPos. owner.mContext must hold the RoomDatabase.
 */
public final class CommandTemplateDao_Impl$11 implements Callable<Unit> {
  public final int classId;

  public final TooltipPopup owner;

  public final long itemId;

  public CommandTemplateDao_Impl$11(TooltipPopup owner, long itemId, int classId) {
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
        final SupportSQLiteStatement _stmt = ((SharedSQLiteStatement) owner.mTmpAnchorPos).acquire();
        _stmt.bindLong(1, itemId);
        ((RoomDatabase) owner.mContext).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          ((RoomDatabase) owner.mContext).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          ((RoomDatabase) owner.mContext).internalEndTransaction();
          ((SharedSQLiteStatement) owner.mTmpAnchorPos).release(_stmt);
        }
      }
      default:  {
        final SupportSQLiteStatement _stmt = ((SharedSQLiteStatement) owner.mTmpAppPos).acquire();
        _stmt.bindLong(1, itemId);
        ((RoomDatabase) owner.mContext).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          ((RoomDatabase) owner.mContext).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          ((RoomDatabase) owner.mContext).internalEndTransaction();
          ((SharedSQLiteStatement) owner.mTmpAppPos).release(_stmt);
        }
      }
    }
  }
}
