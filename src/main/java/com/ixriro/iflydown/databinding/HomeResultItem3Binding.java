/*
 * Binds the home_result_item3 layout, rooted at a MaterialCardView, to its text views, image,
 * download view and two guidelines. inflate creates the tree and hands the root to bind. bind
 * checks eight children by ID in declaration order and takes the card from the root itself. It
 * builds the binding only if none is missing; otherwise it throws a NullPointerException carrying
 * the resource name of the first missing ID.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

// Generated ViewBinding
public final class HomeResultItem3Binding implements ViewBinding {
  private final MaterialCardView rootView;

  // Views
  public final TextView author;
  public final MaterialCardView cardView;
  public final TextView date;
  /**
   * Typed as ImageView here, while the same ID in home_result_item2 binds a MaterialButton; each
   * binding class follows the types of its own layout.
   */
  public final ImageView downloadVideo;
  public final TextView duration;
  /**
   * Guidelines only position other views in a ConstraintLayout, yet they are required: bind throws
   * if guideline4 or guideline5 is absent.
   */
  public final Guideline guideline4;
  public final Guideline guideline5;
  public final ShapeableImageView resultImageView;
  public final TextView resultTitle;

  private HomeResultItem3Binding(MaterialCardView rootView, TextView author,
      MaterialCardView cardView, TextView date, ImageView downloadVideo, TextView duration,
      Guideline guideline4, Guideline guideline5, ShapeableImageView resultImageView,
      TextView resultTitle) {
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
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static HomeResultItem3Binding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  public static HomeResultItem3Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View v = inflater.inflate(R.layout.home_result_item3, parent, false);
    if (attachToParent) {
      parent.addView(v);
    }
    return bind(v);
  }

  public static HomeResultItem3Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      // No lookup and no id update happen here: cardView is the root cast to MaterialCardView. If
      // date then fails, the message names date, never the card.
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

      // Ordering example: if guideline4 and result_title are both absent, the exception names
      // guideline4 because its check comes first.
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
      ShapeableImageView resultImageView =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      return new HomeResultItem3Binding((MaterialCardView) rootView, author, cardView, date,
          downloadVideo, duration, guideline4, guideline5, resultImageView, resultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
