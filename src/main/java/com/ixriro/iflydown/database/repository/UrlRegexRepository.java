package com.ixriro.iflydown.database.repository;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixriro.iflydown.database.dao.UrlRegexDao;
import com.ixriro.iflydown.database.dao.UrlRegexDao_Impl;
import com.ixriro.iflydown.database.models.UrlRegexItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class UrlRegexRepository {
    public final UrlRegexDao urlRegexDao;

    public UrlRegexRepository(UrlRegexDao urlRegexDao) {
        Intrinsics.checkNotNullParameter(urlRegexDao, "urlRegexDao");
        this.urlRegexDao = urlRegexDao;
    }

    /**
     * Reads every stored pattern, or an empty list for an empty table. With no ORDER BY, the order
     * is whatever SQLite returns, and a regex may be null.
     */
    public final ArrayList<UrlRegexItem> getAll() {
        UrlRegexDao urlRegexDao = this.urlRegexDao;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from urlRegex", 0);
        UrlRegexDao_Impl urlRegexDao_Impl = (UrlRegexDao_Impl) urlRegexDao;
        // Throws if called inside a suspending transaction, because this read blocks the calling
        // thread.
        urlRegexDao_Impl.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(urlRegexDao_Impl.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "regex");
            ArrayList<UrlRegexItem> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                long j = query.getLong(columnIndexOrThrow);
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                arrayList.add(new UrlRegexItem(j, string));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
