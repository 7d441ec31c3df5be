/*
 * Supplies the update statement used when the insert half of an upsert finds the id taken. The SET
 * list repeats the insert's 27 columns in the same order, so bindDownloadItem fills placeholders 1
 * to 27 unchanged.
 */
package com.ixriro.iflydown.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixriro.iflydown.database.models.DownloadItem;

/**
 * Update half of the DownloadItem upsertion adapter: rewrites the row with the item's id.
 */
public final class DownloadUpsertUpdateAdapter extends EntityDeletionOrUpdateAdapter<DownloadItem> {
   public final DownloadDao_Impl daoImpl;

   public DownloadUpsertUpdateAdapter(DownloadDao_Impl daoImpl, RoomDatabase __db) {
      super(__db);
      this.daoImpl = daoImpl;
   }

   @Override
   public String createQuery() {
      return "UPDATE `downloads` SET `id` = ?,`url` = ?,`title` = ?,`author` = ?,`thumb` = ?,`duration` = ?,`type` = ?,`format` = ?,`container` = ?,`downloadSections` = ?,`allFormats` = ?,`downloadPath` = ?,`website` = ?,`downloadSize` = ?,`playlistTitle` = ?,`audioPreferences` = ?,`videoPreferences` = ?,`extraCommands` = ?,`customFileNameTemplate` = ?,`SaveThumb` = ?,`status` = ?,`downloadStartTime` = ?,`logID` = ?,`playlistURL` = ?,`playlistIndex` = ?,`progress` = ?,`needPro` = ? WHERE `id` = ?";
   }

   @Override
   public void bind(SupportSQLiteStatement stmt, DownloadItem entity) {
      DownloadInsertionAdapter.bindDownloadItem(this.daoImpl.__converters, stmt, entity);
      // Placeholder 28 is the WHERE id. For an item with id 7, WHERE id gets 7, so the row with id
      // 7 is rewritten in place; if no row has that id, nothing changes.
      stmt.bindLong(28, entity.getId());
   }
}
