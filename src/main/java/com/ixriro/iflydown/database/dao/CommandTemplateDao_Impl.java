/*
 * Implements the template DAO on a RoomDatabase: the constructor builds one insert, update or
 * delete helper per statement, and each interface method wraps the matching helper in a Callable.
 * Suspend methods hand that Callable to CoroutinesRoom.execute, with the transaction flag set for
 * writes, while the two Flow methods hand a QueryCallable to CoroutinesRoom.createFlow, which
 * reruns it when the named table changes. Small int codes choose which statement or row mapping a
 * shared helper class uses, so every code passed from the constructor or a method must match the
 * switch inside that helper.
 */
package com.ixriro.iflydown.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixriro.iflydown.database.models.CommandTemplate;
import com.ixriro.iflydown.database.models.TemplateShortcut;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the commandTemplates and templateShortcuts tables. The work runs in the nested
 * classes InsertionAdapter, DeleteStatement, WriteCallable, DeleteByIdCallable and QueryCallable,
 * which read the fields below.
 */
public final class CommandTemplateDao_Impl implements CommandTemplateDao {
   /**
    * The owning database; every helper and callable reaches it through this field for transactions
    * and queries.
    */
   public final RoomDatabase __db;
   public final InsertionAdapter __insertionAdapterOfCommandTemplate;
   public final InsertionAdapter __insertionAdapterOfTemplateShortcut;
   /**
    * Typed to CommandTemplate; the update branch of WriteCallable calls its handle method.
    */
   public final EntityDeletionOrUpdateAdapter<CommandTemplate> __updateAdapterOfCommandTemplate;
   public final DeleteStatement __preparedStmtOfDeleteAll;
   public final DeleteStatement __preparedStmtOfDelete;
   /**
    * Used by the shortcut branch of DeleteByIdCallable, while __preparedStmtOfDelete serves its
    * template branch.
    */
   public final DeleteStatement __preparedStmtOfDeleteShortcut;

   public CommandTemplateDao_Impl(final RoomDatabase __db) {
      this.__db = __db;
      // Codes 0 and 1 choose the template and the shortcut statement in InsertionAdapter; swapping
      // them would cast each entity to the wrong class at bind time.
      this.__insertionAdapterOfCommandTemplate = new InsertionAdapter(__db, 0);
      this.__insertionAdapterOfTemplateShortcut = new InsertionAdapter(__db, 1);
      // The update reuses the template insert binder, so its SET column order must stay identical
      // to the insert column list.
      this.__updateAdapterOfCommandTemplate = new EntityDeletionOrUpdateAdapter<CommandTemplate>(__db) {
         @Override
         protected String createQuery() {
            return "UPDATE OR ABORT `commandTemplates` SET `id` = ?,`title` = ?,`content` = ?,`useAsExtraCommand` = ?,`useAsExtraCommandAudio` = ?,`useAsExtraCommandVideo` = ? WHERE `id` = ?";
         }

         @Override
         protected void bind(final SupportSQLiteStatement stmt, final CommandTemplate entity) {
            // The first six indices are bound as for an insert; the id again goes to the WHERE.
            __insertionAdapterOfCommandTemplate.bind(stmt, entity);
            stmt.bindLong(7, entity.getId());
         }
      };
      // Each SharedSQLiteStatement compiles its SQL once and hands the same statement out through
      // acquire and release, so one instance per query is kept for the DAO's lifetime.
      this.__preparedStmtOfDeleteAll = new DeleteStatement(__db, 0);
      this.__preparedStmtOfDelete = new DeleteStatement(__db, 1);
      this.__preparedStmtOfDeleteShortcut = new DeleteStatement(__db, 2);
   }

   @Override
   public Flow<List<CommandTemplate>> getAllTemplatesFlow() {
      // acquire takes a query object from Room's shared pool; the zero says it has no bind
      // arguments.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM commandTemplates ORDER BY id DESC", 0);
      // false means the query runs outside a transaction; the array names the table whose
      // invalidation makes the flow query again and emit a new list.
      return CoroutinesRoom.createFlow(__db, false, new String[]{"commandTemplates"}, new QueryCallable(this, _statement, 0));
   }

   @Override
   public Flow<List<TemplateShortcut>> getAllShortcutsFlow() {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM templateShortcuts ORDER BY id DESC", 0);
      // Same pattern as the template flow, watching templateShortcuts, with code 1 mapping rows to
      // TemplateShortcut.
      return CoroutinesRoom.createFlow(__db, false, new String[]{"templateShortcuts"}, new QueryCallable(this, _statement, 1));
   }

