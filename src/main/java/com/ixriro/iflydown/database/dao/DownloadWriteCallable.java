package com.ixriro.iflydown.database.dao;

import com.ixriro.iflydown.database.models.DownloadItem;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Write task for one DownloadItem, run by CoroutinesRoom.execute: classId 0 inserts it and
 * returns the new row id, and any other value upserts it and returns Unit.
 */
public final class DownloadWriteCallable implements Callable<Object> {
   public final int classId;
   public final DownloadDao_Impl this$0;
   public final DownloadItem item;

   public DownloadWriteCallable(DownloadDao_Impl this$0, DownloadItem item, int classId) {
      this.classId = classId;
      this.this$0 = this$0;
      this.item = item;
   }

   @Override
   public Object call() {
      this$0.__db.beginTransaction();
      try {
         final Object _result;
         switch (classId) {
            case 0:
               _result = this$0.__insertionAdapterOfDownloadItem.insertAndReturnId(item);
               break;
            default:
               this$0.__upsertionAdapterOfDownloadItem.upsert(item);
               _result = Unit.INSTANCE;
         }
         this$0.__db.setTransactionSuccessful();
         return _result;
      } finally {
         this$0.__db.endTransaction();
      }
   }
}
