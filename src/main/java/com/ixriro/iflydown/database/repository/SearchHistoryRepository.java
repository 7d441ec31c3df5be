/*
 * Loads the 25 most recent search queries, highest id first, as a blocking Room read that maps
 * each row into a SearchHistoryItem. The constructor only rejects null. getAll casts the stored
 * DAO to TerminalDao_Impl to reach its database and throws ClassCastException if the DAO is not
 * that implementation.
 */
package com.ixriro.iflydown.database.repository;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixriro.iflydown.database.dao.SearchHistoryDao;
import com.ixriro.iflydown.database.dao.TerminalDao_Impl;
import com.ixriro.iflydown.database.models.SearchHistoryItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SearchHistoryRepository {
    public final SearchHistoryDao searchHistoryDao;

    public SearchHistoryRepository(SearchHistoryDao searchHistoryDao) {
        Intrinsics.checkNotNullParameter(searchHistoryDao, "searchHistoryDao");
        this.searchHistoryDao = searchHistoryDao;
    }

    public final ArrayList<SearchHistoryItem> getAll() {
        TerminalDao_Impl terminalDao_Impl = (TerminalDao_Impl) this.searchHistoryDao;
        terminalDao_Impl.getClass();
        // LIMIT 25 caps the result; older rows are not deleted, only left out of the list.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from searchHistory ORDER BY id DESC LIMIT 25", 0);
        RoomDatabase roomDatabase = terminalDao_Impl.__db;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(roomDatabase, _statement, false);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
            // An empty table yields an empty list.
            ArrayList<SearchHistoryItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                // A null query column produces an item whose query is null.
                String _tmpQuery = _cursor.isNull(_cursorIndexOfQuery) ? null : _cursor.getString(_cursorIndexOfQuery);
                _result.add(new SearchHistoryItem(_tmpId, _tmpQuery));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