   @Override
   public Object getTotalNumber(final Continuation<? super Integer> $completion) {
      // COUNT over the primary key counts every row; for example, three templates give 3.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM commandTemplates", 0);
      // The cancellation signal lets a cancelled coroutine stop the running query; code 2 makes
      // the callable return the count as an Integer and release the query after that single read.
      return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new QueryCallable(this, _statement, 2), $completion);
   }

   @Override
   public Object insert(final CommandTemplate item, final Continuation<? super Unit> $completion) {
      // true runs the write as a transaction; code 0 makes WriteCallable insert.
      return CoroutinesRoom.execute(__db, true, new WriteCallable(this, item, 0), $completion);
   }

   @Override
   public Object update(final CommandTemplate item, final Continuation<? super Unit> $completion) {
      // Code 1 makes WriteCallable update by id, so a row with that id must already exist or
      // nothing changes.
      return CoroutinesRoom.execute(__db, true, new WriteCallable(this, item, 1), $completion);
   }

   @Override
   public void insertShortcut(final TemplateShortcut item) {
      // This method blocks the calling thread, and the assertion rejects a call made from inside a
      // suspending Room transaction.
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         __insertionAdapterOfTemplateShortcut.insert(item);
         // The commit is marked only after the insert returns; if it throws, endTransaction rolls
         // back the replace, which may already have deleted a conflicting row.
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public Object delete(final long id, final Continuation<? super Unit> $completion) {
      // Code 0 deletes from commandTemplates; a shortcut with the same id is untouched.
      return CoroutinesRoom.execute(__db, true, new DeleteByIdCallable(this, id, 0), $completion);
   }

   @Override
   public Object deleteShortcut(final long id, final Continuation<? super Unit> $completion) {
      // Code 1 deletes from templateShortcuts only.
      return CoroutinesRoom.execute(__db, true, new DeleteByIdCallable(this, id, 1), $completion);
   }

   @Override
   public Object deleteAll(final Continuation<? super Unit> $completion) {
      // The clear runs with the transaction flag set, like the other writes.
      return CoroutinesRoom.execute(__db, true, new DaoStatementCallable(this, 3), $completion);
   }

   /**
    * Insert adapter for two entities: classId 0 binds a CommandTemplate, and any other value binds a
    * TemplateShortcut.
    */
   public static final class InsertionAdapter extends EntityInsertionAdapter {
      /**
       * Fixed at construction; it picks both the SQL and the binding, so the two switches must
       * agree.
       */
      public final int classId;

      public InsertionAdapter(RoomDatabase __db, int classId) {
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
               // Null strings are bound as SQL NULL because bindString does not accept null.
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
               // An id of 0 becomes NULL through nullif, so SQLite assigns a new id; any other id
               // targets that row and may replace it.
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

   /**
    * Shared delete statements: classId 0 clears commandTemplates, 1 deletes one template by id, and
    * any other value deletes one shortcut by id.
    */
   public static final class DeleteStatement extends SharedSQLiteStatement {
      /**
       * Fixed per instance; it picks only the SQL, since the caller binds the parameters.
       */
      public final int classId;

      public DeleteStatement(RoomDatabase __db, int classId) {
         super(__db);
         this.classId = classId;
      }

      @Override
      public String createQuery() {
         switch (classId) {
            case 0:
               return "DELETE FROM commandTemplates";
            case 1:
               // The single parameter is bound by DeleteByIdCallable before execution.
               return "DELETE FROM commandTemplates WHERE id=?";
            default:
               return "DELETE FROM templateShortcuts WHERE id=?";
         }
      }
   }

   /**
    * Write task for one CommandTemplate: classId 0 inserts it through the owner's insertion adapter,
    * and any other value updates it through the owner's update adapter.
    */
   public static final class WriteCallable implements Callable<Unit> {
      public final int classId;

      /**
       * The DAO whose adapters and database this task uses.
       */
      public final CommandTemplateDao_Impl owner;

      /**
       * The entity to write; it is fixed at construction, so each write builds a new callable.
       */
      public final CommandTemplate item;

      public WriteCallable(CommandTemplateDao_Impl owner, CommandTemplate item, int classId) {
         this.classId = classId;
         this.owner = owner;
         this.item = item;
      }

      @Override
      public Unit call() {
         switch (classId) {
            case 0: {
               owner.__db.beginTransaction();
               // The commit is marked only after the write returns. A thrown write leaves the transaction
               // unmarked when finally ends it.
               try {
                  // With INSERT OR IGNORE, a nonzero id that already exists is skipped without
                  // error, so this path never changes a stored template.
                  owner.__insertionAdapterOfCommandTemplate.insert(item);
                  owner.__db.setTransactionSuccessful();
                  return Unit.INSTANCE;
               } finally {
                  owner.__db.endTransaction();
               }
            }
            default:  {
               owner.__db.beginTransaction();
               try {
                  // handle returns the number of updated rows, which is dropped here, so an
                  // unknown id reports no failure.
                  owner.__updateAdapterOfCommandTemplate.handle(item);
                  owner.__db.setTransactionSuccessful();
                  return Unit.INSTANCE;
               } finally {
                  owner.__db.endTransaction();
               }
            }
         }
      }
   }

   /**
    * Deletes one row by id. classId 0 deletes a template with the owner's __preparedStmtOfDelete, and
    * any other value deletes a shortcut with its __preparedStmtOfDeleteShortcut.
    */
   public static final class DeleteByIdCallable implements Callable<Unit> {
      public final int classId;

      public final CommandTemplateDao_Impl owner;

      /**
       * Bound as the statement's only parameter; for example, 5 deletes the row whose id is 5, and
       * an id with no row deletes nothing.
       */
      public final long itemId;

      public DeleteByIdCallable(CommandTemplateDao_Impl owner, long itemId, int classId) {
         this.classId = classId;
         this.owner = owner;
         this.itemId = itemId;
      }

      @Override
      public Unit call() {
         switch (classId) {
            case 0: {
               // The statement is acquired before the transaction begins. It is released in finally even
               // when the delete throws, so the shared statement is always returned.
               final SupportSQLiteStatement _stmt = owner.__preparedStmtOfDelete.acquire();
               _stmt.bindLong(1, itemId);
               owner.__db.beginTransaction();
               try {
                  // The count of affected rows is not passed back to the caller.
                  _stmt.executeUpdateDelete();
                  owner.__db.setTransactionSuccessful();
                  return Unit.INSTANCE;
               } finally {
                  // endTransaction runs before release, so the statement goes back only after the
                  // delete is committed or rolled back.
                  owner.__db.endTransaction();
                  owner.__preparedStmtOfDelete.release(_stmt);
               }
            }
            default:  {
               // Same sequence as the template branch, on the shortcut statement.
               final SupportSQLiteStatement _stmt = owner.__preparedStmtOfDeleteShortcut.acquire();
               _stmt.bindLong(1, itemId);
               owner.__db.beginTransaction();
               try {
                  _stmt.executeUpdateDelete();
                  owner.__db.setTransactionSuccessful();
                  return Unit.INSTANCE;
               } finally {
                  owner.__db.endTransaction();
                  owner.__preparedStmtOfDeleteShortcut.release(_stmt);
               }
            }
         }
      }
   }

   /**
    * Read task over the owner's database. classId 0 maps rows to CommandTemplate and 1
    * to TemplateShortcut. Any other value returns the first column of the first row as an Integer.
    */
   public static final class QueryCallable implements Callable {
      /**
       * Codes 0 and 1 return a list and any other code returns an Integer, so each caller must
       * pass the code whose result type it expects.
       */
      public final int classId;

      /**
       * A pooled query; which code path releases it depends on classId, as finalize describes.
       */
      public final RoomSQLiteQuery statement;

      public final CommandTemplateDao_Impl owner;

      public QueryCallable(CommandTemplateDao_Impl owner, RoomSQLiteQuery statement, int classId) {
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
                  // moveToNext starts before the first row, so the loop visits every row once and
                  // stops after the last.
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
                     // The constructor arguments follow the order id, title, content, then the
                     // three flags, so this call must change with CommandTemplate's fields.
                     _item = new CommandTemplate(_tmpId,_tmpTitle,_tmpContent,_tmpUseAsExtraCommand,_tmpUseAsExtraCommandAudio,_tmpUseAsExtraCommandVideo);
                     _result.add(_item);
                  }
                  return _result;
               } finally {
                  // Closing in finally frees the cursor even when a column lookup throws for a
                  // missing column.
                  _cursor.close();
               }
            }
            case 1:  {
               // Shortcut rows have only id and content, so this branch maps two columns and keeps
               // the query's descending id order.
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
}
