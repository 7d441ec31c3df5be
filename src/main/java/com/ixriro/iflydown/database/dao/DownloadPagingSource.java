/*
 * Supplies DownloadItem pages to Paging through Room's LimitOffsetPagingSource, which runs the
 * query with a limit and offset for each page and hands the cursor to convertRows. convertRows
 * resolves all 27 columns by name and builds one item per row. It converts type, format,
 * allFormats and the preference columns through static Converters methods. convertRows only moves
 * the cursor forward and leaves closing it to its caller.
 */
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
    /**
     * tables lists the tables whose changes invalidate this source, so each change to them leads
     * to fresh page loads. daoImpl is stored after super because Java requires the super call to
     * come first.
     */
    public DownloadPagingSource(DownloadDao_Impl daoImpl, RoomSQLiteQuery sourceQuery, RoomDatabase db, String... tables) {
        super(sourceQuery, db, tables);
        this.daoImpl = daoImpl;
    }

    /**
     * Used only for its __converters field, which is read again for each row.
     */
    public final DownloadDao_Impl daoImpl;

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // Indices are looked up again for each page because each page arrives in a new cursor; a
        // missing column throws before any row is mapped.
        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(cursor, "author");
        int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
        int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
        int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(cursor, "format");
        int _cursorIndexOfContainer = CursorUtil.getColumnIndexOrThrow(cursor, "container");
        int _cursorIndexOfDownloadSections = CursorUtil.getColumnIndexOrThrow(cursor, "downloadSections");
        int _cursorIndexOfAllFormats = CursorUtil.getColumnIndexOrThrow(cursor, "allFormats");
        int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(cursor, "downloadPath");
        int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(cursor, "website");
        int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(cursor, "downloadSize");
        int _cursorIndexOfPlaylistTitle = CursorUtil.getColumnIndexOrThrow(cursor, "playlistTitle");
        int _cursorIndexOfAudioPreferences = CursorUtil.getColumnIndexOrThrow(cursor, "audioPreferences");
        int _cursorIndexOfVideoPreferences = CursorUtil.getColumnIndexOrThrow(cursor, "videoPreferences");
        int _cursorIndexOfExtraCommands = CursorUtil.getColumnIndexOrThrow(cursor, "extraCommands");
        int _cursorIndexOfCustomFileNameTemplate = CursorUtil.getColumnIndexOrThrow(cursor, "customFileNameTemplate");
        // SaveThumb keeps its capital S, the spelling used in the insert statement.
        int _cursorIndexOfSaveThumb = CursorUtil.getColumnIndexOrThrow(cursor, "SaveThumb");
        int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        int _cursorIndexOfDownloadStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "downloadStartTime");
        int _cursorIndexOfLogID = CursorUtil.getColumnIndexOrThrow(cursor, "logID");
        int _cursorIndexOfPlaylistURL = CursorUtil.getColumnIndexOrThrow(cursor, "playlistURL");
        int _cursorIndexOfPlaylistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistIndex");
        int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
        // With all 27 lookups done before the loop, the per-row work is only reads and
        // conversions.
        int _cursorIndexOfNeedPro = CursorUtil.getColumnIndexOrThrow(cursor, "needPro");
        // Sized to the row count so the list does not grow while filling. An empty cursor yields
        // an empty list.
        ArrayList _result = new ArrayList(cursor.getCount());
        // Each turn maps exactly one row, so a cursor with three rows gives three items.
        while (cursor.moveToNext()) {
            // id, SaveThumb, downloadStartTime and needPro are read without an isNull check, so a
            // NULL in those columns never becomes null here.
            long _tmpId = cursor.getLong(_cursorIndexOfId);
            // Every text column maps NULL to null through the isNull check before getString.
            String _tmpUrl = cursor.isNull(_cursorIndexOfUrl) ? null : cursor.getString(_cursorIndexOfUrl);
            String _tmpTitle = cursor.isNull(_cursorIndexOfTitle) ? null : cursor.getString(_cursorIndexOfTitle);
            String _tmpAuthor = cursor.isNull(_cursorIndexOfAuthor) ? null : cursor.getString(_cursorIndexOfAuthor);
            String _tmpThumb = cursor.isNull(_cursorIndexOfThumb) ? null : cursor.getString(_cursorIndexOfThumb);
            String _tmpDuration = cursor.isNull(_cursorIndexOfDuration) ? null : cursor.getString(_cursorIndexOfDuration);
            String _tmpTypeString = cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType);
            // The DAO reference is read inside the loop, so each row uses whatever __converters
            // holds at that moment.
            DownloadDao_Impl downloadDao_Impl = this.daoImpl;
            // getClass() throws NullPointerException if __converters is null, so a missing
            // converter fails before any static conversion runs.
            downloadDao_Impl.__converters.getClass();
            DownloadViewModel.Type _tmpType = Converters.stringToType(_tmpTypeString);
            String _tmpFormatString = cursor.isNull(_cursorIndexOfFormat) ? null : cursor.getString(_cursorIndexOfFormat);
            // From here on, the local converters is checked again before each later static
            // conversion, once per converted column.
            Converters converters = downloadDao_Impl.__converters;
            converters.getClass();
            // stringToFormat receives null for a NULL format column, so Converters decides what a
            // missing format becomes.
            Format _tmpFormat = Converters.stringToFormat(_tmpFormatString);
            String _tmpContainer = cursor.isNull(_cursorIndexOfContainer) ? null : cursor.getString(_cursorIndexOfContainer);
            String _tmpDownloadSections = cursor.isNull(_cursorIndexOfDownloadSections) ? null : cursor.getString(_cursorIndexOfDownloadSections);
            String _tmpAllFormatsString = cursor.isNull(_cursorIndexOfAllFormats) ? null : cursor.getString(_cursorIndexOfAllFormats);
            converters.getClass();
            // The ArrayList from stringToListOfFormats is stored in the item as it is, with no
            // copy made here.
            ArrayList _tmpAllFormats = Converters.stringToListOfFormats(_tmpAllFormatsString);
            String _tmpDownloadPath = cursor.isNull(_cursorIndexOfDownloadPath) ? null : cursor.getString(_cursorIndexOfDownloadPath);
            String _tmpWebsite = cursor.isNull(_cursorIndexOfWebsite) ? null : cursor.getString(_cursorIndexOfWebsite);
            String _tmpDownloadSize = cursor.isNull(_cursorIndexOfDownloadSize) ? null : cursor.getString(_cursorIndexOfDownloadSize);
            String _tmpPlaylistTitle = cursor.isNull(_cursorIndexOfPlaylistTitle) ? null : cursor.getString(_cursorIndexOfPlaylistTitle);
            String _tmpAudioPreferencesString = cursor.isNull(_cursorIndexOfAudioPreferences) ? null : cursor.getString(_cursorIndexOfAudioPreferences);
            converters.getClass();
            // Both preference converters get the raw string or null, and their results go straight
            // into the item.
            AudioPreferences _tmpAudioPreferences = Converters.stringToAudioPreferences(_tmpAudioPreferencesString);
            String _tmpVideoPreferencesString = cursor.isNull(_cursorIndexOfVideoPreferences) ? null : cursor.getString(_cursorIndexOfVideoPreferences);
            converters.getClass();
            VideoPreferences _tmpVideoPreferences = Converters.stringToVideoPreferences(_tmpVideoPreferencesString);
            String _tmpExtraCommands = cursor.isNull(_cursorIndexOfExtraCommands) ? null : cursor.getString(_cursorIndexOfExtraCommands);
            String _tmpCustomFileNameTemplate = cursor.isNull(_cursorIndexOfCustomFileNameTemplate) ? null : cursor.getString(_cursorIndexOfCustomFileNameTemplate);
            // Any nonzero integer counts as true, for example 1, 2 or -1. Only 0 is false.
            boolean _tmpSaveThumb = cursor.getInt(_cursorIndexOfSaveThumb) != 0;
            // status stays the raw stored string; nothing here checks it.
            String _tmpStatus = cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus);
            long _tmpDownloadStartTime = cursor.getLong(_cursorIndexOfDownloadStartTime);
            // logID, playlistIndex and progress keep NULL as null instead of 0, so callers can
            // tell an unset value from zero.
            Long _tmpLogID = cursor.isNull(_cursorIndexOfLogID) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfLogID));
            String _tmpPlaylistURL = cursor.isNull(_cursorIndexOfPlaylistURL) ? null : cursor.getString(_cursorIndexOfPlaylistURL);
            // Example: a stored playlistIndex of 3 becomes Integer 3, and NULL stays null.
            Integer _tmpPlaylistIndex = cursor.isNull(_cursorIndexOfPlaylistIndex) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPlaylistIndex));
            Integer _tmpProgress = cursor.isNull(_cursorIndexOfProgress) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfProgress));
            boolean _tmpNeedPro = cursor.getInt(_cursorIndexOfNeedPro) != 0;
            // Arguments are positional and many share the String type. Their order must match
            // DownloadItem's parameter order exactly, or fields swap without any compile error.
            _result.add(new DownloadItem(_tmpId, _tmpUrl, _tmpTitle, _tmpAuthor, _tmpThumb, _tmpDuration, _tmpType, _tmpFormat, _tmpContainer, _tmpDownloadSections, _tmpAllFormats, _tmpDownloadPath, _tmpWebsite, _tmpDownloadSize, _tmpPlaylistTitle, _tmpAudioPreferences, _tmpVideoPreferences, _tmpExtraCommands, _tmpCustomFileNameTemplate, _tmpSaveThumb, _tmpStatus, _tmpDownloadStartTime, _tmpLogID, _tmpPlaylistURL, _tmpPlaylistIndex, _tmpProgress, _tmpNeedPro));
        }
        // Returns this page's items in cursor order for the superclass to build its load result.
        return _result;
    }
}
