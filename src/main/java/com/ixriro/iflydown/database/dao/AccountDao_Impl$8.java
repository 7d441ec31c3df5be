/*
 * Runs a single write of one AccountItem inside a Room transaction, wrapped as a Callable that
 * returns Unit. A classId of 0 inserts through the owner's insertion adapter, and any other value
 * updates through its update adapter. Both branches read the database and adapters from the owning
 * AccountDao_Impl, so that owner must be fully constructed before call runs.
 */
package com.ixriro.iflydown.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.ixriro.iflydown.database.models.AccountItem;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class AccountDao_Impl$8 implements Callable<Unit> {
  public final int classId;

  public final AccountDao_Impl owner;

  public final AccountItem item;

  public AccountDao_Impl$8(AccountDao_Impl owner, AccountItem item, int classId) {
    this.classId = classId;
    this.owner = owner;
    this.item = item;
  }

  @Override
  public Unit call() {
    switch (classId) {
      case 0: {
        ((RoomDatabase) this.owner.__db).beginTransaction();
        // endTransaction in the finally block runs even when the write throws, and if
        // setTransactionSuccessful was skipped, Room rolls the write back.
        try {
          ((EntityInsertionAdapter) this.owner.__insertionAdapterOfAccountItem).insert(this.item);
          ((RoomDatabase) this.owner.__db).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          ((RoomDatabase) this.owner.__db).endTransaction();
        }
      }
      // Every nonzero classId takes this update path.
      default:  {
        ((RoomDatabase) this.owner.__db).beginTransaction();
        try {
          ((EntityDeletionOrUpdateAdapter) this.owner.__updateAdapterOfAccountItem).handle(this.item);
          ((RoomDatabase) this.owner.__db).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          ((RoomDatabase) this.owner.__db).endTransaction();
        }
      }
    }
  }
}
