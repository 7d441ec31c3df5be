/*
 * Supplies insert SQL and bindings for cookie and account rows, chosen once by classId. The
 * account binding is delegated to the shared binder in CookieDao_Impl$2, so the insert and the
 * update bind the 17 account columns identically.
 */
package com.ixriro.iflydown.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixriro.iflydown.database.models.AccountItem;
import com.ixriro.iflydown.database.models.CookieItem;

/**
 * Insert adapter for two entities: classId 0 binds a CookieItem for CookieDao_Impl, and any other
 * value binds an AccountItem for AccountDao_Impl. owner is the DAO that built it.
 */
public final class CookieDao_Impl$1 extends EntityInsertionAdapter {
  public final int classId;

  public final Object owner;

  public CookieDao_Impl$1(Object owner, RoomDatabase __db, int classId) {
    super(__db);
    this.classId = classId;
    this.owner = owner;
  }

  @Override
  public String createQuery() {
    switch (classId) {
      case 0:
        // OR ABORT makes a row whose id already exists fail with a constraint error instead of
        // being replaced or skipped; an id of 0 gets a new id through nullif.
        return "INSERT OR ABORT INTO `cookies` (`id`,`url`,`content`) VALUES (nullif(?, 0),?,?)";
      default:
        return "INSERT OR ABORT INTO `account` (`id`,`username`,`password`,`deviceName`,`deviceType`,`deviceIdentifier`,`lang`,`token`,`paySuccess`,`subscriptionLevel`,`nextBillingDate`,`userCenter`,`planName`,`pro`,`subscription`,`updateTime`,`loginState`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Object entity) {
    switch (classId) {
      case 0: {
        CookieItem value = (CookieItem) entity;
        stmt.bindLong(1, value.getId());
        // A null url or content goes in as SQL NULL, since bindString would reject null.
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        return;
      }
      default: {
        CookieDao_Impl$2.bindAccountItem(stmt, (AccountItem) entity);
        return;
      }
    }
  }
}
