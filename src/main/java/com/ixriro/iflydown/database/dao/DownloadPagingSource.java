package com.ixriro.iflydown.database.dao;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import com.ixriro.iflydown.database.Converters;
import com.ixriro.iflydown.database.models.AudioPreferences;
import com.ixriro.iflydown.database.models.DownloadItem;
import com.ixriro.iflydown.database.models.Format;
import com.ixriro.iflydown.database.models.VideoPreferences;
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel;

import java.util.ArrayList;

/**
 * Paging source that turns each loaded page of rows into DownloadItem objects. The query, database
 * and strings are passed unchanged to the superclass.
 */
public final class DownloadPagingSource extends LimitOffsetPagingSource<DownloadItem> {
    public DownloadPagingSource(DownloadDao_Impl daoImpl, RoomSQLiteQuery sourceQuery, RoomDatabase db, String... tables) {
        super(sourceQuery, db, tables);
        this.daoImpl = daoImpl;
    }

    public final DownloadDao_Impl daoImpl;

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "author");
        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "format");
        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "container");
        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadSections");
        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "allFormats");
        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadPath");
        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "website");
        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadSize");
        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "playlistTitle");
        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "audioPreferences");
        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "videoPreferences");
        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "extraCommands");
        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "customFileNameTemplate");
        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "SaveThumb");
        int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadStartTime");
        int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "logID");
        int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "playlistURL");
        int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "playlistIndex");
        int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
        int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "needPro");
        // Sized to the row count so the list does not grow while filling. An empty cursor yields
        // an empty list.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            // id, SaveThumb, downloadStartTime and needPro are read without an isNull check, so a
            // NULL in those columns never becomes null here.
            long j = cursor.getLong(columnIndexOrThrow);
            String string = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
            String string2 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
            String string3 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
            String string4 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
            String string5 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
            String string6 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
            DownloadDao_Impl downloadDao_Impl = this.daoImpl;
            // getClass() throws NullPointerException if __converters is null, so a missing
            // converter fails before any static conversion runs.
            downloadDao_Impl.__converters.getClass();
            DownloadViewModel.Type stringToType = Converters.stringToType(string6);
            String string7 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
            Converters converters = downloadDao_Impl.__converters;
            converters.getClass();
            Format stringToFormat = Converters.stringToFormat(string7);
            String string8 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
            String string9 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
            String string10 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
            converters.getClass();
            ArrayList stringToListOfFormats = Converters.stringToListOfFormats(string10);
            String string11 = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
            String string12 = cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13);
            String string13 = cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14);
            String string14 = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
            String string15 = cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16);
            converters.getClass();
            AudioPreferences stringToAudioPreferences = Converters.stringToAudioPreferences(string15);
            String string16 = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
            converters.getClass();
            VideoPreferences stringToVideoPreferences = Converters.stringToVideoPreferences(string16);
            String string17 = cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18);
            String string18 = cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19);
            // Any nonzero integer counts as true, for example 1, 2 or -1. Only 0 is false.
            boolean z = cursor.getInt(columnIndexOrThrow20) != 0;
            String string19 = cursor.isNull(columnIndexOrThrow21) ? null : cursor.getString(columnIndexOrThrow21);
            long j2 = cursor.getLong(columnIndexOrThrow22);
            // logID, playlistIndex and progress keep NULL as null instead of 0, so callers can
            // tell an unset value from zero.
            Long l = cursor.isNull(columnIndexOrThrow23) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow23));
            String string20 = cursor.isNull(columnIndexOrThrow24) ? null : cursor.getString(columnIndexOrThrow24);
            Integer num = cursor.isNull(columnIndexOrThrow25) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow25));
            Integer num2 = cursor.isNull(columnIndexOrThrow26) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow26));
            boolean z2 = cursor.getInt(columnIndexOrThrow27) != 0;
            // Arguments are positional and many share the String type. Their order must match
            // DownloadItem's parameter order exactly, or fields swap without any compile error.
            arrayList.add(new DownloadItem(j, string, string2, string3, string4, string5, stringToType, stringToFormat, string8, string9, stringToListOfFormats, string11, string12, string13, string14, stringToAudioPreferences, stringToVideoPreferences, string17, string18, z, string19, j2, l, string20, num, num2, z2));
        }
        return arrayList;
    }
}
