/*
 * Runs one prepared Room query and turns every row of its cursor into a DownloadItem, returning
 * them in cursor order as an ArrayList. The owning DownloadDao_Impl supplies the database and the
 * Converters instance. The query is kept from construction and released only in finalize(), so
 * call() can run more than once on it. Column positions are looked up by name once per call, and
 * then each row's nullable columns are read, encoded columns are decoded through static Converters
 * methods, and integer flags become booleans. The cursor is closed whether the loop finishes or
 * throws.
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
 * The raw Callable makes call() return Object, which here is the ArrayList<DownloadItem>, so the
 * caller has to cast it.
 */
public final class DownloadDao_Impl$32 implements Callable {
    /**
     * Owning DAO. Each call() reads its __db and __converters fields afresh.
     */
    public final DownloadDao_Impl this$0;
    /**
     * Prepared query with its arguments already bound by the creator. It is executed on every
     * call() and released in finalize().
     */
    public final RoomSQLiteQuery val$_statement;

    public DownloadDao_Impl$32(DownloadDao_Impl this$0, RoomSQLiteQuery roomSQLiteQuery) {
        this.this$0 = this$0;
        this.val$_statement = roomSQLiteQuery;
    }

    @Override 
    public final Object call() {
        String _tmp;
        ArrayList<DownloadItem> _result;
        RoomDatabase roomDatabase = this.this$0.__db;
        Converters converters = this.this$0.__converters;
        // Runs the query on the calling thread. The returned cursor has to be closed, which the
        // finally block below does.
        Cursor _cursor = DBUtil.query(roomDatabase, this.val$_statement, false);
        try {
            // All 27 column positions are resolved before any row is read. If any name is absent
            // from the result, getColumnIndexOrThrow throws IllegalArgumentException and no
            // partial list comes back.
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
            int _cursorIndexOfSaveThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "SaveThumb");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfDownloadStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStartTime");
            int _cursorIndexOfLogID = CursorUtil.getColumnIndexOrThrow(_cursor, "logID");
            int _cursorIndexOfPlaylistURL = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistURL");
            int _cursorIndexOfPlaylistIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistIndex");
            int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            int _cursorIndexOfNeedPro = CursorUtil.getColumnIndexOrThrow(_cursor, "needPro");
            // Sized to the row count up front. A query with no rows yields an empty list, not
            // null.
            _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext() lands on row one
            // and returns false once the rows run out.
            while (_cursor.moveToNext()) {
                DownloadViewModel.Type _tmpType;
                ArrayList<Format> _tmpAllFormats;
                boolean _tmpSaveThumb;
                boolean _tmpNeedPro;
                // id is read as a primitive long with no isNull check, unlike the optional columns
                // below.
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                // The isNull guard keeps an SQL NULL as a Java null rather than relying on what
                // getString returns for NULL.
                String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpAuthor = _cursor.isNull(_cursorIndexOfAuthor) ? null : _cursor.getString(_cursorIndexOfAuthor);
                String _tmpThumb = _cursor.isNull(_cursorIndexOfThumb) ? null : _cursor.getString(_cursorIndexOfThumb);
                String _tmpDuration = _cursor.isNull(_cursorIndexOfDuration) ? null : _cursor.getString(_cursorIndexOfDuration);
                String _tmp2 = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                // getClass() here acts only as a per-row null check: if __converters were null, it
                // throws NullPointerException before any decoding. The conversions themselves go
                // through static methods.
                converters.getClass();
                // The stored text, possibly null, is passed straight to the converter. How a null
                // or unknown value decodes is decided by Converters.
                DownloadViewModel.Type _tmpType2 = Converters.stringToType(_tmp2);
                String _tmp3 = _cursor.isNull(_cursorIndexOfFormat) ? null : _cursor.getString(_cursorIndexOfFormat);
                Format _tmpFormat = Converters.stringToFormat(_tmp3);
                String _tmpContainer = _cursor.isNull(_cursorIndexOfContainer) ? null : _cursor.getString(_cursorIndexOfContainer);
                String _tmpDownloadSections = _cursor.isNull(_cursorIndexOfDownloadSections) ? null : _cursor.getString(_cursorIndexOfDownloadSections);
                String _tmp4 = _cursor.isNull(_cursorIndexOfAllFormats) ? null : _cursor.getString(_cursorIndexOfAllFormats);
                // The allFormats text decodes into a whole list of Format objects at once.
                ArrayList<Format> _tmpAllFormats2 = Converters.stringToListOfFormats(_tmp4);
                // Only _tmp, the download path, differs between the two branches. The type and
                // format list are copied unchanged in both.
                if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
                    _tmpType = _tmpType2;
                    _tmpAllFormats = _tmpAllFormats2;
                    _tmp = null;
                } else {
                    _tmpType = _tmpType2;
                    _tmpAllFormats = _tmpAllFormats2;
                    _tmp = _cursor.getString(_cursorIndexOfDownloadPath);
                }
                String _tmpWebsite = _cursor.isNull(_cursorIndexOfWebsite) ? null : _cursor.getString(_cursorIndexOfWebsite);
                String _tmpDownloadSize = _cursor.isNull(_cursorIndexOfDownloadSize) ? null : _cursor.getString(_cursorIndexOfDownloadSize);
                String _tmpPlaylistTitle = _cursor.isNull(_cursorIndexOfPlaylistTitle) ? null : _cursor.getString(_cursorIndexOfPlaylistTitle);
                String _tmp5 = _cursor.isNull(_cursorIndexOfAudioPreferences) ? null : _cursor.getString(_cursorIndexOfAudioPreferences);
                AudioPreferences _tmpAudioPreferences = Converters.stringToAudioPreferences(_tmp5);
                String _tmp6 = _cursor.isNull(_cursorIndexOfVideoPreferences) ? null : _cursor.getString(_cursorIndexOfVideoPreferences);
                VideoPreferences _tmpVideoPreferences = Converters.stringToVideoPreferences(_tmp6);
                String _tmpExtraCommands = _cursor.isNull(_cursorIndexOfExtraCommands) ? null : _cursor.getString(_cursorIndexOfExtraCommands);
                String _tmpCustomFileNameTemplate = _cursor.isNull(_cursorIndexOfCustomFileNameTemplate) ? null : _cursor.getString(_cursorIndexOfCustomFileNameTemplate);
                // SQLite has no boolean type, so the flag is stored as an integer and any non-zero
                // value counts as true: 1 and 2 both give true, 0 gives false.
                int _tmp7 = _cursor.getInt(_cursorIndexOfSaveThumb);
                if (_tmp7 != 0) {
                    _tmpSaveThumb = true;
                } else {
                    _tmpSaveThumb = false;
                }
                String _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
                // The start time is read as a primitive long with no null guard.
                long _tmpDownloadStartTime = _cursor.getLong(_cursorIndexOfDownloadStartTime);
                // The nullable numeric columns are boxed so that NULL can stay null. A stored 0
                // becomes Long 0, not null.
                Long _tmpLogID = _cursor.isNull(_cursorIndexOfLogID) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLogID));
                String _tmpPlaylistURL = _cursor.isNull(_cursorIndexOfPlaylistURL) ? null : _cursor.getString(_cursorIndexOfPlaylistURL);
                Integer _tmpPlaylistIndex = _cursor.isNull(_cursorIndexOfPlaylistIndex) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPlaylistIndex));
                Integer _tmpProgress = _cursor.isNull(_cursorIndexOfProgress) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfProgress));
                // Same non-zero-is-true rule as SaveThumb.
                int _tmp8 = _cursor.getInt(_cursorIndexOfNeedPro);
                if (_tmp8 != 0) {
                    _tmpNeedPro = true;
                } else {
                    _tmpNeedPro = false;
                }
                // Arguments are positional and must follow DownloadItem's constructor order. _tmp
                // is the download path in the twelfth slot. Many neighbouring arguments are
                // Strings, so a swapped pair would still compile and silently store values in the
                // wrong fields.
                _result.add(new DownloadItem(_tmpId, _tmpUrl, _tmpTitle, _tmpAuthor, _tmpThumb, _tmpDuration, _tmpType, _tmpFormat, _tmpContainer, _tmpDownloadSections, _tmpAllFormats, _tmp, _tmpWebsite, _tmpDownloadSize, _tmpPlaylistTitle, _tmpAudioPreferences, _tmpVideoPreferences, _tmpExtraCommands, _tmpCustomFileNameTemplate, _tmpSaveThumb, _tmpStatus, _tmpDownloadStartTime, _tmpLogID, _tmpPlaylistURL, _tmpPlaylistIndex, _tmpProgress, _tmpNeedPro));
            }
            // Returning from inside try still runs the finally block, so the cursor is closed
            // before the caller gets the list.
            return _result;
        } finally {
            // Runs on normal return and on any exception from a converter or column lookup, and
            // that exception then propagates out of call().
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Hands the query back to Room once this callable is garbage collected. Until then the
        // same query object stays valid for repeated call() runs.
        this.val$_statement.release();
    }
}
