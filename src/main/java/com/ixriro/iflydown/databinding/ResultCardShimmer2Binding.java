/*
 * Binds the result_card_shimmer2 layout. inflate loads it and passes the root to bind, which finds
 * six text and image children by id and throws naming the first one missing. clContainer is not
 * looked up; it is the root itself, so it and getRoot return the same ConstraintLayout.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ResultCardShimmer2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  /**
   * Same object as rootView. bind assigns it from a cast of the root rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView downloadVideo;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ShapeableImageView resultImageView;

  @NonNull
  public final TextView resultTitle;

  private ResultCardShimmer2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull ConstraintLayout clContainer, @NonNull TextView date,
      @NonNull TextView downloadVideo, @NonNull TextView duration,
      @NonNull ShapeableImageView resultImageView, @NonNull TextView resultTitle) {
    this.rootView = rootView;
    this.author = author;
    this.clContainer = clContainer;
    this.date = date;
    this.downloadVideo = downloadVideo;
    this.duration = duration;
    this.resultImageView = resultImageView;
    this.resultTitle = resultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultCardShimmer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultCardShimmer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the card root rather than parent, while parent still
    // supplies layout params. Attaching is done below instead.
    View root = inflater.inflate(R.layout.result_card_shimmer2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultCardShimmer2Binding bind(@NonNull View rootView) {
    // On the first missing required view, break out with its id for the error below.
    int id;
    // Lookups run in field order, so only the first missing view is reported. For example, if date
    // and duration are both absent, id holds R.id.date when the block is left.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      // This cast runs after author is found but before the other lookups. A root that is not a
      // ConstraintLayout throws ClassCastException here, even if a later child is also missing.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.download_video;
      TextView downloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (downloadVideo == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.result_image_view;
      ShapeableImageView resultImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      return new ResultCardShimmer2Binding((ConstraintLayout) rootView, author, clContainer, date,
          downloadVideo, duration, resultImageView, resultTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
