/*
 * Supplies the SQL for the account table's shared prepared statements, and classId picks which
 * statement an instance compiles when Room's SharedSQLiteStatement asks createQuery for it.
 */
package com.ixriro.iflydown.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AccountDao_Impl$3 extends SharedSQLiteStatement {
  public final int classId;

  public AccountDao_Impl$3(RoomDatabase __db, int classId) {
    super(__db);
    this.classId = classId;
  }

  @Override
  public String createQuery() {
    switch (classId) {
      case 0:
        return "DELETE FROM account";
      case 1:
        // Clears the login and subscription fields of one row, and the single placeholder binds
        // the username.
        return "UPDATE ACCOUNT SET token = \"\",paySuccess = 0, subscriptionLevel = 0, nextBillingDate = \"\", userCenter = \"\",planName = \"\",pro = 0,subscription = 0,updateTime = \"\",loginState = 0 WHERE username = ?";
      case 2:
        // This is the same reset as case 1 but has no WHERE clause, so it changes every row.
        return "UPDATE ACCOUNT SET token = \"\",paySuccess = 0, subscriptionLevel = 0, nextBillingDate = \"\", userCenter = \"\",planName = \"\",pro = 0,subscription = 0,updateTime = \"\",loginState = 0 ";
      case 3:
        // The placeholders bind in order as nextBillingDate, planName, pro, updateTime and
        // username, while loginState is set to 1.
        return "update account set nextBillingDate = ? , planName= ? , pro= ?, updateTime= ?, loginState=1 where username= ?";
      // Every classId other than 0 to 3 lands here, including the 4 passed by AccountDao_Impl.
      default:
        return "update account set loginState = 0 where username =?";
    }
  }
}
