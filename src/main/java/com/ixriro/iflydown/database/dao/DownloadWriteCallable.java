/*
 * Performs one DownloadItem write inside its own database transaction. The result is returned as
 * an Object, so insert and upsert can share one callable type.
 */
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
   public final DownloadDao_Impl daoImpl;
   public final DownloadItem item;

   public DownloadWriteCallable(DownloadDao_Impl daoImpl, DownloadItem item, int classId) {
      this.classId = classId;
      this.daoImpl = daoImpl;
      this.item = item;
   }

   @Override
   public Object call() {
      daoImpl.__db.beginTransaction();
      try {
         final Object _result;
         switch (classId) {
            case 0:
               // insertAndReturnId gives the new row id, boxed as the Object result.
               _result = daoImpl.__insertionAdapterOfDownloadItem.insertAndReturnId(item);
               break;
            default:
               daoImpl.__upsertionAdapterOfDownloadItem.upsert(item);
               _result = Unit.INSTANCE;
         }
         // Reached only when the adapter returns normally; if it throws, endTransaction in finally
         // rolls the write back and the exception goes to the caller.
         daoImpl.__db.setTransactionSuccessful();
         return _result;
      } finally {
         daoImpl.__db.endTransaction();
      }
   }
}
