/*
 * Supplies the SQL for the shared update and delete statements on the downloads table.
 * SharedSQLiteStatement asks createQuery for the text when it first compiles the statement and
 * then reuses it, so classId is final.
 */
package com.ixriro.iflydown.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The shared statements of DownloadDao_Impl; classId picks the SQL. Statuses are bound as
 * parameters by the DAO method that runs the statement.
 */
public final class DownloadStatement extends SharedSQLiteStatement {
  public final int classId;

  public DownloadStatement(RoomDatabase __db, int classId) {
    super(__db);
    this.classId = classId;
  }

  @Override
  public String createQuery() {
    // Values not listed, such as 1, 4 or 7, fall through to default and so also produce the
    // three-status update.
    switch (classId) {
      case 0:
        // pauseActiveAndQueued: new status, then the two statuses it replaces
        return "UPDATE downloads SET status=? WHERE status in (?,?)";
      case 2:
        return "UPDATE downloads SET logID=NULL";
      case 3:
        return "UPDATE downloads SET logID=NULL WHERE logID=?";
      case 5:
        // Binds the new id first and the current id second.
        return "UPDATE downloads SET id=? WHERE id=?";
      case 6:
        // unPauseActiveAndQueued: new status, then the status it replaces
        return "UPDATE downloads SET status=? WHERE status=?";
      case 8:
        return "DELETE FROM downloads WHERE id=?";
      case 9:
      case 10:
      case 11:
        // deleteCancelled, deleteErrored, deleteSaved: the status to delete
        return "DELETE FROM downloads WHERE status=?";
      default:
        // cancelActiveQueued: new status, then the three statuses it replaces
        return "UPDATE downloads SET status=? WHERE status in (?,?,?)";
    }
  }
}
