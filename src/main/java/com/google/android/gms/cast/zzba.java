/*
 * Sends a request with namespace and data to the connected remote service and ties its outcome to
 * a TaskCompletionSource held by the given zzbt. The constructor decides which request accept
 * sends. The three-argument form registers the source in the zzbt's zzd map under a fresh ID from
 * zzm. The four-argument form stores the source in the zzbt's zzb field under its zzn lock. Both
 * forms require zzz to equal 2 before anything is written.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.tracing.Trace;

import com.google.android.gms.cast.internal.zzag;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.internal.cast.zzc;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;

public final class zzba implements RemoteCall {
   /**
    * Set to 0 by the three-argument constructor and 1 by the four-argument one, and accept
    * switches on it.
    */
   public final int $r8$classId;
   public final zzbt zza;
   public final String zzc_2;
   public final String zzb;

   public zzba(zzbt controller, String namespace, String data) {
      this.$r8$classId = 0;
      this.zza = controller;
      this.zzb = namespace;
      this.zzc_2 = data;
   }

   @Override
   public final void accept(GmsClient client, Object result) throws RemoteException {
      int state = this.$r8$classId;
      boolean isConnected = true;
      boolean connected = true;
      switch (state) {
         case 0:
            zzx castClient = (zzx)client;
            TaskCompletionSource source = (TaskCompletionSource)result;
            HashMap pending = this.zza.zzd;
            // The ID is taken before the connection check, so a refused call still uses one. If
            // zzm holds 4, this call sends and registers 5.
            long requestId = this.zza.zzm.incrementAndGet();
            state = this.zza.zzz;
            if (state != 2) {
               connected = false;
            }

            Trace.checkState(connected, "Not connected to device");

            try {
               // The entry is registered before the send, so it already exists once the request
               // leaves. A failed send removes it and fails the task instead.
               pending.put(requestId, source);
               zzag service = (zzag)castClient.getService();
               Parcel parcel = service.zza_4();
               parcel.writeString(this.zzb);
               parcel.writeString(this.zzc_2);
               parcel.writeLong(requestId);
               service.zzd(parcel, 9);
               return;
            } catch (RemoteException e) {
               pending.remove(requestId);
               source.setException(e);
               return;
            }
         default:
            zzx gmsClient = (zzx)client;
            TaskCompletionSource resultSource = (TaskCompletionSource)result;
            state = this.zza.zzz;
            if (state != 2) {
               isConnected = false;
            }

            Trace.checkState(isConnected, "Not connected to device");
            zzag remoteService = (zzag)gmsClient.getService();
            Parcel request = remoteService.zza_4();
            request.writeString(this.zzb);
            request.writeString(this.zzc_2);
            zzc.zzc(request, null);
            // The send happens before the source is stored and outside the lock, so if it throws,
            // the previously stored source stays in place.
            remoteService.zzd(request, 14);
            Object lock = this.zza.zzn;
            synchronized(lock) {
               // A pending source is replaced; the previous one is notified first
               if (this.zza.zzb != null) {
                  this.zza.zzU(2477);
               }

               this.zza.zzb = resultSource;
            }
      }
   }

   public zzba(zzbt controller, String namespace, String data, int kind) {
      this.$r8$classId = 1;
      this.zza = controller;
      this.zzb = namespace;
      this.zzc_2 = data;
   }
}
