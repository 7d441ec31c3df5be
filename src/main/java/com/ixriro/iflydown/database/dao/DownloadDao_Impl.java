/*
 * Maps rows of the downloads table to DownloadItem objects and runs the status, id and schedule
 * updates on that table, all through one RoomDatabase. Reads build one DownloadItem per cursor
 * row: text columns go through one shared Converters instance to become typed values, and integer
 * flags become booleans. Writes either go to coroutine callables (insert, update) or use pooled
 * statements that each run in their own transaction. Each blocking method first asserts that it is
 * not inside a suspending transaction, then acquires a statement, binds arguments from index 1,
 * executes, and releases the statement in a finally block. The status-changing methods share one
 * path, runStatement then executeShared, and differ only in which statement they use and which
 * Status names they bind.
 */
package com.ixriro.iflydown.database.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixriro.iflydown.database.Converters;
import com.ixriro.iflydown.database.models.AudioPreferences;
import com.ixriro.iflydown.database.models.DownloadItem;
import com.ixriro.iflydown.database.models.Format;
import com.ixriro.iflydown.database.models.VideoPreferences;
import com.ixriro.iflydown.database.repository.DownloadRepository;
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements DownloadDao over a single RoomDatabase. Every adapter and pooled statement is built
 * once in the constructor and reused by each later call on this instance, so concurrent callers
 * share them through acquire and release.
 */
public final class DownloadDao_Impl implements DownloadDao {
   /**
    * The database that every query, statement and transaction in this class runs against. It is
    * also handed to each adapter and statement when they are built.
    */
   public final RoomDatabase __db;
   /**
    * Insertion adapter built with this DAO and the database. It is kept as a field so it is
    * created once, not on every write.
    */
   public final DownloadInsertionAdapter __insertionAdapterOfDownloadItem;
   /**
    * Pooled statements, one per write operation. Each is a DownloadStatement built with the
    * database and its own integer code, and each is acquired before and released after a single
    * execution. They are passed where a SharedSQLiteStatement is expected, so DownloadStatement
    * must be assignable to that type.
    */
   public final DownloadStatement __preparedStmtOfPauseActiveAndQueued;
   public final DownloadStatement __preparedStmtOfUnPauseActiveAndQueued;
   public final DownloadStatement __preparedStmtOfDelete;
   public final DownloadStatement __preparedStmtOfDeleteCancelled;
   public final DownloadStatement __preparedStmtOfDeleteErrored;
   public final DownloadStatement __preparedStmtOfDeleteSaved;
   public final DownloadStatement __preparedStmtOfCancelActiveQueued;
   public final DownloadStatement __preparedStmtOfRemoveLogID;
   public final DownloadStatement __preparedStmtOfRemoveAllLogID;
   public final DownloadStatement __preparedStmtOfUpdateDownloadID;
   /**
    * Combines an insert adapter and an update adapter. It tries the insert first and, when the
    * row's key already exists, applies the update instead.
    */
   public final EntityUpsertionAdapter<DownloadItem> __upsertionAdapterOfDownloadItem;
   /**
    * One Converters instance shared by all three read methods to turn stored text into Type,
    * Format, format lists and audio or video preferences.
    */
   public final Converters __converters = new Converters();

