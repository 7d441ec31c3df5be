/*
 * Maps each page of a paged query into a list of DownloadItemSimple objects.
 * LimitOffsetPagingSource runs the source query once per page with its own limit and offset, then
 * passes that page's cursor to convertRows. convertRows reads nine columns by position and turns
 * the format text into a Format through Converters.stringToFormat. The DAO reference is kept only
 * so convertRows can reach its converters field. classId is set once in the constructor and never
 * changes afterwards.
 */
package com.ixriro.iflydown.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import com.ixriro.iflydown.database.Converters;
import com.ixriro.iflydown.database.models.DownloadItemSimple;
import com.ixriro.iflydown.database.models.Format;

import java.util.ArrayList;

/**
 * This paging source turns each page of rows into DownloadItemSimple objects. classId is fixed
 * at construction and picks the branch in convertRows.
 */
public final class DownloadSimplePagingSource extends LimitOffsetPagingSource {
    /**
     * Final, so a given source keeps the same branch for all of its pages.
     */
    public final int classId;
    /**
     * Read only in convertRows, once per row, to reach __converters before each format conversion.
     */
    public final DownloadDao_Impl daoImpl;

    /**
     * The tables array is passed to the superclass together with the query and the database.
     */
    public DownloadSimplePagingSource(DownloadDao_Impl daoImpl, RoomSQLiteQuery sourceQuery, RoomDatabase db, String[] tables, int classId) {
        // Room's LimitOffsetPagingSource watches these tables and invalidates this source when any
        // of them changes, so the Paging library then needs a new source to load fresh pages.
        super(sourceQuery, db, tables);
        this.classId = classId;
        this.daoImpl = daoImpl;
    }

