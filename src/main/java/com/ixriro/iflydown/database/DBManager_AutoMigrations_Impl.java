/*
 * Runs one schema step per instance, from version classId to classId + 1, by issuing that step's
 * SQL through execSQL on the database Room passes to migrate.
 */
package com.ixriro.iflydown.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The three auto-migrations of DBManager. classId is the start version: 1 to 2 adds the urlRegex
 * table, 2 to 3 the account table, 3 to 4 the downloads.needPro column.
 */
public final class DBManager_AutoMigrations_Impl extends Migration {
   public final int classId;

   public DBManager_AutoMigrations_Impl(int classId) {
      super(classId, classId + 1);
      this.classId = classId;
   }

   @Override
   public void migrate(final SupportSQLiteDatabase db) {
      // Every classId other than 1 and 2 falls through to the column addition.
      switch (classId) {
         case 1:
            db.execSQL("CREATE TABLE IF NOT EXISTS `urlRegex` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `regex` TEXT)");
            return;
         case 2:
            db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `deviceIdentifier` TEXT NOT NULL, `lang` TEXT NOT NULL, `token` TEXT NOT NULL, `paySuccess` INTEGER NOT NULL, `subscriptionLevel` INTEGER NOT NULL, `nextBillingDate` TEXT NOT NULL, `userCenter` TEXT NOT NULL, `planName` TEXT NOT NULL, `pro` INTEGER NOT NULL, `subscription` INTEGER NOT NULL, `updateTime` TEXT NOT NULL, `loginState` INTEGER NOT NULL)");
            return;
         default:
            // The DEFAULT lets existing download rows receive 0 when the column is added, because
            // SQLite rejects adding a NOT NULL column that has no default.
            db.execSQL("ALTER TABLE `downloads` ADD COLUMN `needPro` INTEGER NOT NULL DEFAULT 0");
      }
   }
}
