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

    /**
     * Returns at most the 25 entries with the highest ids, in descending id order, or an empty
     * list when there are none. Throws ClassCastException unless the DAO is a TerminalDao_Impl.
     */
    public final ArrayList<SearchHistoryItem> getAll() {
        TerminalDao_Impl terminalDao_Impl = (TerminalDao_Impl) this.searchHistoryDao;
        terminalDao_Impl.getClass();
        // The LIMIT only caps what is read. Older rows stay in the table.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from searchHistory ORDER BY id DESC LIMIT 25", 0);
        RoomDatabase roomDatabase = terminalDao_Impl.__db;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "query");
            ArrayList<SearchHistoryItem> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                long j = query.getLong(columnIndexOrThrow);
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                arrayList.add(new SearchHistoryItem(j, string));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released to the pool even when a column lookup
            // throws.
            query.close();
            acquire.release();
        }
    }
}
