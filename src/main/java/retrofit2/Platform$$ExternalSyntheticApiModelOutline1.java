/*
 * Collects one-line static helpers that each forward to a single platform or library call:
 * building a job trigger URI, taking a locale list's first entry, completing a CompletableFuture
 * normally or exceptionally, building a comparator and priority queue, and fetching the UTC time
 * zone. They hold no state and need no call order.
 */
package retrofit2;

import android.app.job.JobInfo;
import android.icu.util.TimeZone;
import android.net.Uri;
import android.os.LocaleList;

import com.google.android.gms.measurement.internal.zzip;
import com.google.android.gms.measurement.internal.zzis;

import java.util.Comparator;
import java.util.Locale;
import java.util.PriorityQueue;
import java.util.concurrent.CompletableFuture;

public abstract /* synthetic */ class Platform$$ExternalSyntheticApiModelOutline1 {
    public static /* synthetic */ void m_3() {
    }

    public static /* synthetic */ JobInfo.TriggerContentUri m(Uri uri, int i) {
        return new JobInfo.TriggerContentUri(uri, i);
    }

    public static /* synthetic */ Locale m(LocaleList localeList) {
        return localeList.get(0);
    }

    public static /* synthetic */ void m(CompletableFuture completableFuture, Object obj) {
        // If the future is already done, complete leaves its value unchanged and returns false;
        // that result is dropped here.
        completableFuture.complete(obj);
    }

    public static /* synthetic */ void m(CompletableFuture completableFuture, Throwable th) {
        completableFuture.completeExceptionally(th);
    }

    public static /* synthetic */ void m(CompletableFuture completableFuture, HttpException httpException) {
        completableFuture.completeExceptionally(httpException);
    }

    public static /* synthetic */ Comparator m_2() {
        return Comparator.comparing(zzip.zza, zzis.zza);
    }

    public static /* synthetic */ PriorityQueue m(Comparator comparator) {
        return new PriorityQueue(comparator);
    }

    public static /* synthetic */ TimeZone m() {
        return TimeZone.getTimeZone("UTC");
    }
}