   /**
    * Field initializers run before this body, so __converters is already set when the adapters
    * receive this DAO below. Each adapter gets the same database instance that the queries use.
    */
   public DownloadDao_Impl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfDownloadItem = new DownloadInsertionAdapter(this, __db);
      // Each statement field gets a different integer code. The methods below bind arguments in a
      // fixed order, so each statement's placeholders must match that order. For example,
      // pauseActiveAndQueued binds three status names to indexes 1, 2 and 3.
      this.__preparedStmtOfPauseActiveAndQueued = new DownloadStatement(__db, 0);
      this.__preparedStmtOfUnPauseActiveAndQueued = new DownloadStatement(__db, 6);
      this.__preparedStmtOfDelete = new DownloadStatement(__db, 8);
      this.__preparedStmtOfDeleteCancelled = new DownloadStatement(__db, 9);
      this.__preparedStmtOfDeleteErrored = new DownloadStatement(__db, 10);
      this.__preparedStmtOfDeleteSaved = new DownloadStatement(__db, 11);
      this.__preparedStmtOfCancelActiveQueued = new DownloadStatement(__db, 12);
      // removeAllLogID binds no arguments to the statement built here, while removeLogID binds one
      // long at index 1 to the statement built on the next line.
      this.__preparedStmtOfRemoveAllLogID = new DownloadStatement(__db, 2);
      this.__preparedStmtOfRemoveLogID = new DownloadStatement(__db, 3);
      this.__preparedStmtOfUpdateDownloadID = new DownloadStatement(__db, 5);
      // Both halves of the upsert get this DAO and the database, like the plain insertion adapter
      // above.
      this.__upsertionAdapterOfDownloadItem = new EntityUpsertionAdapter<DownloadItem>(
         new DownloadUpsertInsertionAdapter(this, __db), new DownloadUpsertUpdateAdapter(this, __db)
      );
   }

   /**
    * insert and update take a Continuation and return Object, so they are called from a
    * coroutine. The work itself lives in DownloadWriteCallable.
    */
   @Override
   public Object insert(final DownloadItem item, Continuation $completion) {
      // Passing true makes CoroutinesRoom run the callable inside a transaction. The returned
      // Object is either the result or the suspension marker, and $completion resumes the caller
      // once the write finishes.
      return CoroutinesRoom.execute(this.__db, true, new DownloadWriteCallable(this, item, 0), $completion);
   }

   @Override
   public Object update(final DownloadItem item, Continuation $completion) {
      // Follows the same path as insert and differs only in the integer handed to
      // DownloadWriteCallable: 1 here, 0 in insert.
      return CoroutinesRoom.execute(this.__db, true, new DownloadWriteCallable(this, item, 1), $completion);
   }

   @Override
   public Flow<Integer> getActiveDownloadsCountFlow() {
      // The second argument to acquire is the placeholder count, 2 here, and it must equal the
      // number of question marks in the SQL.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM downloads WHERE status in (?,?)", 2);
      // Statuses are bound through toString, so a row is counted only when its stored text equals
      // that output. Active goes to placeholder 1 and Queued to placeholder 2.
      _statement.bindString(1, DownloadRepository.Status.Active.toString());
      _statement.bindString(2, DownloadRepository.Status.Queued.toString());
      // With false, the query is not wrapped in a transaction. The flow watches the downloads
      // table and queries again after each change to it. If one of three Queued rows becomes
      // Saved, the next emitted count drops from 3 to 2.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"downloads"}, new DownloadCountCallable(this, _statement, 0));
   }

   @Override
   public ArrayList<DownloadItem> getActiveDownloadsList() {
      // Matches status against the literal text 'Active' instead of binding a Status value, so the
      // placeholder count passed to acquire is 0.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM downloads WHERE status='Active'", 0);
      // Room check that throws IllegalStateException when this blocking read is made from a
      // context inherited from a suspending transaction on a thread not bound to it.
      this.__db.assertNotSuspendingTransaction();
      // The false argument means the cursor is used as returned instead of being copied first.
      // Because the cursor stays open, the finally block below must close it.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false);

      ArrayList _result;
      try {
         // Column positions are looked up by name once, before the loop, so the loop only does
         // indexed reads. getColumnIndexOrThrow throws IllegalArgumentException if any of these 27
         // columns is missing from the result.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
         int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
         int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
         int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
         int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
         int _cursorIndexOfContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "container");
         int _cursorIndexOfDownloadSections = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSections");
         int _cursorIndexOfAllFormats = CursorUtil.getColumnIndexOrThrow(_cursor, "allFormats");
         int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPath");
         int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
         int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
         int _cursorIndexOfPlaylistTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistTitle");
         int _cursorIndexOfAudioPreferences = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPreferences");
         int _cursorIndexOfVideoPreferences = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPreferences");
         int _cursorIndexOfExtraCommands = CursorUtil.getColumnIndexOrThrow(_cursor, "extraCommands");
         int _cursorIndexOfCustomFileNameTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "customFileNameTemplate");
         int _cursorIndexOfSaveThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "SaveThumb");
         int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
         int _cursorIndexOfDownloadStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStartTime");
         int _cursorIndexOfLogID = CursorUtil.getColumnIndexOrThrow(_cursor, "logID");
         int _cursorIndexOfPlaylistURL = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistURL");
         int _cursorIndexOfPlaylistIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistIndex");
         int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
         int _cursorIndexOfNeedPro = CursorUtil.getColumnIndexOrThrow(_cursor, "needPro");
         // The list is sized to the row count so it does not grow while rows are added. An empty
         // result gives an empty list, never null.
         _result = new ArrayList(_cursor.getCount());

         // The cursor starts before the first row, so moveToNext visits each row once. The query
         // has no ORDER BY, so it does not fix the order of the returned list.
         while (_cursor.moveToNext()) {
            // id is read as a primitive long. Each nullable column that follows is checked with
            // isNull before it is read, so a SQL NULL reaches DownloadItem as a Java null.
            long _tmpId = _cursor.getLong(_cursorIndexOfId);
            String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
               _tmpUrl = null;
            } else {
               _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }

            String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
               _tmpTitle = null;
            } else {
               _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }

            String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
               _tmpAuthor = null;
            } else {
               _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }

            String _tmpThumb;
            if (_cursor.isNull(_cursorIndexOfThumb)) {
               _tmpThumb = null;
            } else {
               _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            }

            String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
               _tmpDuration = null;
            } else {
               _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }

            // _tmp is one scratch String reused for every column that needs a converter: type,
            // format, allFormats, audioPreferences and videoPreferences. Each of these overwrites
            // it just before its converter call, so no value carries over from one column to the
            // next.
            String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfType);
            }

            // The raw text, or null, goes to Converters, which builds the typed value. What a null
            // or unrecognised string becomes is decided inside the converter.
            DownloadViewModel.Type _tmpType = this.__converters.stringToType(_tmp);
            Format _tmpFormat;
            if (_cursor.isNull(_cursorIndexOfFormat)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfFormat);
            }

            _tmpFormat = this.__converters.stringToFormat(_tmp);
            String _tmpContainer;
            if (_cursor.isNull(_cursorIndexOfContainer)) {
               _tmpContainer = null;
            } else {
               _tmpContainer = _cursor.getString(_cursorIndexOfContainer);
            }

            String _tmpDownloadSections;
            if (_cursor.isNull(_cursorIndexOfDownloadSections)) {
               _tmpDownloadSections = null;
            } else {
               _tmpDownloadSections = _cursor.getString(_cursorIndexOfDownloadSections);
            }

            ArrayList _tmpAllFormats;
            if (_cursor.isNull(_cursorIndexOfAllFormats)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfAllFormats);
            }

            // One text column holds the whole list of formats. The converter turns it into an
            // ArrayList used as the item's allFormats.
            _tmpAllFormats = this.__converters.stringToListOfFormats(_tmp);
            String _tmpDownloadPath;
            if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
               _tmpDownloadPath = null;
            } else {
               _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadPath);
            }

            String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
               _tmpWebsite = null;
            } else {
               _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }

            String _tmpDownloadSize;
            if (_cursor.isNull(_cursorIndexOfDownloadSize)) {
               _tmpDownloadSize = null;
            } else {
               _tmpDownloadSize = _cursor.getString(_cursorIndexOfDownloadSize);
            }

            String _tmpPlaylistTitle;
            if (_cursor.isNull(_cursorIndexOfPlaylistTitle)) {
               _tmpPlaylistTitle = null;
            } else {
               _tmpPlaylistTitle = _cursor.getString(_cursorIndexOfPlaylistTitle);
            }

            AudioPreferences _tmpAudioPreferences;
            if (_cursor.isNull(_cursorIndexOfAudioPreferences)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfAudioPreferences);
            }

            _tmpAudioPreferences = this.__converters.stringToAudioPreferences(_tmp);
            VideoPreferences _tmpVideoPreferences;
            if (_cursor.isNull(_cursorIndexOfVideoPreferences)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfVideoPreferences);
            }

            _tmpVideoPreferences = this.__converters.stringToVideoPreferences(_tmp);
            String _tmpExtraCommands;
            if (_cursor.isNull(_cursorIndexOfExtraCommands)) {
               _tmpExtraCommands = null;
            } else {
               _tmpExtraCommands = _cursor.getString(_cursorIndexOfExtraCommands);
            }

            String _tmpCustomFileNameTemplate;
            if (_cursor.isNull(_cursorIndexOfCustomFileNameTemplate)) {
               _tmpCustomFileNameTemplate = null;
            } else {
               _tmpCustomFileNameTemplate = _cursor.getString(_cursorIndexOfCustomFileNameTemplate);
            }

            boolean _tmpSaveThumb;
            // Booleans are stored as integers. Any non-zero value reads as true, so 1 and 2 both
            // give true and only 0 gives false.
            if (_cursor.getInt(_cursorIndexOfSaveThumb) != 0) {
               _tmpSaveThumb = true;
            } else {
               _tmpSaveThumb = false;
            }

            String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
               _tmpStatus = null;
            } else {
               _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }

            // downloadStartTime is read as a primitive long with no isNull check. logID, on the
            // next lines, is boxed to Long so that a NULL can stay null.
            long _tmpDownloadStartTime = _cursor.getLong(_cursorIndexOfDownloadStartTime);
            Long _tmpLogID;
            if (_cursor.isNull(_cursorIndexOfLogID)) {
               _tmpLogID = null;
            } else {
               _tmpLogID = _cursor.getLong(_cursorIndexOfLogID);
            }

            String _tmpPlaylistURL;
            if (_cursor.isNull(_cursorIndexOfPlaylistURL)) {
               _tmpPlaylistURL = null;
            } else {
               _tmpPlaylistURL = _cursor.getString(_cursorIndexOfPlaylistURL);
            }

            // playlistIndex and progress are boxed Integers, so a NULL column stays distinct from
            // a stored 0.
            Integer _tmpPlaylistIndex;
            if (_cursor.isNull(_cursorIndexOfPlaylistIndex)) {
               _tmpPlaylistIndex = null;
            } else {
               _tmpPlaylistIndex = _cursor.getInt(_cursorIndexOfPlaylistIndex);
            }

            Integer _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
               _tmpProgress = null;
            } else {
               _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            }

            boolean _tmpNeedPro;
            if (_cursor.getInt(_cursorIndexOfNeedPro) != 0) {
               _tmpNeedPro = true;
            } else {
               _tmpNeedPro = false;
            }

            // Arguments are passed by position, so this order must follow the DownloadItem
            // constructor's parameter order. Swapping two String columns, such as title and
            // author, would still compile but would exchange their values.
            DownloadItem _item = new DownloadItem(
               _tmpId,
               _tmpUrl,
               _tmpTitle,
               _tmpAuthor,
               _tmpThumb,
               _tmpDuration,
               _tmpType,
               _tmpFormat,
               _tmpContainer,
               _tmpDownloadSections,
               _tmpAllFormats,
               _tmpDownloadPath,
               _tmpWebsite,
               _tmpDownloadSize,
               _tmpPlaylistTitle,
               _tmpAudioPreferences,
               _tmpVideoPreferences,
               _tmpExtraCommands,
               _tmpCustomFileNameTemplate,
               _tmpSaveThumb,
               _tmpStatus,
               _tmpDownloadStartTime,
               _tmpLogID,
               _tmpPlaylistURL,
               _tmpPlaylistIndex,
               _tmpProgress,
               _tmpNeedPro
            );
            _result.add(_item);
         }
      } finally {
         // The cursor is closed and the query released in finally, so an exception from a column
         // lookup or a converter still frees both. After release the query goes back to Room's
         // pool and must not be touched again.
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public ArrayList<DownloadItem> getQueuedDownloadsList() {
      // Returns both Queued and QueuedPaused rows, earliest downloadStartTime first, with id
      // breaking ties. Rows (id 7, time 0), (id 3, time 0) and (id 5, time 100) come back as 3, 7,
      // 5.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM downloads WHERE status in('Queued','QueuedPaused') ORDER BY downloadStartTime, id", 0);
      // Same blocking-call check as in getActiveDownloadsList. This method must not be called from
      // within a suspending transaction's context.
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false);

      ArrayList _result;
      try {
         // The column lookup is the same as in getActiveDownloadsList. Each read method builds
         // DownloadItem by hand, so a new column has to be added to all three.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
         int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
         int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
         int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
         int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
         int _cursorIndexOfContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "container");
         int _cursorIndexOfDownloadSections = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSections");
         int _cursorIndexOfAllFormats = CursorUtil.getColumnIndexOrThrow(_cursor, "allFormats");
         int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPath");
         int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
         int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
         int _cursorIndexOfPlaylistTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistTitle");
         int _cursorIndexOfAudioPreferences = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPreferences");
         int _cursorIndexOfVideoPreferences = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPreferences");
         int _cursorIndexOfExtraCommands = CursorUtil.getColumnIndexOrThrow(_cursor, "extraCommands");
         int _cursorIndexOfCustomFileNameTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "customFileNameTemplate");
         int _cursorIndexOfSaveThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "SaveThumb");
         int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
         int _cursorIndexOfDownloadStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStartTime");
         int _cursorIndexOfLogID = CursorUtil.getColumnIndexOrThrow(_cursor, "logID");
         int _cursorIndexOfPlaylistURL = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistURL");
         int _cursorIndexOfPlaylistIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistIndex");
         int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
         int _cursorIndexOfNeedPro = CursorUtil.getColumnIndexOrThrow(_cursor, "needPro");
         // Empty queue gives an empty list, not null.
         _result = new ArrayList(_cursor.getCount());

         // Rows are appended in the order the cursor yields them, so the list keeps the ORDER BY
         // order from the query.
         while (_cursor.moveToNext()) {
            long _tmpId = _cursor.getLong(_cursorIndexOfId);
            String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
               _tmpUrl = null;
            } else {
               _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }

            String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
               _tmpTitle = null;
            } else {
               _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }

            String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
               _tmpAuthor = null;
            } else {
               _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }

            String _tmpThumb;
            if (_cursor.isNull(_cursorIndexOfThumb)) {
               _tmpThumb = null;
            } else {
               _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            }

            String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
               _tmpDuration = null;
            } else {
               _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }

            // The same single scratch String serves every converter-backed column in this row, as
            // in the active-list method.
            String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfType);
            }

            DownloadViewModel.Type _tmpType = this.__converters.stringToType(_tmp);
            Format _tmpFormat;
            if (_cursor.isNull(_cursorIndexOfFormat)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfFormat);
            }

            _tmpFormat = this.__converters.stringToFormat(_tmp);
            String _tmpContainer;
            if (_cursor.isNull(_cursorIndexOfContainer)) {
               _tmpContainer = null;
            } else {
               _tmpContainer = _cursor.getString(_cursorIndexOfContainer);
            }

            String _tmpDownloadSections;
            if (_cursor.isNull(_cursorIndexOfDownloadSections)) {
               _tmpDownloadSections = null;
            } else {
               _tmpDownloadSections = _cursor.getString(_cursorIndexOfDownloadSections);
            }

            ArrayList _tmpAllFormats;
            if (_cursor.isNull(_cursorIndexOfAllFormats)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfAllFormats);
            }

            _tmpAllFormats = this.__converters.stringToListOfFormats(_tmp);
            String _tmpDownloadPath;
            if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
               _tmpDownloadPath = null;
            } else {
               _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadPath);
            }

            String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
               _tmpWebsite = null;
            } else {
               _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }

            String _tmpDownloadSize;
            if (_cursor.isNull(_cursorIndexOfDownloadSize)) {
               _tmpDownloadSize = null;
            } else {
               _tmpDownloadSize = _cursor.getString(_cursorIndexOfDownloadSize);
            }

            String _tmpPlaylistTitle;
            if (_cursor.isNull(_cursorIndexOfPlaylistTitle)) {
               _tmpPlaylistTitle = null;
            } else {
               _tmpPlaylistTitle = _cursor.getString(_cursorIndexOfPlaylistTitle);
            }

            AudioPreferences _tmpAudioPreferences;
            if (_cursor.isNull(_cursorIndexOfAudioPreferences)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfAudioPreferences);
            }

            _tmpAudioPreferences = this.__converters.stringToAudioPreferences(_tmp);
            VideoPreferences _tmpVideoPreferences;
            if (_cursor.isNull(_cursorIndexOfVideoPreferences)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfVideoPreferences);
            }

            _tmpVideoPreferences = this.__converters.stringToVideoPreferences(_tmp);
            String _tmpExtraCommands;
            if (_cursor.isNull(_cursorIndexOfExtraCommands)) {
               _tmpExtraCommands = null;
            } else {
               _tmpExtraCommands = _cursor.getString(_cursorIndexOfExtraCommands);
            }

            String _tmpCustomFileNameTemplate;
            if (_cursor.isNull(_cursorIndexOfCustomFileNameTemplate)) {
               _tmpCustomFileNameTemplate = null;
            } else {
               _tmpCustomFileNameTemplate = _cursor.getString(_cursorIndexOfCustomFileNameTemplate);
            }

            boolean _tmpSaveThumb;
            // Non-zero means true here as well. A stored 0 is the only false value.
            if (_cursor.getInt(_cursorIndexOfSaveThumb) != 0) {
               _tmpSaveThumb = true;
            } else {
               _tmpSaveThumb = false;
            }

            String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
               _tmpStatus = null;
            } else {
               _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }

            // downloadStartTime is this query's sort key. resetScheduleTimeForItems sets it to 0,
            // which moves those rows ahead of any row with a positive time.
            long _tmpDownloadStartTime = _cursor.getLong(_cursorIndexOfDownloadStartTime);
            Long _tmpLogID;
            if (_cursor.isNull(_cursorIndexOfLogID)) {
               _tmpLogID = null;
            } else {
               _tmpLogID = _cursor.getLong(_cursorIndexOfLogID);
            }

            String _tmpPlaylistURL;
            if (_cursor.isNull(_cursorIndexOfPlaylistURL)) {
               _tmpPlaylistURL = null;
            } else {
               _tmpPlaylistURL = _cursor.getString(_cursorIndexOfPlaylistURL);
            }

            Integer _tmpPlaylistIndex;
            if (_cursor.isNull(_cursorIndexOfPlaylistIndex)) {
               _tmpPlaylistIndex = null;
            } else {
               _tmpPlaylistIndex = _cursor.getInt(_cursorIndexOfPlaylistIndex);
            }

            Integer _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
               _tmpProgress = null;
            } else {
               _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            }

            boolean _tmpNeedPro;
            if (_cursor.getInt(_cursorIndexOfNeedPro) != 0) {
               _tmpNeedPro = true;
            } else {
               _tmpNeedPro = false;
            }

            // Same positional constructor call as in the other read methods. Its argument order
            // must match theirs and the constructor's.
            DownloadItem _item = new DownloadItem(
               _tmpId,
               _tmpUrl,
               _tmpTitle,
               _tmpAuthor,
               _tmpThumb,
               _tmpDuration,
               _tmpType,
               _tmpFormat,
               _tmpContainer,
               _tmpDownloadSections,
               _tmpAllFormats,
               _tmpDownloadPath,
               _tmpWebsite,
               _tmpDownloadSize,
               _tmpPlaylistTitle,
               _tmpAudioPreferences,
               _tmpVideoPreferences,
               _tmpExtraCommands,
               _tmpCustomFileNameTemplate,
               _tmpSaveThumb,
               _tmpStatus,
               _tmpDownloadStartTime,
               _tmpLogID,
               _tmpPlaylistURL,
               _tmpPlaylistIndex,
               _tmpProgress,
               _tmpNeedPro
            );
            _result.add(_item);
         }
      } finally {
         // Frees the cursor and the pooled query even if building an item threw partway through
         // the rows.
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public DownloadItem getDownloadById(final long id) {
      // LIMIT 1 caps the result at one row. The id is bound as a long at placeholder 1, the only
      // placeholder declared.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM downloads WHERE id=? LIMIT 1", 1);
      _statement.bindLong(1, id);
      this.__db.assertNotSuspendingTransaction();
      // The same blocking read path as the list methods, reading at most one row.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false);

      DownloadItem _result;
      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
         int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
         int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
         int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
         int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
         int _cursorIndexOfContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "container");
         int _cursorIndexOfDownloadSections = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSections");
         int _cursorIndexOfAllFormats = CursorUtil.getColumnIndexOrThrow(_cursor, "allFormats");
         int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPath");
         int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
         int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
         int _cursorIndexOfPlaylistTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistTitle");
         int _cursorIndexOfAudioPreferences = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPreferences");
         int _cursorIndexOfVideoPreferences = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPreferences");
         int _cursorIndexOfExtraCommands = CursorUtil.getColumnIndexOrThrow(_cursor, "extraCommands");
         int _cursorIndexOfCustomFileNameTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "customFileNameTemplate");
         int _cursorIndexOfSaveThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "SaveThumb");
         int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
         int _cursorIndexOfDownloadStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStartTime");
         int _cursorIndexOfLogID = CursorUtil.getColumnIndexOrThrow(_cursor, "logID");
         int _cursorIndexOfPlaylistURL = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistURL");
         int _cursorIndexOfPlaylistIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistIndex");
         int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
         int _cursorIndexOfNeedPro = CursorUtil.getColumnIndexOrThrow(_cursor, "needPro");
         // moveToFirst returns false on an empty result, which leads to the else branch. Asking
         // for id 42 when no row has it therefore returns null instead of throwing.
         if (_cursor.moveToFirst()) {
            long _tmpId = _cursor.getLong(_cursorIndexOfId);
            String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
               _tmpUrl = null;
            } else {
               _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }

            String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
               _tmpTitle = null;
            } else {
               _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }

            String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
               _tmpAuthor = null;
            } else {
               _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }

            String _tmpThumb;
            if (_cursor.isNull(_cursorIndexOfThumb)) {
               _tmpThumb = null;
            } else {
               _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            }

            String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
               _tmpDuration = null;
            } else {
               _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }

            String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfType);
            }

            // Type conversion happens per call here. A bad stored value surfaces from this
            // converter, and the finally block still frees the cursor.
            DownloadViewModel.Type _tmpType = this.__converters.stringToType(_tmp);
            Format _tmpFormat;
            if (_cursor.isNull(_cursorIndexOfFormat)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfFormat);
            }

            _tmpFormat = this.__converters.stringToFormat(_tmp);
            String _tmpContainer;
            if (_cursor.isNull(_cursorIndexOfContainer)) {
               _tmpContainer = null;
            } else {
               _tmpContainer = _cursor.getString(_cursorIndexOfContainer);
            }

            String _tmpDownloadSections;
            if (_cursor.isNull(_cursorIndexOfDownloadSections)) {
               _tmpDownloadSections = null;
            } else {
               _tmpDownloadSections = _cursor.getString(_cursorIndexOfDownloadSections);
            }

            ArrayList _tmpAllFormats;
            if (_cursor.isNull(_cursorIndexOfAllFormats)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfAllFormats);
            }

            _tmpAllFormats = this.__converters.stringToListOfFormats(_tmp);
            String _tmpDownloadPath;
            if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
               _tmpDownloadPath = null;
            } else {
               _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadPath);
            }

            String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
               _tmpWebsite = null;
            } else {
               _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }

            String _tmpDownloadSize;
            if (_cursor.isNull(_cursorIndexOfDownloadSize)) {
               _tmpDownloadSize = null;
            } else {
               _tmpDownloadSize = _cursor.getString(_cursorIndexOfDownloadSize);
            }

            String _tmpPlaylistTitle;
            if (_cursor.isNull(_cursorIndexOfPlaylistTitle)) {
               _tmpPlaylistTitle = null;
            } else {
               _tmpPlaylistTitle = _cursor.getString(_cursorIndexOfPlaylistTitle);
            }

            AudioPreferences _tmpAudioPreferences;
            if (_cursor.isNull(_cursorIndexOfAudioPreferences)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfAudioPreferences);
            }

            _tmpAudioPreferences = this.__converters.stringToAudioPreferences(_tmp);
            VideoPreferences _tmpVideoPreferences;
            if (_cursor.isNull(_cursorIndexOfVideoPreferences)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfVideoPreferences);
            }

            _tmpVideoPreferences = this.__converters.stringToVideoPreferences(_tmp);
            String _tmpExtraCommands;
            if (_cursor.isNull(_cursorIndexOfExtraCommands)) {
               _tmpExtraCommands = null;
            } else {
               _tmpExtraCommands = _cursor.getString(_cursorIndexOfExtraCommands);
            }

            String _tmpCustomFileNameTemplate;
            if (_cursor.isNull(_cursorIndexOfCustomFileNameTemplate)) {
               _tmpCustomFileNameTemplate = null;
            } else {
               _tmpCustomFileNameTemplate = _cursor.getString(_cursorIndexOfCustomFileNameTemplate);
            }

            boolean _tmpSaveThumb;
            if (_cursor.getInt(_cursorIndexOfSaveThumb) != 0) {
               _tmpSaveThumb = true;
            } else {
               _tmpSaveThumb = false;
            }

            String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
               _tmpStatus = null;
            } else {
               _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }

            long _tmpDownloadStartTime = _cursor.getLong(_cursorIndexOfDownloadStartTime);
            Long _tmpLogID;
            if (_cursor.isNull(_cursorIndexOfLogID)) {
               _tmpLogID = null;
            } else {
               _tmpLogID = _cursor.getLong(_cursorIndexOfLogID);
            }

            String _tmpPlaylistURL;
            if (_cursor.isNull(_cursorIndexOfPlaylistURL)) {
               _tmpPlaylistURL = null;
            } else {
               _tmpPlaylistURL = _cursor.getString(_cursorIndexOfPlaylistURL);
            }

            Integer _tmpPlaylistIndex;
            if (_cursor.isNull(_cursorIndexOfPlaylistIndex)) {
               _tmpPlaylistIndex = null;
            } else {
               _tmpPlaylistIndex = _cursor.getInt(_cursorIndexOfPlaylistIndex);
            }

            Integer _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
               _tmpProgress = null;
            } else {
               _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            }

            boolean _tmpNeedPro;
            if (_cursor.getInt(_cursorIndexOfNeedPro) != 0) {
               _tmpNeedPro = true;
            } else {
               _tmpNeedPro = false;
            }

            DownloadItem _item = new DownloadItem(
               _tmpId,
               _tmpUrl,
               _tmpTitle,
               _tmpAuthor,
               _tmpThumb,
               _tmpDuration,
               _tmpType,
               _tmpFormat,
               _tmpContainer,
               _tmpDownloadSections,
               _tmpAllFormats,
               _tmpDownloadPath,
               _tmpWebsite,
               _tmpDownloadSize,
               _tmpPlaylistTitle,
               _tmpAudioPreferences,
               _tmpVideoPreferences,
               _tmpExtraCommands,
               _tmpCustomFileNameTemplate,
               _tmpSaveThumb,
               _tmpStatus,
               _tmpDownloadStartTime,
               _tmpLogID,
               _tmpPlaylistURL,
               _tmpPlaylistIndex,
               _tmpProgress,
               _tmpNeedPro
            );
            // The single matching row becomes the result. Any further rows could not appear
            // because of LIMIT 1.
            _result = _item;
         } else {
            _result = null;
         }
      } finally {
         // Released in finally, like the list methods, whether a row was found or not.
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   /**
    * Sets downloadStartTime to 0 for every id in the list with one UPDATE statement.
    */
   @Override
   public void resetScheduleTimeForItems(final List list) {
      this.__db.assertNotSuspendingTransaction();
      // The SQL is compiled on each call because the number of placeholders depends on the list
      // size. That is why this cannot be one of the pooled DownloadStatement fields.
      StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("UPDATE downloads SET downloadStartTime=0 where id in (");
      // For 3 ids this appends ?,?,? and gives where id in (?,?,?). For an empty list no
      // placeholders are appended and nothing is bound.
      StringUtil.appendPlaceholders(_stringBuilder, list.size());
      SupportSQLiteStatement _stmt = this.__db.compileStatement(_stringBuilder.append(")").toString());
      // SQL placeholders are 1-based
      int _argIndex = 1;
      // The raw List is cast to List<Long>, and each element is unboxed for bindLong. A null
      // element throws NullPointerException and a non-Long element throws ClassCastException, both
      // before the transaction begins.
      for (Long _item : (List<Long>) list) {
         _stmt.bindLong(_argIndex, _item);
         _argIndex++;
      }

      // The update runs in its own transaction. setTransactionSuccessful marks it for commit, and
      // endTransaction in finally commits it or, if executeUpdateDelete threw, rolls it back.
      this.__db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public void updateDownloadID(final long id, final long newId) {
      // Blocking write, so it carries the same suspending-transaction check as the reads.
      this.__db.assertNotSuspendingTransaction();
      SharedSQLiteStatement _sharedStatement = this.__preparedStmtOfUpdateDownloadID;
      // acquire hands out the shared compiled statement, or a fresh one if that statement is
      // already in use. Either way it must be handed back with release.
      SupportSQLiteStatement _stmt = _sharedStatement.acquire();
      // newId goes to placeholder 1 and the current id to placeholder 2, so the statement's first
      // placeholder takes the new value and the second selects the row. Calling
      // updateDownloadID(5, 9) binds 9 first and 5 second.
      _stmt.bindLong(1, newId);
      _stmt.bindLong(2, id);
      this.__db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         // release comes after endTransaction and inside finally, so the statement goes back to
         // its owner even when the update throws.
         _sharedStatement.release(_stmt);
      }
   }
   @Override
   public void pauseActiveAndQueued() {
      // Binds QueuedPaused, Active and Queued to placeholders 1, 2 and 3 in that order. The
      // statement behind this field must declare its placeholders in the same order.
      runStatement(this.__preparedStmtOfPauseActiveAndQueued, DownloadRepository.Status.QueuedPaused,
            DownloadRepository.Status.Active, DownloadRepository.Status.Queued);
   }

   @Override
   public void unPauseActiveAndQueued() {
      // Binds Queued to placeholder 1 and QueuedPaused to placeholder 2, the reverse of the first
      // two names bound by pauseActiveAndQueued.
      runStatement(this.__preparedStmtOfUnPauseActiveAndQueued, DownloadRepository.Status.Queued,
            DownloadRepository.Status.QueuedPaused);
   }

   @Override
   public void cancelActiveQueued() {
      // Binds four names: Cancelled at index 1, then Active, Queued and QueuedPaused at indexes 2
      // to 4.
      runStatement(this.__preparedStmtOfCancelActiveQueued, DownloadRepository.Status.Cancelled,
            DownloadRepository.Status.Active, DownloadRepository.Status.Queued,
            DownloadRepository.Status.QueuedPaused);
   }

   @Override
   public void deleteCancelled() {
      // Binds the single name Cancelled at index 1.
      runStatement(this.__preparedStmtOfDeleteCancelled, DownloadRepository.Status.Cancelled);
   }

   @Override
   public void deleteErrored() {
      // Binds the single name Error at index 1.
      runStatement(this.__preparedStmtOfDeleteErrored, DownloadRepository.Status.Error);
   }

   @Override
   public void deleteSaved() {
      // Binds the single name Saved at index 1.
      runStatement(this.__preparedStmtOfDeleteSaved, DownloadRepository.Status.Saved);
   }

   @Override
   public void removeAllLogID() {
      // With no extra arguments, only the varargs overload applies, so it receives an empty array
      // and nothing is bound before the statement runs.
      runStatement(this.__preparedStmtOfRemoveAllLogID);
   }

   @Override
   public void delete(final long id) {
      // A long argument selects the runStatement overload that takes a long, so the id is bound
      // with bindLong at index 1.
      runStatement(this.__preparedStmtOfDelete, id);
   }

   @Override
   public void removeLogID(final long logID) {
      // Takes the same long overload as delete, binding logID at index 1 of the statement built
      // for this field.
      runStatement(this.__preparedStmtOfRemoveLogID, logID);
   }

   /**
    * Runs one shared statement in a transaction, binding the status names in order from index 1.
    */
   private void runStatement(final SharedSQLiteStatement _sharedStatement, final DownloadRepository.Status... statuses) {
      // Each caller's write goes through this check, so none of the status methods may be called
      // from within a suspending transaction's context.
      this.__db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = _sharedStatement.acquire();
      // Binding starts at index 1, and each status is bound as its toString text. With zero
      // statuses the loop does not run and the statement executes with nothing bound.
      int _argIndex = 1;
      for (DownloadRepository.Status _status : statuses) {
         _stmt.bindString(_argIndex, _status.toString());
         _argIndex++;
      }
      // Execution and release are handed to executeShared, which owns the statement from here on.
      executeShared(_sharedStatement, _stmt);
   }

   /**
    * Runs one shared statement in a transaction, binding the id at index 1.
    */
   private void runStatement(final SharedSQLiteStatement _sharedStatement, final long id) {
      this.__db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = _sharedStatement.acquire();
      // Only index 1 is bound, so the statement used with this overload is expected to take
      // exactly one long.
      _stmt.bindLong(1, id);
      executeShared(_sharedStatement, _stmt);
   }

   /**
    * Shared tail of both runStatement overloads. The caller has already acquired and bound _stmt,
    * and this method is responsible for running it and releasing it.
    */
   private void executeShared(final SharedSQLiteStatement _sharedStatement, final SupportSQLiteStatement _stmt) {
      this.__db.beginTransaction();
      try {
         // The count of changed rows returned by executeUpdateDelete is discarded, so callers get
         // no signal of whether any row matched.
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         // endTransaction runs before release, and both sit in finally. A failed execution is
         // rolled back and still returns the statement to its shared owner for the next call.
         _sharedStatement.release(_stmt);
      }
   }
}
