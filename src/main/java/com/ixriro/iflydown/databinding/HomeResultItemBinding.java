/*
 * Binds the home_result_item layout, rooted at a ConstraintLayout, to nine typed children. These
 * are texts for author, date, duration and title, music and video buttons, a linear progress
 * indicator, a card and an image. inflate builds the tree and passes its root to bind. bind looks
 * each child up by ID in a fixed order and returns a binding only when all nine are present; a
 * missing one ends bind with a NullPointerException naming its resource.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

// Generated ViewBinding
public final class HomeResultItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  // Views
  public final TextView author;
  public final TextView date;
  public final MaterialButton downloadMusic;
  public final LinearProgressIndicator downloadProgress;
  public final MaterialButton downloadVideo;
  public final TextView duration;
  /**
   * Unlike cardView in the other result bindings, this card is a separate child under the
   * ConstraintLayout root and gets its own required lookup.
   */
  public final MaterialCardView resultCardView;
  public final AppCompatImageView resultImageView;
  public final TextView resultTitle;

  /**
   * Private, so that instances come only from bind, which has checked every view for null before
   * calling it.
   */
  private HomeResultItemBinding(ConstraintLayout rootView, TextView author, TextView date,
      MaterialButton downloadMusic, LinearProgressIndicator downloadProgress,
      MaterialButton downloadVideo, TextView duration, MaterialCardView resultCardView,
      AppCompatImageView resultImageView, TextView resultTitle) {
    this.rootView = rootView;
    this.author = author;
    this.date = date;
    this.downloadMusic = downloadMusic;
    this.downloadProgress = downloadProgress;
    this.downloadVideo = downloadVideo;
    this.duration = duration;
    this.resultCardView = resultCardView;
    this.resultImageView = resultImageView;
    this.resultTitle = resultTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HomeResultItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeResultItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is given parent but attachToRoot false, so the view is sized for parent without
    // being added. The addView below attaches it only when asked.
    View v = inflater.inflate(R.layout.home_result_item, parent, false);
    if (attachToParent) {
      parent.addView(v);
    }
    return bind(v);
  }

  public static HomeResultItemBinding bind(View rootView) {
    int id;
    // id is overwritten before each of the nine lookups, so the break always carries the ID of the
    // lookup that just returned null.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.download_music;
      MaterialButton downloadMusic = ViewBindings.findChildViewById(rootView, id);
      if (downloadMusic == null) {
        break missingId;
      }

      // A null here stops bind before download_video, duration or the later views are checked, so
      // only download_progress is reported even if they are missing too.
      id = R.id.download_progress;
      LinearProgressIndicator downloadProgress =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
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
      AppCompatImageView resultImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, after every lookup succeeded, so a wrong
      // root type surfaces as ClassCastException rather than a missing-view message.
      return new HomeResultItemBinding((ConstraintLayout) rootView, author, date, downloadMusic,
          downloadProgress, downloadVideo, duration, resultCardView, resultImageView, resultTitle);
    }
    // Example message text: "Missing required view with ID:
    // com.ixriro.iflydown:id/download_progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
