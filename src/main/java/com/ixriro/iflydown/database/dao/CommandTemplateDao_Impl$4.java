package com.ixriro.iflydown.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared delete statements: classId 0 clears commandTemplates, 1 deletes one template by id, and
 * any other value deletes one shortcut by id.
 */
public final class CommandTemplateDao_Impl$4 extends SharedSQLiteStatement {
  public final int classId;

  public CommandTemplateDao_Impl$4(RoomDatabase __db, int classId) {
    super(__db);
    this.classId = classId;
  }

  @Override
  public String createQuery() {
    switch (classId) {
      case 0:
        return "DELETE FROM commandTemplates";
      case 1:
        return "DELETE FROM commandTemplates WHERE id=?";
      default:
        return "DELETE FROM templateShortcuts WHERE id=?";
    }
  }
}
