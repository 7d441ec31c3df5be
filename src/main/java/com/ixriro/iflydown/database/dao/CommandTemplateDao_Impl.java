package com.ixriro.iflydown.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixriro.iflydown.database.models.CommandTemplate;
import com.ixriro.iflydown.database.models.TemplateShortcut;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the commandTemplates and templateShortcuts tables. The work runs in the helper
 * classes CommandTemplateDao_Impl$1, $4, $7, $11 and $13, which read the fields below.
 */
public final class CommandTemplateDao_Impl implements CommandTemplateDao {
   public final RoomDatabase __db;
   public final CommandTemplateDao_Impl$1 __insertionAdapterOfCommandTemplate;
   public final CommandTemplateDao_Impl$1 __insertionAdapterOfTemplateShortcut;
   public final EntityDeletionOrUpdateAdapter<CommandTemplate> __updateAdapterOfCommandTemplate;
   public final CommandTemplateDao_Impl$4 __preparedStmtOfDeleteAll;
   public final CommandTemplateDao_Impl$4 __preparedStmtOfDelete;
   public final CommandTemplateDao_Impl$4 __preparedStmtOfDeleteShortcut;

   public CommandTemplateDao_Impl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfCommandTemplate = new CommandTemplateDao_Impl$1(__db, 0);
      this.__insertionAdapterOfTemplateShortcut = new CommandTemplateDao_Impl$1(__db, 1);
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
      this.__preparedStmtOfDeleteAll = new CommandTemplateDao_Impl$4(__db, 0);
      this.__preparedStmtOfDelete = new CommandTemplateDao_Impl$4(__db, 1);
      this.__preparedStmtOfDeleteShortcut = new CommandTemplateDao_Impl$4(__db, 2);
   }

   @Override
   public Flow<List<CommandTemplate>> getAllTemplatesFlow() {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM commandTemplates ORDER BY id DESC", 0);
      return CoroutinesRoom.createFlow(__db, false, new String[]{"commandTemplates"}, new CommandTemplateDao_Impl$13(this, _statement, 0));
   }

   @Override
   public Flow<List<TemplateShortcut>> getAllShortcutsFlow() {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM templateShortcuts ORDER BY id DESC", 0);
      return CoroutinesRoom.createFlow(__db, false, new String[]{"templateShortcuts"}, new CommandTemplateDao_Impl$13(this, _statement, 1));
   }

   @Override
   public Object getTotalNumber(final Continuation<? super Integer> $completion) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM commandTemplates", 0);
      return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new CommandTemplateDao_Impl$13(this, _statement, 2), $completion);
   }

   @Override
   public Object insert(final CommandTemplate item, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(__db, true, new CommandTemplateDao_Impl$7(this, item, 0), $completion);
   }

   @Override
   public Object update(final CommandTemplate item, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(__db, true, new CommandTemplateDao_Impl$7(this, item, 1), $completion);
   }

   @Override
   public void insertShortcut(final TemplateShortcut item) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         __insertionAdapterOfTemplateShortcut.insert(item);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public Object delete(final long id, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(__db, true, new CommandTemplateDao_Impl$11(this, id, 0), $completion);
   }

   @Override
   public Object deleteShortcut(final long id, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(__db, true, new CommandTemplateDao_Impl$11(this, id, 1), $completion);
   }

   @Override
   public Object deleteAll(final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(__db, true, new DaoStatementCallable(this, 3), $completion);
   }
}
