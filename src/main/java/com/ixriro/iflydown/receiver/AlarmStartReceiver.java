/*
 * Broadcast receiver that schedules one run of DownloadWorker through WorkManager each time it
 * receives a broadcast. The work is tagged "download", has no network constraint and starts after
 * a one-second delay.
 */
package com.ixriro.iflydown.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkManager;

import com.ixriro.iflydown.work.DownloadWorker;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public final class AlarmStartReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(final Context context, final Intent intent) {
    Log.e("assa","Start");

    // NOT_REQUIRED lets the work start without waiting for any connection.
    final NetworkType networkType = NetworkType.NOT_REQUIRED;

    // The "download" tag is what cancelAllWorkByTag can target, as CancelWorkReceiver does with
    // its workTag extra.
    OneTimeWorkRequest.Builder networkRequestBuilder =
      new OneTimeWorkRequest.Builder(DownloadWorker.class).addTag("download");


    final Constraints.Builder networkConstraintBuilder = new Constraints.Builder().setRequiredNetworkType(networkType);

    networkRequestBuilder.setConstraints(networkConstraintBuilder.build());

    // 1000 milliseconds gives the work a one-second initial delay.
    final OneTimeWorkRequest networkWork = networkRequestBuilder
      .setInitialDelay(1000, TimeUnit.MILLISECONDS)
      .build();


    final WorkManager wm = WorkManager.getInstance(context);
    // Each alarm enqueues its own uniquely named work chain
    final WorkContinuation continuation = wm.beginUniqueWork(String.valueOf(System.currentTimeMillis()), ExistingWorkPolicy.REPLACE, Collections.singletonList(networkWork));
    // Nothing is scheduled until enqueue runs. Under REPLACE, two broadcasts in the same
    // millisecond get the same name, and the later chain replaces the earlier one.
    continuation.enqueue();
  }
}
