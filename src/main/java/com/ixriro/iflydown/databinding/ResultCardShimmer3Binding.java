/*
 * Binds the result_card_shimmer3 layout, whose root is a MaterialCardView. inflate loads it and
 * passes the root to bind, which finds eight child views by id, including two Guideline views, and
 * throws on the first one missing. cardView is the root itself, not a child, so it and getRoot
 * return the same card.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ResultCardShimmer3Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView author;

  /**
   * Same object as rootView, taken from a cast of the root rather than a lookup.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView date;

  /**
   * Typed as a plain ImageView, so bind accepts any ImageView subclass that carries this id.
   */
  @NonNull
  public final ImageView downloadVideo;

  @NonNull
  public final TextView duration;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ShapeableImageView resultImageView;

  @NonNull
  public final TextView resultTitle;

  private ResultCardShimmer3Binding(@NonNull MaterialCardView rootView, @NonNull TextView author,
      @NonNull MaterialCardView cardView, @NonNull TextView date,
      @NonNull ImageView downloadVideo, @NonNull TextView duration,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull ShapeableImageView resultImageView, @NonNull TextView resultTitle) {
    this.rootView = rootView;
    this.author = author;
    this.cardView = cardView;
    this.date = date;
    this.downloadVideo = downloadVideo;
    this.duration = duration;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.resultImageView = resultImageView;
    this.resultTitle = resultTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultCardShimmer3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultCardShimmer3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the card rather than parent, while parent still
    // supplies layout params. Attaching is done below instead.
    View root = inflater.inflate(R.layout.result_card_shimmer3, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultCardShimmer3Binding bind(@NonNull View rootView) {
    // On the first missing required view, break out with its id for the error below.
    int id;
    // Lookups run in field order, so only the first missing view is reported. For example, if
    // guideline4 and result_title are both absent, the message names guideline4.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      // This cast runs after author is found. A root that is not a MaterialCardView throws
      // ClassCastException here, before any later child is checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.download_video;
      ImageView downloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (downloadVideo == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // Guidelines are required like any other child, so a layout without them fails bind.
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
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

      return new ResultCardShimmer3Binding((MaterialCardView) rootView, author, cardView, date,
          downloadVideo, duration, guideline4, guideline5, resultImageView, resultTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
