/*
 * Maps each row of a prepared cookie query to a CookieItem, using the DAO's database. Every run of
 * call() opens and closes its own cursor on the same statement, so the Flow can rerun it any
 * number of times.
 */
package com.ixriro.iflydown.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixriro.iflydown.database.models.CookieItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads cookies rows for a Flow built by CoroutinesRoom.createFlow, which calls it again after
 * every change of the table. The query is released only when this object is finalized.
 * classId is the variant its caller passes; every variant reads the same cookie columns.
 */
public final class CookieQueryCallable implements Callable<List<CookieItem>> {
  public final CookieDao_Impl daoImpl;
  public final RoomSQLiteQuery statement;
  public final int classId;

  public CookieQueryCallable(CookieDao_Impl daoImpl, RoomSQLiteQuery statement, int classId) {
    this.daoImpl = daoImpl;
    this.statement = statement;
    this.classId = classId;
  }

  @Override
  public List<CookieItem> call() {
    final Cursor _cursor = DBUtil.query(daoImpl.__db, statement, false);
    try {
      // Columns are found by name, so a query whose result lacks id, url or content throws before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      // An empty result gives an empty list, never null.
      final List<CookieItem> _result = new ArrayList<CookieItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // id has no isNull check, while url and content map NULL to null.
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
        final String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
        _result.add(new CookieItem(_tmpId, _tmpUrl, _tmpContent));
      }
      return _result;
    } finally {
      // The cursor is closed on every path, including when a column lookup or a read throws.
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    statement.release();
  }
}
