/*
 * Supplies the insert statement and binding for a DownloadItem during an upsert. Binding is shared
 * with DownloadInsertionAdapter.bindDownloadItem, which must fill the 27 placeholders in the
 * column order listed in createQuery.
 */
package com.ixriro.iflydown.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixriro.iflydown.database.models.DownloadItem;

/**
 * Insert half of the DownloadItem upsertion adapter. A row whose id exists already fails with a
 * constraint error, and EntityUpsertionAdapter then runs DownloadUpsertUpdateAdapter instead.
 */
public final class DownloadUpsertInsertionAdapter extends EntityInsertionAdapter<DownloadItem> {
   /**
    * Held so the DAO's converters can be passed to the shared binding.
    */
   public final DownloadDao_Impl daoImpl;

   public DownloadUpsertInsertionAdapter(DownloadDao_Impl daoImpl, RoomDatabase __db) {
      super(__db);
      this.daoImpl = daoImpl;
   }

   @Override
   public String createQuery() {
      // nullif(?, 0) stores NULL when the item's id is 0, so SQLite assigns a fresh id; any other
      // id is inserted exactly as given.
      return "INSERT INTO `downloads` (`id`,`url`,`title`,`author`,`thumb`,`duration`,`type`,`format`,`container`,`downloadSections`,`allFormats`,`downloadPath`,`website`,`downloadSize`,`playlistTitle`,`audioPreferences`,`videoPreferences`,`extraCommands`,`customFileNameTemplate`,`SaveThumb`,`status`,`downloadStartTime`,`logID`,`playlistURL`,`playlistIndex`,`progress`,`needPro`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public void bind(SupportSQLiteStatement stmt, DownloadItem entity) {
      DownloadInsertionAdapter.bindDownloadItem(this.daoImpl.__converters, stmt, entity);
   }
}
