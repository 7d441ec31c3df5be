/*
 * Runs a prepared count query against the downloads DAO's database and boxes the first column of
 * the first row as an Integer. Each run of call() opens and closes its own cursor, so the same
 * object can be called again while the statement lives. finalize releases the statement.
 */
package com.ixriro.iflydown.database.dao;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;


/**
 * A raw Callable, so callers receive Object and must cast the result to Integer.
 */
public final class DownloadCountCallable implements Callable {
    // Selects the count query variant; every variant reads the first column of the first row.
    public final int classId;
    public final DownloadDao_Impl daoImpl;
    public final RoomSQLiteQuery statement;

    public DownloadCountCallable(DownloadDao_Impl daoImpl, RoomSQLiteQuery statement, int classId) {
        this.classId = classId;
        this.daoImpl = daoImpl;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        switch (this.classId) {
            case 0:
            default:
                this.statement.release();
                return;
        }
    }

    /**
     * Returns the first column of the first row as an Integer. When the query yields no rows the
     * result is 0, so callers cannot tell an empty result from a count of zero.
     */
    @Override
    public final Object call() {
        switch (this.classId) {
            case 0:
                Cursor query = DBUtil.query(this.daoImpl.__db, this.statement, false);
                try {
                    if (query.moveToFirst()) {
                        // Only column 0 of the first row is read, so any other columns or rows are
                        // ignored.
                        return Integer.valueOf(query.getInt(0));
                    }
                    return 0;
                } finally {
                    // The cursor is closed on every path, including when getInt throws.
                    query.close();
                }
            default:
                Cursor query2 = DBUtil.query(this.daoImpl.__db, this.statement, false);
                try {
                    if (query2.moveToFirst()) {
                        return Integer.valueOf(query2.getInt(0));
                    }
                    return 0;
                } finally {
                    query2.close();
                }
        }
    }
}
