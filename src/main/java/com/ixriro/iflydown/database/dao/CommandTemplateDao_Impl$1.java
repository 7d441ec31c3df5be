package com.ixriro.iflydown.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixriro.iflydown.database.models.CommandTemplate;
import com.ixriro.iflydown.database.models.TemplateShortcut;

/**
 * Insert adapter for two entities: classId 0 binds a CommandTemplate, and any other value binds a
 * TemplateShortcut.
 */
public final class CommandTemplateDao_Impl$1 extends EntityInsertionAdapter {
  public final int classId;

  public CommandTemplateDao_Impl$1(RoomDatabase __db, int classId) {
    super(__db);
    this.classId = classId;
  }

  @Override
  public String createQuery() {
    switch (classId) {
      case 0:
        // nullif binds NULL in place of an id of 0. OR IGNORE keeps an existing template on
        // conflict, while the shortcut insert replaces it.
        return "INSERT OR IGNORE INTO `commandTemplates` (`id`,`title`,`content`,`useAsExtraCommand`,`useAsExtraCommandAudio`,`useAsExtraCommandVideo`) VALUES (nullif(?, 0),?,?,?,?,?)";
      default:
        return "INSERT OR REPLACE INTO `templateShortcuts` (`id`,`content`) VALUES (nullif(?, 0),?)";
    }
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Object entity) {
    switch (classId) {
      case 0: {
        CommandTemplate value = (CommandTemplate) entity;
        // Parameter indices follow the column order in createQuery, so both must change together.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        // Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
        final int _tmp;
        _tmp = value.getUseAsExtraCommand() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getUseAsExtraCommandAudio() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getUseAsExtraCommandVideo() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        return;
      }
      default: {
        TemplateShortcut value = (TemplateShortcut) entity;
        stmt.bindLong(1, value.getId());
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        return;
      }
    }
  }
}
