/*
 * Cancels all WorkManager work whose tag arrives in the "workTag" string extra.
 */
package com.ixriro.iflydown.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.WorkManager;

import kotlin.text.StringsKt;

public final class CancelWorkReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(final Context context, final Intent intent) {
    final String tag = intent.getStringExtra("workTag");
    // A missing, empty or whitespace-only tag cancels nothing.
    if (tag != null && !StringsKt.isBlank(tag)){
      final WorkManager wm = WorkManager.getInstance(context);
      wm.cancelAllWorkByTag(tag);
    }
  }
}
