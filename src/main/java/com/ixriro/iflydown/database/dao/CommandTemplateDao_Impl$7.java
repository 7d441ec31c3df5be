package com.ixriro.iflydown.database.dao;

import androidx.appcompat.widget.TooltipPopup;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.ixriro.iflydown.database.models.CommandTemplate;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Write task for one CommandTemplate: classId 0 inserts through owner.mContentView, and any other
 * value goes through owner.mLayoutParams. owner.mContext must hold the RoomDatabase.
 */
public final class CommandTemplateDao_Impl$7 implements Callable<Unit> {
  public final int classId;

  public final TooltipPopup owner;

  public final CommandTemplate item;

  public CommandTemplateDao_Impl$7(TooltipPopup owner, CommandTemplate item, int classId) {
    this.classId = classId;
    this.owner = owner;
    this.item = item;
  }

  @Override
  public Unit call() {
    switch (classId) {
      case 0: {
        ((RoomDatabase) owner.mContext).beginTransaction();
        // The commit is marked only after the write returns. A thrown write leaves the transaction
        // unmarked when finally ends it.
        try {
          ((EntityInsertionAdapter) owner.mContentView).insert(item);
          ((RoomDatabase) owner.mContext).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          ((RoomDatabase) owner.mContext).internalEndTransaction();
        }
      }
      default:  {
        ((RoomDatabase) owner.mContext).beginTransaction();
        try {
          ((EntityDeletionOrUpdateAdapter) owner.mLayoutParams).handle(item);
          ((RoomDatabase) owner.mContext).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          ((RoomDatabase) owner.mContext).internalEndTransaction();
        }
      }
    }
  }
}
