package com.google.android.gms.flags.impl;

import android.content.Context;

import androidx.appcompat.widget.TooltipPopup;
import androidx.paging.HintHandler$State;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.ixriro.iflydown.database.dao.AccountDao_Impl;
import com.ixriro.iflydown.database.dao.LogDao_Impl;
import com.ixriro.iflydown.database.dao.ResultDao_Impl;
import com.ixriro.iflydown.database.dao.TerminalDao_Impl;
import com.google.android.gms.cast.zzaz;
import com.google.android.gms.internal.measurement.zzk;
import com.google.android.gms.measurement.internal.zzgp;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Callable that picks its work from $r8$classId around one target. Id 0 opens a preferences file.
 * Id 1 trims a DiskLruCache. Ids 2 to 8 run a shared Room statement. Any other id builds a zzk
 * from the target.
 */
public final class zze implements Callable {
  public final int $r8$classId;
  public final Object zza;

  public zze(Object o, int i) {
    this.$r8$classId = i;
    this.zza = o;
  }

  /**
   * setTransactionSuccessful is the last step in each try, so if the update throws, the
   * transaction ends without being marked successful and is rolled back.
   */
  public final Unit call_2() {
    Unit unit = Unit.INSTANCE;
    int i = this.$r8$classId;
    Object target = this.zza;
    switch (i) {
      case 2: {
        AccountDao_Impl impl = (AccountDao_Impl)target;
        // The statement is acquired before the transaction begins. It is released in finally after
        // the transaction ends, so it is returned to its holder on every path, including failure.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement)impl.__preparedStmtOfDeleteAll)
                                               .acquire();
        ((RoomDatabase)impl.__db).beginTransaction();
        try {
          statement.executeUpdateDelete();
          ((RoomDatabase)((AccountDao_Impl)target).__db).setTransactionSuccessful();
        } finally {
          ((RoomDatabase)impl.__db).internalEndTransaction();
          ((SharedSQLiteStatement)impl.__preparedStmtOfDeleteAll).release(statement);
        }
        return unit;
      }
      case 3: {
        TooltipPopup popup = (TooltipPopup)target;
        SupportSQLiteStatement statement = ((SharedSQLiteStatement)popup.mTmpDisplayFrame).acquire();
        ((RoomDatabase)popup.mContext).beginTransaction();
        try {
          statement.executeUpdateDelete();
          ((RoomDatabase)((TooltipPopup)target).mContext).setTransactionSuccessful();
        } finally {
          ((RoomDatabase)popup.mContext).internalEndTransaction();
          ((SharedSQLiteStatement)popup.mTmpDisplayFrame).release(statement);
        }
        return unit;
      }
      case 4: {
        HintHandler$State state = (HintHandler$State)target;
        SupportSQLiteStatement statement = ((SharedSQLiteStatement)state.lock).acquire();
        ((RoomDatabase)state.prepend).beginTransaction();
        try {
          statement.executeUpdateDelete();
          ((RoomDatabase)((HintHandler$State)target).prepend).setTransactionSuccessful();
        } finally {
          ((RoomDatabase)state.prepend).internalEndTransaction();
          ((SharedSQLiteStatement)state.lock).release(statement);
        }
        return unit;
      }
      // Same pattern, with the database and statement read into locals once.
      case 5: {
        LogDao_Impl impl = (LogDao_Impl)target;
        SharedSQLiteStatement statement = impl.__preparedStmtOfDeleteAll;
        SharedSQLiteStatement statement1 = impl.__preparedStmtOfDeleteAll;
        SupportSQLiteStatement statement2 = statement.acquire();
        RoomDatabase database = impl.__db;
        database.beginTransaction();
        try {
          statement2.executeUpdateDelete();
          ((LogDao_Impl)target).__db.setTransactionSuccessful();
        } finally {
          database.internalEndTransaction();
          statement1.release(statement2);
        }
        return unit;
      }
      case 6: {
        ResultDao_Impl impl = (ResultDao_Impl)target;
        SharedSQLiteStatement statement = impl.__preparedStmtOfDeleteAll;
        SharedSQLiteStatement statement1 = impl.__preparedStmtOfDeleteAll;
        SupportSQLiteStatement statement2 = statement.acquire();
        RoomDatabase database = impl.__db;
        database.beginTransaction();
        try {
          statement2.executeUpdateDelete();
          ((ResultDao_Impl)target).__db.setTransactionSuccessful();
        } finally {
          database.internalEndTransaction();
          statement1.release(statement2);
        }
        return unit;
      }
      case 7: {
        TerminalDao_Impl impl = (TerminalDao_Impl)target;
        SharedSQLiteStatement statement = impl.__preparedStmtOfUpdateTerminalLog;
        SharedSQLiteStatement statement1 = impl.__preparedStmtOfUpdateTerminalLog;
        SupportSQLiteStatement statement2 = statement.acquire();
        RoomDatabase database = impl.__db;
        database.beginTransaction();
        try {
          statement2.executeUpdateDelete();
          ((TerminalDao_Impl)target).__db.setTransactionSuccessful();
        } finally {
          database.internalEndTransaction();
          statement1.release(statement2);
        }
        return unit;
      }
      // Reached for id 8 as well as for any id not matched above.
      default: {
        zzaz owner = (zzaz)target;
        SupportSQLiteStatement statement = ((SharedSQLiteStatement)owner.zzc_2).acquire();
        ((RoomDatabase)owner.zza).beginTransaction();
        try {
          statement.executeUpdateDelete();
          ((RoomDatabase)((zzaz)target).zza).setTransactionSuccessful();
        } finally {
          ((RoomDatabase)owner.zza).internalEndTransaction();
          ((SharedSQLiteStatement)owner.zzc_2).release(statement);
        }
        return unit;
      }
    }
  }

  @Override
  public final Object call() throws IOException {
    switch (this.$r8$classId) {
      case 0:
        // Mode 0 is Context.MODE_PRIVATE.
        return ((Context) this.zza).getSharedPreferences("google_sdk_flags", 0);
      case 1:
        // Locks on the cache itself, so trimming and rebuilding the journal cannot interleave with
        // other code synchronized on the same cache.
        synchronized (((DiskLruCache)this.zza)) {
          Object cache = this.zza;
          // A null journal writer is taken to mean the cache is closed, and the task does nothing.
          if (((DiskLruCache)cache).journalWriter != null) {
            ((DiskLruCache)cache).trimToSize();
            if (((DiskLruCache)this.zza).journalRebuildRequired()) {
              ((DiskLruCache)this.zza).rebuildJournal();
              ((DiskLruCache)this.zza).redundantOpCount = 0;
            }
          }
          return null;
        }
      case 2:
        // Ids 2 to 8 all delegate to call_2 and return Unit.
        call_2();
        return Unit.INSTANCE;
      case 3:
        call_2();
        return Unit.INSTANCE;
      case 4:
        call_2();
        return Unit.INSTANCE;
      case 5:
        call_2();
        return Unit.INSTANCE;
      case 6:
        call_2();
        return Unit.INSTANCE;
      case 7:
        call_2();
        return Unit.INSTANCE;
      case 8:
        call_2();
        return Unit.INSTANCE;
      default:
        zzgp holder = (zzgp)this.zza;
        return new zzk(holder.zzb_3);
    }
  }
}
