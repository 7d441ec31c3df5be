package com.ixriro.iflydown.database.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.ixriro.iflydown.database.models.CommandTemplate;
import com.ixriro.iflydown.database.models.TemplateShortcut;

import java.util.ArrayList;
import java.util.concurrent.Callable;


/**
 * Read task over the owner's database. classId 0 maps rows to CommandTemplate and 1
 * to TemplateShortcut. Any other value returns the first column of the first row as an Integer.
 */
public final class CommandTemplateDao_Impl$13 implements Callable {
  public final int classId;

  public final RoomSQLiteQuery statement;

  public final CommandTemplateDao_Impl owner;

  public CommandTemplateDao_Impl$13(CommandTemplateDao_Impl owner, RoomSQLiteQuery statement, int classId) {
    this.classId = classId;
    this.owner = owner;
    this.statement = statement;
  }

  @Override
  public Object call() {
    switch (classId) {
      case 0: {
        // Column indices are looked up by name once, before the loop, so each row is read by index
        // and the column order in the query does not matter.
        final Cursor _cursor = DBUtil.query(owner.__db, statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfUseAsExtraCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "useAsExtraCommand");
          final int _cursorIndexOfUseAsExtraCommandAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "useAsExtraCommandAudio");
          final int _cursorIndexOfUseAsExtraCommandVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "useAsExtraCommandVideo");
          // The list is sized from the row count. No rows yields an empty list, never null.
          final ArrayList<CommandTemplate> _result = new ArrayList<CommandTemplate>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CommandTemplate _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            // NULL title or content stay null rather than becoming empty strings.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final boolean _tmpUseAsExtraCommand;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUseAsExtraCommand);
            // Any nonzero integer reads as true, matching the 1 or 0 written by the insert
            // adapter.
            _tmpUseAsExtraCommand = _tmp != 0;
            final boolean _tmpUseAsExtraCommandAudio;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUseAsExtraCommandAudio);
            _tmpUseAsExtraCommandAudio = _tmp_1 != 0;
            final boolean _tmpUseAsExtraCommandVideo;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUseAsExtraCommandVideo);
            _tmpUseAsExtraCommandVideo = _tmp_2 != 0;
            _item = new CommandTemplate(_tmpId,_tmpTitle,_tmpContent,_tmpUseAsExtraCommand,_tmpUseAsExtraCommandAudio,_tmpUseAsExtraCommandVideo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
      case 1:  {
        final Cursor _cursor = DBUtil.query(owner.__db, statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final ArrayList<TemplateShortcut> _result = new ArrayList<TemplateShortcut>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TemplateShortcut _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item = new TemplateShortcut(_tmpId,_tmpContent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
      default:  {
        // Single-value count query; the statement is released right after use.
        final Cursor _cursor = DBUtil.query(owner.__db, statement, false);
        try {
          // An empty result reads as 0.
          return _cursor.moveToFirst() ? Integer.valueOf(_cursor.getInt(0)) : Integer.valueOf(0);
        } finally {
          _cursor.close();
          statement.release();
        }
      }
    }
  }

  /**
   * Cases 0 and 1 release the query only at finalization, so call() may run repeatedly on one
   * instance. Case 2 has already released the query in call() and only chains to super.
   */
  @Override
  public final void finalize() throws Throwable {
    switch (classId) {
      case 0: {
        statement.release();
        break;
      }
      case 1:  {
        statement.release();
        break;
      }
      default:  {
        super.finalize();
        break;
      }
    }
  }
}
