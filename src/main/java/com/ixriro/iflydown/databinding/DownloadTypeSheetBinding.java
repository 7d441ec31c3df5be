/*
 * Binds the download_type_sheet layout, a FrameLayout root holding three required TextViews
 * (audio, command and video), into one object. inflate inflates the layout and passes the root to
 * bind. bind resolves the three ids in that order and throws an exception naming the first one
 * missing.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;

/**
 * Implementation of the {@link ViewBinding viewBinding} contract for
 * {@link R.layout#download_type_sheet}.
 */
public final class DownloadTypeSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView audio;

  @NonNull
  public final TextView command;

  @NonNull
  public final TextView video;

  private DownloadTypeSheetBinding(@NonNull FrameLayout rootView, @NonNull TextView audio,
      @NonNull TextView command, @NonNull TextView video) {
    this.rootView = rootView;
    this.audio = audio;
    this.command = command;
    this.video = video;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadTypeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadTypeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so bind always gets the layout root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.download_type_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadTypeSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it at the absent view. If both command
    // and video are missing, the message names command.
    missingId: {
      id = R.id.audio;
      TextView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.command;
      TextView command = ViewBindings.findChildViewById(rootView, id);
      if (command == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. It is applied only after all three lookups
      // succeed.
      return new DownloadTypeSheetBinding((FrameLayout) rootView, audio, command, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
