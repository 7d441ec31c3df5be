package com.ixriro.iflydown.database.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.ixriro.iflydown.database.Converters;
import com.ixriro.iflydown.database.models.AudioPreferences;
import com.ixriro.iflydown.database.models.DownloadItem;
import com.ixriro.iflydown.database.models.Format;
import com.ixriro.iflydown.database.models.VideoPreferences;
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;


/**
 * One-shot list query that runs the bound statement, maps every row to a DownloadItem and returns
 * the whole list at once.
 */
public final class DownloadListCallable implements Callable {
    public final DownloadDao_Impl daoImpl;
    public final RoomSQLiteQuery statement;

    public DownloadListCallable(DownloadDao_Impl downloadDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.daoImpl = downloadDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    /**
     * The statement is released only when this object is finalized, not at the end of call().
     * Until then call() may run again with the same statement.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() {
        DownloadDao_Impl downloadDao_Impl = this.daoImpl;
        RoomDatabase roomDatabase = downloadDao_Impl.__db;
        Converters converters = downloadDao_Impl.__converters;
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        // The query runs inside call(), so it executes on whichever thread runs this Callable, not
        // on the thread that built it.
        Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
        // The finally block closes the cursor even when a column lookup or a converter throws part
        // way through the rows.
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "url");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "author");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "thumb");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "duration");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "format");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "container");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "downloadSections");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "allFormats");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "downloadPath");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "website");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "downloadSize");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "playlistTitle");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "audioPreferences");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "videoPreferences");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "extraCommands");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "customFileNameTemplate");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "SaveThumb");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "downloadStartTime");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "logID");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "playlistURL");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "playlistIndex");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "progress");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "needPro");
            // A query with no rows returns an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long j = query.getLong(columnIndexOrThrow);
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String string6 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                // This checks the converters reference once per row. The conversion calls below
                // are static and do not otherwise use the instance.
                converters.getClass();
                DownloadViewModel.Type stringToType = Converters.stringToType(string6);
                Format stringToFormat = Converters.stringToFormat(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                String string7 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                String string8 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                ArrayList stringToListOfFormats = Converters.stringToListOfFormats(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                String string9 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                String string10 = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                String string11 = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
                String string12 = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                AudioPreferences stringToAudioPreferences = Converters.stringToAudioPreferences(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                VideoPreferences stringToVideoPreferences = Converters.stringToVideoPreferences(query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17));
                String string13 = query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18);
                String string14 = query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19);
                // Nonzero means true. NULL is not checked for SaveThumb here or for needPro below.
                boolean z = query.getInt(columnIndexOrThrow20) != 0;
                String string15 = query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21);
                long j2 = query.getLong(columnIndexOrThrow22);
                // Nullable numeric columns become null rather than 0, matching the paging mapper.
                Long l = query.isNull(columnIndexOrThrow23) ? null : Long.valueOf(query.getLong(columnIndexOrThrow23));
                String string16 = query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24);
                Integer num = query.isNull(columnIndexOrThrow25) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow25));
                Integer num2 = query.isNull(columnIndexOrThrow26) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow26));
                boolean z2 = query.getInt(columnIndexOrThrow27) != 0;
                // This uses the same 27-argument order as the paging mapper. Any change to
                // DownloadItem's constructor must be made in both places.
                arrayList.add(new DownloadItem(j, string, string2, string3, string4, string5, stringToType, stringToFormat, string7, string8, stringToListOfFormats, string9, string10, string11, string12, stringToAudioPreferences, stringToVideoPreferences, string13, string14, z, string15, j2, l, string16, num, num2, z2));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