    /**
     * Columns are read by fixed position 0 to 8 with no name lookup. The query's select list must
     * keep this order and this count.
     */
    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // Every query variant maps the same nine columns to DownloadItemSimple
        switch (this.classId) {
            // Cases 0, 1, 2 and default have identical bodies. Any classId value, including
            // values outside 0 to 2, yields the same rows.
            case 0: {
                // Reading starts from the cursor's current position, and this method does not
                // close the cursor.
                ArrayList<DownloadItemSimple> _result = new ArrayList<>(cursor.getCount());
                // Each call to moveToNext advances one row and returns false after the last, so an
                // empty page yields an empty list; the getCount capacity only avoids regrowing the
                // list.
                while (cursor.moveToNext()) {
                    // Position 0 is read as a primitive with no null check.
                    long _tmpId = cursor.getLong(0);
                    // isNull is tested before getString at each text position, so a SQL NULL
                    // becomes a Java null; for example a row whose position 3 is NULL gets null as
                    // its fourth constructor argument.
                    String _tmpText1 = cursor.isNull(1) ? null : cursor.getString(1);
                    String _tmpText2 = cursor.isNull(2) ? null : cursor.getString(2);
                    String _tmpText3 = cursor.isNull(3) ? null : cursor.getString(3);
                    String _tmpText4 = cursor.isNull(4) ? null : cursor.getString(4);
                    String _tmpText5 = cursor.isNull(5) ? null : cursor.getString(5);
                    // Position 6 is the format as text and may be null; no default is applied
                    // here, so Converters.stringToFormat decides what a missing format becomes.
                    String _tmpFormatText = cursor.isNull(6) ? null : cursor.getString(6);
                    // This throws if the DAO's converters field is null, even though
                    // stringToFormat is called statically.
                    this.daoImpl.__converters.getClass();
                    // stringToFormat is static, so the converters instance checked just above
                    // takes no part in the value returned.
                    Format _tmpFormat = Converters.stringToFormat(_tmpFormatText);
                    // Position 7 is read like positions 1 to 5, but it lands after the format in
                    // the constructor call.
                    String _tmpText6 = cursor.isNull(7) ? null : cursor.getString(7);
                    // NULL at position 8 stays null rather than becoming 0.
                    Long _tmpNumber = cursor.isNull(8) ? null : Long.valueOf(cursor.getLong(8));
                    // The arguments follow the DownloadItemSimple constructor order, with the
                    // converted format seventh.
                    _result.add(new DownloadItemSimple(_tmpId, _tmpText1, _tmpText2, _tmpText3, _tmpText4, _tmpText5, _tmpFormat, _tmpText6, _tmpNumber));
                }
                // Rows come back in cursor order, so the order within a page is set by the query's
                // ORDER BY and the offset the superclass applies.
                return _result;
            }
            case 1: {
                ArrayList<DownloadItemSimple> _result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long _tmpId = cursor.getLong(0);
                    String _tmpText1 = cursor.isNull(1) ? null : cursor.getString(1);
                    String _tmpText2 = cursor.isNull(2) ? null : cursor.getString(2);
                    String _tmpText3 = cursor.isNull(3) ? null : cursor.getString(3);
                    String _tmpText4 = cursor.isNull(4) ? null : cursor.getString(4);
                    String _tmpText5 = cursor.isNull(5) ? null : cursor.getString(5);
                    String _tmpFormatText = cursor.isNull(6) ? null : cursor.getString(6);
                    this.daoImpl.__converters.getClass();
                    Format _tmpFormat = Converters.stringToFormat(_tmpFormatText);
                    String _tmpText6 = cursor.isNull(7) ? null : cursor.getString(7);
                    Long _tmpNumber = cursor.isNull(8) ? null : Long.valueOf(cursor.getLong(8));
                    _result.add(new DownloadItemSimple(_tmpId, _tmpText1, _tmpText2, _tmpText3, _tmpText4, _tmpText5, _tmpFormat, _tmpText6, _tmpNumber));
                }
                return _result;
            }
            case 2: {
                ArrayList<DownloadItemSimple> _result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long _tmpId = cursor.getLong(0);
                    String _tmpText1 = cursor.isNull(1) ? null : cursor.getString(1);
                    String _tmpText2 = cursor.isNull(2) ? null : cursor.getString(2);
                    String _tmpText3 = cursor.isNull(3) ? null : cursor.getString(3);
                    String _tmpText4 = cursor.isNull(4) ? null : cursor.getString(4);
                    String _tmpText5 = cursor.isNull(5) ? null : cursor.getString(5);
                    String _tmpFormatText = cursor.isNull(6) ? null : cursor.getString(6);
                    this.daoImpl.__converters.getClass();
                    Format _tmpFormat = Converters.stringToFormat(_tmpFormatText);
                    String _tmpText6 = cursor.isNull(7) ? null : cursor.getString(7);
                    Long _tmpNumber = cursor.isNull(8) ? null : Long.valueOf(cursor.getLong(8));
                    _result.add(new DownloadItemSimple(_tmpId, _tmpText1, _tmpText2, _tmpText3, _tmpText4, _tmpText5, _tmpFormat, _tmpText6, _tmpNumber));
                }
                return _result;
            }
            default: {
                ArrayList<DownloadItemSimple> _result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long _tmpId = cursor.getLong(0);
                    String _tmpText1 = cursor.isNull(1) ? null : cursor.getString(1);
                    String _tmpText2 = cursor.isNull(2) ? null : cursor.getString(2);
                    String _tmpText3 = cursor.isNull(3) ? null : cursor.getString(3);
                    String _tmpText4 = cursor.isNull(4) ? null : cursor.getString(4);
                    String _tmpText5 = cursor.isNull(5) ? null : cursor.getString(5);
                    String _tmpFormatText = cursor.isNull(6) ? null : cursor.getString(6);
                    this.daoImpl.__converters.getClass();
                    Format _tmpFormat = Converters.stringToFormat(_tmpFormatText);
                    String _tmpText6 = cursor.isNull(7) ? null : cursor.getString(7);
                    Long _tmpNumber = cursor.isNull(8) ? null : Long.valueOf(cursor.getLong(8));
                    _result.add(new DownloadItemSimple(_tmpId, _tmpText1, _tmpText2, _tmpText3, _tmpText4, _tmpText5, _tmpFormat, _tmpText6, _tmpNumber));
                }
                return _result;
            }
        }
    }
}
