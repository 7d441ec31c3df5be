/*
 * Handles an exception nothing else caught: prints its stack trace, relaunches RealMainActivity in
 * a fresh task with the throwable attached, then ends the current process.
 */
package com.ixriro.iflydown.exceptionHandler;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.ixriro.iflydown.RealMainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
   public final Context mContext;

   public GlobalUncaughtExceptionHandler(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.mContext = context;
   }

   @Override
   public final void uncaughtException(Thread thread, Throwable throwable) {
      Intrinsics.checkNotNullParameter(thread, "thread");
      Intrinsics.checkNotNullParameter(throwable, "throwable");
      throwable.printStackTrace();
      Context context = this.mContext;
      Intent intent = new Intent(context, RealMainActivity.class);
      // NEW_TASK lets a non-activity Context start an activity; the two CLEAR flags leave the
      // relaunched activity alone in its task.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      intent.putExtra("crash", true);
      // Passed as a Serializable extra, so it and everything it references must serialize for the
      // launch to succeed.
      intent.putExtra("throwable", throwable);
      context.startActivity(intent);
      // Runs right after startActivity, so the relaunched activity comes up in a new process.
      Process.killProcess(Process.myPid());
      System.exit(0);
   }
}
