/*
 * Reads the cookies table through Room in two ways. One is a Flow that re-runs the newest-first
 * query whenever Room reports the cookies table changed. The other is a blocking getAll that runs
 * the same query once and maps each row into a CookieItem. Both reach the database through the DAO
 * cast to CookieDao_Impl, so a DAO of any other type makes the constructor throw
 * ClassCastException.
 */
package com.ixriro.iflydown.database.repository;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixriro.iflydown.database.dao.CookieDao;
import com.ixriro.iflydown.database.dao.CookieDao_Impl;
import com.ixriro.iflydown.database.dao.CookieQueryCallable;
import com.ixriro.iflydown.database.models.CookieItem;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

public final class CookieRepository {
    public final CookieDao cookieDao;

    /**
     * Built once in the constructor; emits the full cookie list with the highest id first, then
     * emits again after each invalidation of the cookies table.
     */
    public final Flow<List<CookieItem>> items;

    public CookieRepository(CookieDao cookieDao) {
        Intrinsics.checkNotNullParameter(cookieDao, "cookieDao");
        this.cookieDao = cookieDao;
        CookieDao_Impl cookieDao_Impl = (CookieDao_Impl) cookieDao;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cookies ORDER BY id DESC", 0);
        // The false argument runs the query outside a transaction, and the table array names which
        // table's invalidation triggers a new query.
        this.items = CoroutinesRoom.createFlow(cookieDao_Impl.__db, false, new String[]{"cookies"}, new CookieQueryCallable(cookieDao_Impl, _statement, 2));
    }

    public final ArrayList<CookieItem> getAll() {
        CookieDao cookieDao = this.cookieDao;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cookies ORDER BY id DESC", 0);
        CookieDao_Impl cookieDao_Impl = (CookieDao_Impl) cookieDao;
        // Room rejects this blocking read if a suspending transaction is open on the calling
        // thread.
        cookieDao_Impl.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(cookieDao_Impl.__db, _statement, false);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            // The list is sized to the row count, so an empty table gives an empty list, not null.
            ArrayList<CookieItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                // Null url or content values are carried into the item as null rather than causing
                // an error.
                String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
                String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
                _result.add(new CookieItem(_tmpId, _tmpUrl, _tmpContent));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
