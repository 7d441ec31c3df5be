package com.google.android.gms.flags.impl;

import android.content.Context;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.google.android.gms.internal.measurement.zzk;
import com.google.android.gms.measurement.internal.zzgp;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Callable that picks its work from $r8$classId around one target. Id 0 opens a preferences file.
 * Id 1 trims a DiskLruCache. Any other id builds a zzk from the target. (The app's Room deleteAll
 * callables, once ids 2 to 8 here, are com.ixriro.iflydown.database.dao.DaoStatementCallable.)
 */
public final class zze implements Callable {
  public final int $r8$classId;
  public final Object zza;

  public zze(Object o, int i) {
    this.$r8$classId = i;
    this.zza = o;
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
      default:
        zzgp holder = (zzgp)this.zza;
        return new zzk(holder.zzb_3);
    }
  }
}
