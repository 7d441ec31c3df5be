/*
 * Reads every stored URL pattern from the urlRegex table in one blocking Room query and maps each
 * row into a UrlRegexItem. getAll casts the DAO to UrlRegexDao_Impl to reach its database. It
 * therefore needs that implementation and a thread with no suspending transaction open.
 */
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

    public final ArrayList<UrlRegexItem> getAll() {
        UrlRegexDao urlRegexDao = this.urlRegexDao;
        // There is no ORDER BY, so callers cannot rely on the order in which patterns are
        // returned.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from urlRegex", 0);
        UrlRegexDao_Impl urlRegexDao_Impl = (UrlRegexDao_Impl) urlRegexDao;
        urlRegexDao_Impl.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(urlRegexDao_Impl.__db, _statement, false);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
            ArrayList<UrlRegexItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                // A null regex column becomes a null regex in the item.
                String _tmpRegex = _cursor.isNull(_cursorIndexOfRegex) ? null : _cursor.getString(_cursorIndexOfRegex);
                _result.add(new UrlRegexItem(_tmpId, _tmpRegex));
            }
            return _result;
        } finally {
            // This runs even if reading a row throws, so the cursor always closes and the pooled
            // statement is returned.
            _cursor.close();
            _statement.release();
        }
    }
}
