/*
 * Binds the result_card_shimmer layout, whose root is a RelativeLayout holding two MaterialButton
 * children. inflate loads it and passes the root to bind, which looks up both buttons by id and
 * throws naming the first one missing.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.button.MaterialButton;

public final class ResultCardShimmerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton downloadMusic;

  @NonNull
  public final MaterialButton downloadVideo;

  private ResultCardShimmerBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton downloadMusic, @NonNull MaterialButton downloadVideo) {
    this.rootView = rootView;
    this.downloadMusic = downloadMusic;
    this.downloadVideo = downloadVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultCardShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultCardShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the RelativeLayout rather than parent, while parent
    // still supplies layout params. Attaching is done below instead.
    View root = inflater.inflate(R.layout.result_card_shimmer, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultCardShimmerBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out with its id for the error below.
    int id;
    // download_music is checked first, so if both buttons are absent, the message names
    // download_music.
    missingId: {
      id = R.id.download_music;
      MaterialButton downloadMusic = ViewBindings.findChildViewById(rootView, id);
      if (downloadMusic == null) {
        break missingId;
      }

      id = R.id.download_video;
      MaterialButton downloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (downloadVideo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ResultCardShimmerBinding((RelativeLayout) rootView, downloadMusic, downloadVideo);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
