/*
 * A Callable whose behaviour is picked by the integer stored in $r8$classId. Ids 0 to 3 read a
 * boolean, int, long or string from SharedPreferences under a key, and return the supplied
 * fallback when the key is absent. Id 4 runs some calls on a client object and then always throws.
 * Any other id prunes stored trigger URIs for an app and returns the rows that remain. The three
 * Object fields have no fixed type: each case casts them, so the constructor used and the id
 * passed must agree.
 */
package com.google.android.gms.flags.impl;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

import androidx.tracing.Trace;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.measurement.zzpg;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbi;
import com.google.android.gms.measurement.internal.zzfr;
import com.google.android.gms.measurement.internal.zzfw;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzhj;
import com.google.android.gms.measurement.internal.zzkg;
import com.google.android.gms.measurement.internal.zzmh;
import com.google.android.gms.measurement.internal.zzmp;
import com.google.android.gms.measurement.internal.zzo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class zza implements Callable {
    /**
     * Selects the branch in call; it is set once by either constructor.
     */
    public final int $r8$classId;
    /**
     * Holds the SharedPreferences for ids 0 to 3, or the app info object (cast to zzo) for the
     * other ids.
     */
    public final Object zza;
    public final Object zzb;
    public final Object zzc;

    /**
     * For ids 0 to 3, zzc must be boxed as the type that id reads. For example, id 1 needs an
     * Integer, or the cast in call throws ClassCastException.
     */
    public zza(SharedPreferences preferences, String key, Object fallbackValue, int classId) {
        this.$r8$classId = classId;
        zza = preferences;
        zzb = key;
        zzc = fallbackValue;
    }

    /**
     * Copies the three fields into locals once, then casts them according to the id.
     */
    @Override
    public final Object call() {
        int i = this.$r8$classId;
        Object argumentValue = this.zzb;
        Object sourceValue = this.zza;
        Object fallbackValue = this.zzc;
        switch (i) {
            case 0:
                return ((SharedPreferences) sourceValue).getBoolean((String) argumentValue, ((Boolean) fallbackValue).booleanValue());
            case 1:
                return Integer.valueOf(((SharedPreferences) sourceValue).getInt((String) argumentValue, ((Integer) fallbackValue).intValue()));
            case 2:
                return Long.valueOf(((SharedPreferences) sourceValue).getLong((String) argumentValue, ((Long) fallbackValue).longValue()));
            case 3:
                return ((SharedPreferences) sourceValue).getString((String) argumentValue, (String) fallbackValue);
            // After the checks on the client's service, this branch always ends in
            // IllegalStateException and never returns a value.
            case 4: {
                zzhj client = (zzhj)fallbackValue;
                client.zza.zzr();
                zzkg clientService = client.zza.zzi_2;
                zzmp.zza(clientService);
                clientService.zzt();
                ((zzhf)clientService.mOverlayViewGroup).getClass();

                throw new IllegalStateException("Unexpected call on client side");
            }
            // Every id other than 0 to 4 lands here, with zzc as the client, zza as the app info
            // and zzb as an optional Bundle.
            default: {
                zzhj client = (zzhj)fallbackValue;
                client.zza.zzr();
                zzo appInfo = (zzo)sourceValue;
                Bundle bundle = (Bundle)argumentValue;

                zzmp measurement = client.zza;
                measurement.zzl().zzt();
                zzpg.zza();

                List list;
                // If this check fails, or the app id is null, the result is an empty mutable
                // ArrayList and nothing is pruned or queried.
                if (measurement.zze().zzf(appInfo.zza, zzbi.zzcf_2)) {
                    String appId = appInfo.zza;
                    if (appId != null) {
                        if (bundle != null) {
                            int[] intArray = bundle.getIntArray("uriSources");
                            long[] longArray = bundle.getLongArray("uriTimestamps");
                            if (intArray != null) {
                                // The two arrays pair up by index, so a missing or shorter
                                // timestamp array skips all pruning but still lets the query below
                                // run. For example, sources [1,2] with timestamps [100] only logs
                                // the mismatch.
                                if (longArray == null || longArray.length != intArray.length) {
                                    measurement.zzj().zzd.zza("Uri sources and timestamps do not match");
                                } else {
                                    int i2 = 0;
                                    while (i2 < intArray.length) {
                                        zzao store = measurement.zzd_2;
                                        zzmp.zza(store);
                                        int sourceId = intArray[i2];
                                        long timestamp = longArray[i2];
                                        Trace.checkNotEmpty(appId);
                                        store.zzt();
                                        store.zzak();
                                        try {
                                            // With sources [1,2] and timestamps [100,200], this
                                            // deletes source 1 rows at or before 100, then source
                                            // 2 rows at or before 200.
                                            int delete = store.e_().delete("trigger_uris", "app_id=? and source=? and timestamp_millis<=?", new String[]{appId, String.valueOf(sourceId), String.valueOf(timestamp)});
                                            store.zzj().zzl.zza("Pruned " + delete + " trigger URIs. appId, source, timestamp", appId, Integer.valueOf(sourceId), Long.valueOf(timestamp));
                                        } catch (SQLiteException e) {
                                            zzfr logger = store.zzj();
                                            zzfw tag = zzfr.zza(appId);
                                            // A failed delete is only logged, so the loop goes on
                                            // to the next pair.
                                            logger.zzd.zza("Error pruning trigger URIs. appId", tag, e);
                                        }
                                        i2++;
                                    }
                                }
                            }
                        }
                        zzao store = measurement.zzd_2;
                        zzmp.zza(store);
                        Trace.checkNotEmpty(appId);
                        store.zzt();
                        store.zzak();
                        ArrayList results = new ArrayList();
                        list = results;
                        Cursor cursor = null;
                        try {
                            // Reads every row for the app in rowid order. Columns 0, 1 and 2 are
                            // uri, timestamp and source, matching the getters below.
                            cursor = store.e_().query("trigger_uris", new String[]{"trigger_uri", "timestamp_millis", "source"}, "app_id=?", new String[]{appId}, (String) null, (String) null, "rowid", (String) null);
                            if (!cursor.moveToFirst()) {
                                cursor.close();
                            } else {
                                do {
                                    String uri = cursor.getString(0);
                                    if (uri == null) {
                                        // A null uri is stored as an empty string, so each zzmh
                                        // gets a non-null uri.
                                        uri = "";
                                    }
                                    long timestamp = cursor.getLong(1);
                                    int uriSource = cursor.getInt(2);
                                    results.add(new zzmh(uriSource, uri, timestamp));
                                } while (cursor.moveToNext());
                                cursor.close();
                            }
                        } catch (SQLiteException e2) {
                            store.zzj().zzd.zza("Error querying trigger uris. appId", zzfr.zza(appId), e2);
                            // On a query error the caller gets an immutable empty list rather than
                            // a partly filled one.
                            list = Collections.emptyList();
                            if (cursor != null) {
                                cursor.close();
                            }
                        } catch (Throwable th) {
                            if (cursor != null) {
                                cursor.close();
                            }
                            throw th;
                        }
                    } else {
                        list = new ArrayList();
                    }
                } else {
                    list = new ArrayList();
                }

                return list;
            }
        }
    }

    /**
     * The client goes into zzc and the parcelable into zza, which is a different slot order from
     * the SharedPreferences constructor. call relies on this layout.
     */
    public zza(zzhj client, AbstractSafeParcelable parcelable, Object argument, int classId) {
        this.$r8$classId = classId;
        zzc = client;
        zza = parcelable;
        zzb = argument;
    }
}
