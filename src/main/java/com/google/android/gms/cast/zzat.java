/*
 * Holds three floats as an immutable value that can be compared, hashed and written to a Parcel,
 * with CREATOR building instances back from one. writeToParcel writes the fields in declaration
 * order, each behind its own int header.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.view.ViewKt;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

/**
 * Parcelable value holding three float components.
 */
public final class zzat extends AbstractSafeParcelable {
   public static final Parcelable.Creator<zzat> CREATOR = new zzb(1);

   public final float zza;

   public final float zzb;

   public final float zzc;

   public zzat(float first, float second, float third) {
      this.zza = first;
      this.zzb = second;
      this.zzc = third;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof zzat)) {
         return false;
      } else {
         zzat other = (zzat)obj;
         return this.zza == other.zza && this.zzb == other.zzb && this.zzc == other.zzc;
      }
   }

   @Override
   public final int hashCode() {
      // Boxes the floats so that Arrays.hashCode combines them in the same order that equals
      // compares them.
      return Arrays.hashCode(new Object[]{this.zza, this.zzb, this.zzc});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int i) {
      // The int returned here goes to ViewKt.zzb at the end, so every field write must stay
      // between these two calls.
      int zza = ViewKt.zza(parcel, 20293);
      parcel.writeInt(262146);
      parcel.writeFloat(this.zza);
      parcel.writeInt(262147);
      parcel.writeFloat(this.zzb);
      parcel.writeInt(262148);
      parcel.writeFloat(this.zzc);
      ViewKt.zzb(parcel, zza);
   }
}
