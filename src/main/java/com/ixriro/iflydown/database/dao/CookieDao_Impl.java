/*
 * Writes cookie rows. Insert and update each run their adapter inside a database transaction that
 * commits only when the adapter returns normally. The database handle stays public so
 * CookieQueryCallable can query through it.
 */
package com.ixriro.iflydown.database.dao;

import androidx.room.RoomDatabase;

import com.ixriro.iflydown.database.models.CookieItem;

/**
 * Room DAO for the cookies table. CookieRepository runs the reads with this DAO's database.
 */
public final class CookieDao_Impl implements CookieDao {
  public final RoomDatabase __db;
  public final CookieDao_Impl$1 __insertionAdapterOfCookieItem;
  public final CookieDao_Impl$2 __updateAdapterOfCookieItem;

  public CookieDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Both adapters are built once here, with this DAO and its database, and every insert and
    // update reuses them.
    this.__insertionAdapterOfCookieItem = new CookieDao_Impl$1(this, __db, 0);
    this.__updateAdapterOfCookieItem = new CookieDao_Impl$2(this, __db, 0);
  }

  @Override
  public long insert(final CookieItem item) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCookieItem.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CookieItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCookieItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
