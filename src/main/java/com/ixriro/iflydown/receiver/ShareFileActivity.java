/*
 * Activity that opens as a transparent, full-window surface, clears the notification whose id
 * comes with the intent, and shares the file paths passed in the "path" extra. The paths lose
 * blank entries and duplicates but keep their order before they go to UiUtil.shareFileIntent. The
 * activity then finishes itself together with the activities below it that share its affinity, so
 * the only visible result is the share flow.
 */
package com.ixriro.iflydown.receiver;

import android.app.NotificationManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.ixriro.iflydown.R;
import com.ixriro.iflydown.ui.BaseActivity;
import com.ixriro.iflydown.util.UiUtil;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ShareFileActivity extends BaseActivity {
  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // With decor fitting turned off, the content draws under the system bars, so the listener
    // below has to supply padding for them.
    WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    // Handle window insets on the decor view: the system bars become its padding.
    final View decorView = getWindow().getDecorView();
    ViewCompat.setOnApplyWindowInsetsListener(decorView, (v, insets) -> {
      final Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
      v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
      // The insets are returned unconsumed, so the views inside still receive them.
      return insets;
    });

    final Window window = getWindow();

    // A transparent background and MATCH_PARENT in both directions make this a full-window
    // see-through surface.
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    // TYPE_APPLICATION_OVERLAY is required from API 26; earlier releases take TYPE_SYSTEM_ALERT.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
    } else {
      window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }


    setContentView(R.layout.activity_share);

    final String[] paths = getIntent().getStringArrayExtra("path");
    // If the extra is absent, the id defaults to 0, and that is the notification cancelled.
    final int id = getIntent().getIntExtra("notificationID", 0);

        final NotificationManager notifyManager = getSystemService(NotificationManager.class);
        notifyManager.cancel(id);

    Log.e("SHAREE", String.valueOf(paths));
    final List<String> pathsList = ArraysKt.toList(paths);
    // A LinkedHashSet drops duplicates and keeps first-seen order; for example, ["a", " ", "a",
    // "b"] becomes [a, b].
    final Set<String> nonEmptyPaths = new LinkedHashSet<>();
    for (final String path : pathsList) {
      if (!StringsKt.isBlank(path)){
        nonEmptyPaths.add(path);
      }
    }


    // The set is copied into a list because shareFileIntent takes a list.
    UiUtil.shareFileIntent(this, CollectionsKt.toList(nonEmptyPaths));
    // finishAffinity closes this activity and the ones below it in the task that share its
    // affinity.
    finishAffinity();

  }
}
