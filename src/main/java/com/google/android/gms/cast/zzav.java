/*
 * Pairs two zzat values as one parcelable value. writeToParcel nests them under field numbers 2
 * and 3, between the same opening and closing calls that zzat uses, and equals compares each field
 * through CastUtils.zze.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.view.ViewKt;

import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

/**
 * Parcelable pair of {@link zzat} values.
 */
public final class zzav extends AbstractSafeParcelable {
   public static final Parcelable.Creator<zzav> CREATOR = new zzb(2);

   public final zzat zza;
   public final zzat zzb;

   public zzav(zzat first, zzat second) {
      this.zza = first;
      this.zzb = second;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof zzav)) {
         return false;
      } else {
         zzav other = (zzav)obj;
         return CastUtils.zze(this.zza, other.zza)
            && CastUtils.zze(this.zzb, other.zzb);
      }
   }

   @Override
   public final int hashCode() {
      // A null field adds 0 to Arrays.hashCode, and a non-null one uses zzat.hashCode.
      return Arrays.hashCode(new Object[]{this.zza, this.zzb});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int i) {
      int zza = ViewKt.zza(parcel, 20293);
      // The flags in i pass through unchanged, so each nested zzat is written with its container's
      // flags.
      ViewKt.writeParcelable(parcel, 2, this.zza, i);
      ViewKt.writeParcelable(parcel, 3, this.zzb, i);
      ViewKt.zzb(parcel, zza);
   }
}
