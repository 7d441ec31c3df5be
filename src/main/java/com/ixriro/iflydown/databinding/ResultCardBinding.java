/*
 * Binds the result card layout. inflate loads it under an optional parent and passes the root to
 * bind, which looks up eight child views by id and stores them as final fields for callers. The
 * root must be a ConstraintLayout and every child must exist, or bind throws at once instead of
 * returning a binding with null fields.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ResultCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final MaterialButton downloadMusic;

  @NonNull
  public final LinearProgressIndicator downloadProgress;

  @NonNull
  public final MaterialButton downloadVideo;

  @NonNull
  public final TextView duration;

  @NonNull
  public final MaterialCardView resultCardView;

  @NonNull
  public final AppCompatImageView resultImageView;

  @NonNull
  public final TextView resultTitle;

  /**
   * Private, so instances come only from bind after every required view has been found.
   */
  private ResultCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull MaterialButton downloadMusic, @NonNull LinearProgressIndicator downloadProgress,
      @NonNull MaterialButton downloadVideo, @NonNull TextView duration,
      @NonNull MaterialCardView resultCardView, @NonNull AppCompatImageView resultImageView,
      @NonNull TextView resultTitle) {
    this.rootView = rootView;
    this.author = author;
    this.downloadMusic = downloadMusic;
    this.downloadProgress = downloadProgress;
    this.downloadVideo = downloadVideo;
    this.duration = duration;
    this.resultCardView = resultCardView;
    this.resultImageView = resultImageView;
    this.resultTitle = resultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the card root rather than parent, while parent still
    // supplies layout params. Attaching is done below instead.
    View root = inflater.inflate(R.layout.result_card, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultCardBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out with its id for the error below.
    int id;
    // Lookups run in field order, so only the first missing view is reported. For example, if both
    // duration and result_title are absent, id still holds R.id.duration when the block is left,
    // and the message names that id.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.download_music;
      MaterialButton downloadMusic = ViewBindings.findChildViewById(rootView, id);
      if (downloadMusic == null) {
        break missingId;
      }

      id = R.id.download_progress;
      LinearProgressIndicator downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.download_video;
      MaterialButton downloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (downloadVideo == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.result_card_view;
      MaterialCardView resultCardView = ViewBindings.findChildViewById(rootView, id);
      if (resultCardView == null) {
        break missingId;
      }

      id = R.id.result_image_view;
      AppCompatImageView resultImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout. It
      // runs only after all eight children were found.
      return new ResultCardBinding((ConstraintLayout) rootView, author, downloadMusic,
          downloadProgress, downloadVideo, duration, resultCardView, resultImageView, resultTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
