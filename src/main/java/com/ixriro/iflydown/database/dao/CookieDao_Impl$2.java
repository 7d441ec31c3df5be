/*
 * Supplies update SQL and bindings for cookie and account rows matched on id, and holds
 * bindAccountItem, which the insert adapter in CookieDao_Impl$1 also calls. Each UPDATE lists the
 * insert's columns in the same order and adds the id once more for the WHERE clause, so the WHERE
 * parameter always comes right after the last column.
 */
package com.ixriro.iflydown.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixriro.iflydown.database.models.AccountItem;
import com.ixriro.iflydown.database.models.CookieItem;

/**
 * Update adapter for two entities, matched by id: classId 0 updates a CookieItem for
 * CookieDao_Impl, and any other value an AccountItem for AccountDao_Impl.
 */
public final class CookieDao_Impl$2 extends EntityDeletionOrUpdateAdapter {
  public final int classId;

  public final Object owner;

  public CookieDao_Impl$2(Object owner, RoomDatabase __db, int classId) {
    super(__db);
    this.classId = classId;
    this.owner = owner;
  }

  @Override
  public String createQuery() {
    switch (classId) {
      case 0:
        // Four parameters: id, url and content for SET, then the id again for WHERE.
        return "UPDATE OR ABORT `cookies` SET `id` = ?,`url` = ?,`content` = ? WHERE `id` = ?";
      default:
        return "UPDATE OR ABORT `account` SET `id` = ?,`username` = ?,`password` = ?,`deviceName` = ?,`deviceType` = ?,`deviceIdentifier` = ?,`lang` = ?,`token` = ?,`paySuccess` = ?,`subscriptionLevel` = ?,`nextBillingDate` = ?,`userCenter` = ?,`planName` = ?,`pro` = ?,`subscription` = ?,`updateTime` = ?,`loginState` = ? WHERE `id` = ?";
    }
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Object entity) {
    switch (classId) {
      case 0: {
        CookieItem value = (CookieItem) entity;
        stmt.bindLong(1, value.getId());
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
        // Index 4 is the WHERE id; for example, a cookie with id 7 updates only the row whose id
        // is 7, and no row changes if none has it.
        stmt.bindLong(4, value.getId());
        return;
      }
      default: {
        AccountItem value = (AccountItem) entity;
        bindAccountItem(stmt, value);
        // Index 18 follows the 17 columns bound by bindAccountItem, so adding an account column
        // moves it to 19 in both the SQL and here.
        stmt.bindLong(18, value.getId());
        return;
      }
    }
  }

  /**
   * Binds the 17 account columns at indices 1 to 17, in the column order of both statements.
   * Booleans are stored as 1 or 0.
   */
  static void bindAccountItem(SupportSQLiteStatement stmt, AccountItem value) {
    stmt.bindLong(1, value.getId());
    // Strings are bound with no null branch, matching the NOT NULL text columns of the account
    // table created by the migration.
    stmt.bindString(2, value.getUsername());
    stmt.bindString(3, value.getPassword());
    stmt.bindString(4, value.getDeviceName());
    stmt.bindString(5, value.getDeviceType());
    stmt.bindString(6, value.getDeviceIdentifier());
    stmt.bindString(7, value.getLang());
    stmt.bindString(8, value.getToken());
    stmt.bindLong(9, value.getPaySuccess() ? 1 : 0);
    stmt.bindLong(10, value.getSubscriptionLevel());
    stmt.bindString(11, value.getNextBillingDate());
    stmt.bindString(12, value.getUserCenter());
    stmt.bindString(13, value.getPlanName());
    stmt.bindLong(14, value.getPro() ? 1 : 0);
    stmt.bindLong(15, value.getSubscription() ? 1 : 0);
    stmt.bindString(16, value.getUpdateTime());
    stmt.bindLong(17, value.getLoginState() ? 1 : 0);
  }
}
