/*
 * Loads a full list of DownloadItem rows through the DAO's database and Converters. call() opens
 * one cursor and resolves all 27 column indices by name. It then builds one DownloadItem per row,
 * converting the type, format, format list and preference columns from their stored strings.
 * finalize releases the statement. The row mapping matches DownloadPagingSource.convertRows field
 * for field, so a column change has to be made in both.
 */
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
    /**
     * Supplies both the database to query and the Converters instance that call() checks on each
     * row.
     */
    public final DownloadDao_Impl daoImpl;
    /**
     * Holds the SQL and any arguments bound to it; this object keeps it alive, so the same
     * arguments apply on every call.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Nothing here binds or copies the statement, so it must arrive with its arguments already
     * bound.
     */
    public DownloadListCallable(DownloadDao_Impl daoImpl, RoomSQLiteQuery statement) {
        this.daoImpl = daoImpl;
        this.statement = statement;
    }

    /**
     * The statement is released only when this object is finalized, not at the end of call().
     * Until then call() may run again with the same statement.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    /**
     * Returns an ArrayList of DownloadItem typed as Object because the Callable is raw, so callers
     * must cast it.
     */
    @Override
    public final Object call() {
        DownloadDao_Impl downloadDao_Impl = this.daoImpl;
        RoomDatabase roomDatabase = downloadDao_Impl.__db;
        // This is the same field DownloadInsertionAdapter passes to bindDownloadItem, so rows are
        // written and read through one Converters class.
        Converters converters = downloadDao_Impl.__converters;
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        // The query runs inside call(), so it executes on whichever thread runs this Callable, not
        // on the thread that built it.
        Cursor _cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
        // The finally block closes the cursor even when a column lookup or a converter throws part
        // way through the rows.
        try {
            // getColumnIndexOrThrow throws when a name is missing from the result, so a query that
            // omits any of these 27 columns fails before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
            int _cursorIndexOfContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "container");
            int _cursorIndexOfDownloadSections = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSections");
            int _cursorIndexOfAllFormats = CursorUtil.getColumnIndexOrThrow(_cursor, "allFormats");
            int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPath");
            int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
            int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
            int _cursorIndexOfPlaylistTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistTitle");
            int _cursorIndexOfAudioPreferences = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPreferences");
            int _cursorIndexOfVideoPreferences = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPreferences");
            int _cursorIndexOfExtraCommands = CursorUtil.getColumnIndexOrThrow(_cursor, "extraCommands");
            int _cursorIndexOfCustomFileNameTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "customFileNameTemplate");
            // The name SaveThumb matches the spelling in the insert statement's column list.
            int _cursorIndexOfSaveThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "SaveThumb");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfDownloadStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStartTime");
            int _cursorIndexOfLogID = CursorUtil.getColumnIndexOrThrow(_cursor, "logID");
            int _cursorIndexOfPlaylistURL = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistURL");
            int _cursorIndexOfPlaylistIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistIndex");
            int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            // All lookups finish before the loop, so every row reuses the same 27 indices.
            int _cursorIndexOfNeedPro = CursorUtil.getColumnIndexOrThrow(_cursor, "needPro");
            // A query with no rows returns an empty list, never null.
            ArrayList _result = new ArrayList(_cursor.getCount());
            // Each turn maps exactly one row, so three rows give a list of size 3 in query order.
            while (_cursor.moveToNext()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                // Each text column checks isNull before getString, so NULL becomes null instead of
                // whatever getString would return for it.
                String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpAuthor = _cursor.isNull(_cursorIndexOfAuthor) ? null : _cursor.getString(_cursorIndexOfAuthor);
                String _tmpThumb = _cursor.isNull(_cursorIndexOfThumb) ? null : _cursor.getString(_cursorIndexOfThumb);
                String _tmpDuration = _cursor.isNull(_cursorIndexOfDuration) ? null : _cursor.getString(_cursorIndexOfDuration);
                // The type string may be null and is handed to stringToType as it is, so that
                // converter decides what a NULL type becomes.
                String _tmpTypeString = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                // This checks the converters reference once per row. The conversion calls below
                // are static and do not otherwise use the instance.
                converters.getClass();
                DownloadViewModel.Type _tmpType = Converters.stringToType(_tmpTypeString);
                // format, allFormats and the preference columns are unwrapped inline with the same
                // null handling. container and downloadSections stay raw strings.
                Format _tmpFormat = Converters.stringToFormat(_cursor.isNull(_cursorIndexOfFormat) ? null : _cursor.getString(_cursorIndexOfFormat));
                String _tmpContainer = _cursor.isNull(_cursorIndexOfContainer) ? null : _cursor.getString(_cursorIndexOfContainer);
                String _tmpDownloadSections = _cursor.isNull(_cursorIndexOfDownloadSections) ? null : _cursor.getString(_cursorIndexOfDownloadSections);
                // The list from stringToListOfFormats goes into the item directly; no copy is made
                // here.
                ArrayList _tmpAllFormats = Converters.stringToListOfFormats(_cursor.isNull(_cursorIndexOfAllFormats) ? null : _cursor.getString(_cursorIndexOfAllFormats));
                String _tmpDownloadPath = _cursor.isNull(_cursorIndexOfDownloadPath) ? null : _cursor.getString(_cursorIndexOfDownloadPath);
                String _tmpWebsite = _cursor.isNull(_cursorIndexOfWebsite) ? null : _cursor.getString(_cursorIndexOfWebsite);
                String _tmpDownloadSize = _cursor.isNull(_cursorIndexOfDownloadSize) ? null : _cursor.getString(_cursorIndexOfDownloadSize);
                String _tmpPlaylistTitle = _cursor.isNull(_cursorIndexOfPlaylistTitle) ? null : _cursor.getString(_cursorIndexOfPlaylistTitle);
                AudioPreferences _tmpAudioPreferences = Converters.stringToAudioPreferences(_cursor.isNull(_cursorIndexOfAudioPreferences) ? null : _cursor.getString(_cursorIndexOfAudioPreferences));
                VideoPreferences _tmpVideoPreferences = Converters.stringToVideoPreferences(_cursor.isNull(_cursorIndexOfVideoPreferences) ? null : _cursor.getString(_cursorIndexOfVideoPreferences));
                String _tmpExtraCommands = _cursor.isNull(_cursorIndexOfExtraCommands) ? null : _cursor.getString(_cursorIndexOfExtraCommands);
                String _tmpCustomFileNameTemplate = _cursor.isNull(_cursorIndexOfCustomFileNameTemplate) ? null : _cursor.getString(_cursorIndexOfCustomFileNameTemplate);
                // Nonzero means true. NULL is not checked for SaveThumb here or for needPro below.
                boolean _tmpSaveThumb = _cursor.getInt(_cursorIndexOfSaveThumb) != 0;
                // status stays the raw stored string; nothing here checks it against a known set.
                String _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
                // downloadStartTime is also read without an isNull check, matching the insert,
                // which always binds it as a number.
                long _tmpDownloadStartTime = _cursor.getLong(_cursorIndexOfDownloadStartTime);
                // Nullable numeric columns become null rather than 0, matching the paging mapper.
                Long _tmpLogID = _cursor.isNull(_cursorIndexOfLogID) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLogID));
                String _tmpPlaylistURL = _cursor.isNull(_cursorIndexOfPlaylistURL) ? null : _cursor.getString(_cursorIndexOfPlaylistURL);
                // Example: a stored progress of 45 becomes Integer 45, and NULL stays null.
                Integer _tmpPlaylistIndex = _cursor.isNull(_cursorIndexOfPlaylistIndex) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPlaylistIndex));
                Integer _tmpProgress = _cursor.isNull(_cursorIndexOfProgress) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfProgress));
                boolean _tmpNeedPro = _cursor.getInt(_cursorIndexOfNeedPro) != 0;
                // This uses the same 27-argument order as the paging mapper. Any change to
                // DownloadItem's constructor must be made in both places.
                _result.add(new DownloadItem(_tmpId, _tmpUrl, _tmpTitle, _tmpAuthor, _tmpThumb, _tmpDuration, _tmpType, _tmpFormat, _tmpContainer, _tmpDownloadSections, _tmpAllFormats, _tmpDownloadPath, _tmpWebsite, _tmpDownloadSize, _tmpPlaylistTitle, _tmpAudioPreferences, _tmpVideoPreferences, _tmpExtraCommands, _tmpCustomFileNameTemplate, _tmpSaveThumb, _tmpStatus, _tmpDownloadStartTime, _tmpLogID, _tmpPlaylistURL, _tmpPlaylistIndex, _tmpProgress, _tmpNeedPro));
            }
            // The list is fully built before it is returned, so a throw part way through returns
            // nothing rather than a partial list.
            return _result;
        } finally {
            // This also runs after return _result, so the cursor is closed before the caller gets
            // the list.
            _cursor.close();
        }
    }
}
