/*
 * Inserts DownloadItem rows into downloads for DownloadDao_Impl. createQuery supplies the SQL.
 * bind fills its 27 placeholders through the static bindDownloadItem, using the DAO's Converters.
 */
package com.ixriro.iflydown.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixriro.iflydown.database.Converters;
import com.ixriro.iflydown.database.models.DownloadItem;

/**
 * Insert adapter of DownloadDao.insert. An id of 0 is bound as NULL, so the row gets the next
 * free id.
 */
public final class DownloadInsertionAdapter extends EntityInsertionAdapter<DownloadItem> {
   public final DownloadDao_Impl daoImpl;

   public DownloadInsertionAdapter(DownloadDao_Impl daoImpl, RoomDatabase __db) {
      super(__db);
      this.daoImpl = daoImpl;
   }

   @Override
   public String createQuery() {
      // OR ABORT makes a conflicting row, such as a duplicate id, fail the statement with a
      // constraint error instead of replacing the existing row. Example: an id of 12 passes
      // through nullif(12, 0) unchanged and is stored as 12.
      return "INSERT OR ABORT INTO `downloads` (`id`,`url`,`title`,`author`,`thumb`,`duration`,`type`,`format`,`container`,`downloadSections`,`allFormats`,`downloadPath`,`website`,`downloadSize`,`playlistTitle`,`audioPreferences`,`videoPreferences`,`extraCommands`,`customFileNameTemplate`,`SaveThumb`,`status`,`downloadStartTime`,`logID`,`playlistURL`,`playlistIndex`,`progress`,`needPro`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public void bind(SupportSQLiteStatement stmt, DownloadItem entity) {
      // The DAO's own converters are passed in rather than created here, so every bind uses that
      // one instance.
      bindDownloadItem(this.daoImpl.__converters, stmt, entity);
   }

   /**
    * Binds the 27 columns at indices 1 to 27 in the column order of the insert, update and
    * upsert statements. The object columns go through Converters, booleans become 1 or 0, and
    * null text or numbers are bound as NULL.
    */
   static void bindDownloadItem(Converters converters, SupportSQLiteStatement stmt, DownloadItem entity) {
      stmt.bindLong(1, entity.getId());
      ResultDao_Impl.bindNullableString(stmt, 2, entity.getUrl());
      ResultDao_Impl.bindNullableString(stmt, 3, entity.getTitle());
      ResultDao_Impl.bindNullableString(stmt, 4, entity.getAuthor());
      ResultDao_Impl.bindNullableString(stmt, 5, entity.getThumb());
      ResultDao_Impl.bindNullableString(stmt, 6, entity.getDuration());
      // type, format, allFormats and the two preference columns use bindString with no null
      // branch, and bindString rejects null, so each of those converters must return a string.
      stmt.bindString(7, converters.typeToString(entity.getType()));
      stmt.bindString(8, converters.formatToString(entity.getFormat()));
      ResultDao_Impl.bindNullableString(stmt, 9, entity.getContainer());
      ResultDao_Impl.bindNullableString(stmt, 10, entity.getDownloadSections());
      stmt.bindString(11, converters.listOfFormatsToString(entity.getAllFormats()));
      ResultDao_Impl.bindNullableString(stmt, 12, entity.getDownloadPath());
      ResultDao_Impl.bindNullableString(stmt, 13, entity.getWebsite());
      ResultDao_Impl.bindNullableString(stmt, 14, entity.getDownloadSize());
      ResultDao_Impl.bindNullableString(stmt, 15, entity.getPlaylistTitle());
      stmt.bindString(16, converters.audioPreferencesToString(entity.getAudioPreferences()));
      stmt.bindString(17, converters.videoPreferencesToString(entity.getVideoPreferences()));
      ResultDao_Impl.bindNullableString(stmt, 18, entity.getExtraCommands());
      ResultDao_Impl.bindNullableString(stmt, 19, entity.getCustomFileNameTemplate());
      stmt.bindLong(20, entity.getSaveThumb() ? 1 : 0);
      ResultDao_Impl.bindNullableString(stmt, 21, entity.getStatus());
      // downloadStartTime is a primitive, so it is always bound as a number, never NULL.
      stmt.bindLong(22, entity.getDownloadStartTime());
      // logID, playlistIndex and progress are boxed, so each is checked for null before unboxing;
      // passing a null one straight to bindLong would throw NullPointerException.
      if (entity.getLogID() == null) {
         stmt.bindNull(23);
      } else {
         stmt.bindLong(23, entity.getLogID());
      }
      ResultDao_Impl.bindNullableString(stmt, 24, entity.getPlaylistURL());
      if (entity.getPlaylistIndex() == null) {
         stmt.bindNull(25);
      } else {
         stmt.bindLong(25, entity.getPlaylistIndex());
      }
      if (entity.getProgress() == null) {
         stmt.bindNull(26);
      } else {
         stmt.bindLong(26, entity.getProgress());
      }
      stmt.bindLong(27, entity.getNeedPro() ? 1 : 0);
   }
}
