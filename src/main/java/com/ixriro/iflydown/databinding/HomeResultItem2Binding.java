/*
 * Binds the home_result_item2 layout, rooted at a MaterialCardView, to typed fields for its
 * author, date, duration and title texts, its image and its download button. inflate builds the
 * tree and passes the root to bind. bind looks up six children by ID and reuses the root itself as
 * cardView. If any lookup fails, it throws naming the first missing ID.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

// Generated ViewBinding
public final class HomeResultItem2Binding implements ViewBinding {
  /**
   * Same object as cardView: bind passes the root in both positions, so either reference reaches
   * the card.
   */
  private final MaterialCardView rootView;

  // Views
  public final TextView author;
  public final MaterialCardView cardView;
  public final TextView date;
  public final MaterialButton downloadVideo;
  public final TextView duration;
  public final ShapeableImageView resultImageView;
  public final TextView resultTitle;

  private HomeResultItem2Binding(MaterialCardView rootView, TextView author,
      MaterialCardView cardView, TextView date, MaterialButton downloadVideo, TextView duration,
      ShapeableImageView resultImageView, TextView resultTitle) {
    this.rootView = rootView;
    this.author = author;
    this.cardView = cardView;
    this.date = date;
    this.downloadVideo = downloadVideo;
    this.duration = duration;
    this.resultImageView = resultImageView;
    this.resultTitle = resultTitle;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static HomeResultItem2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeResultItem2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false so that parent only provides layout params. Attaching, if
    // requested, happens through the addView that follows.
    View v = inflater.inflate(R.layout.home_result_item2, parent, false);
    if (attachToParent) {
      parent.addView(v);
    }
    return bind(v);
  }

  public static HomeResultItem2Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      // The card is the root view itself, so it is taken by cast rather than looked up, and id
      // keeps R.id.author. A root that is not a MaterialCardView fails here with
      // ClassCastException before date is checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // Must be a MaterialButton: the assignment gives the lookup's generic return that type, so a
      // different widget under this ID would fail with ClassCastException.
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

      return new HomeResultItem2Binding((MaterialCardView) rootView, author, cardView, date,
          downloadVideo, duration, resultImageView, resultTitle);
    }
    // The message carries the resource name, for example "com.ixriro.iflydown:id/duration" when
    // duration is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
