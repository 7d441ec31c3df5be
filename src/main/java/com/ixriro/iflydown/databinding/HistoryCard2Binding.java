/*
 * Binds the history_card2 layout, whose root is a MaterialCardView, to typed fields for its ten
 * child views. inflate creates the tree, or bind takes an existing one directly. bind first casts
 * the root, then looks up the children in a fixed order and stops at the first absent one,
 * throwing with that id's resource name. Only a complete lookup builds a binding, through the
 * private constructor. cardView and getRoot() both return the root card, because bind fills
 * cardView from the root rather than by searching children.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class HistoryCard2Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout downloadItemData;

  @NonNull
  public final ImageView downloadType;

  @NonNull
  public final MaterialButton downloadVideo;

  @NonNull
  public final ShapeableImageView downloadsImageView;

  @NonNull
  public final TextView downloadsInfoBottom;

  @NonNull
  public final TextView downloadsInfoSize;

  @NonNull
  public final TextView downloadsInfoTime;

  @NonNull
  public final TextView downloadsTitle;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Receives the root twice, as rootView and as cardView; bind, its only caller, passes the same
   * object for both.
   */
  private HistoryCard2Binding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout downloadItemData,
      @NonNull ImageView downloadType, @NonNull MaterialButton downloadVideo,
      @NonNull ShapeableImageView downloadsImageView, @NonNull TextView downloadsInfoBottom,
      @NonNull TextView downloadsInfoSize, @NonNull TextView downloadsInfoTime,
      @NonNull TextView downloadsTitle, @NonNull TextView duration, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.downloadItemData = downloadItemData;
    this.downloadType = downloadType;
    this.downloadVideo = downloadVideo;
    this.downloadsImageView = downloadsImageView;
    this.downloadsInfoBottom = downloadsInfoBottom;
    this.downloadsInfoSize = downloadsInfoSize;
    this.downloadsInfoTime = downloadsInfoTime;
    this.downloadsTitle = downloadsTitle;
    this.duration = duration;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryCard2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the card is inflated on its own and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the card itself rather than parent. Attachment follows only on
    // request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.history_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryCard2Binding bind(@NonNull View rootView) {
    // Cast before the lookups, so a root that is not a MaterialCardView fails with
    // ClassCastException before any id is checked.
    MaterialCardView cardView = (MaterialCardView) rootView;

    int id;
    // id is overwritten before each lookup, so after a break it names the first view not found
    // among the descendants; views later in the order are not looked for.
    missingId: {
      id = R.id.download_item_data;
      ConstraintLayout downloadItemData = ViewBindings.findChildViewById(rootView, id);
      if (downloadItemData == null) {
        break missingId;
      }

      id = R.id.download_type;
      ImageView downloadType = ViewBindings.findChildViewById(rootView, id);
      if (downloadType == null) {
        break missingId;
      }

      id = R.id.download_video;
      MaterialButton downloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (downloadVideo == null) {
        break missingId;
      }

      id = R.id.downloads_image_view;
      ShapeableImageView downloadsImageView =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadsImageView == null) {
        break missingId;
      }

      id = R.id.downloads_info_bottom;
      TextView downloadsInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (downloadsInfoBottom == null) {
        break missingId;
      }

      id = R.id.downloads_info_size;
      TextView downloadsInfoSize = ViewBindings.findChildViewById(rootView, id);
      if (downloadsInfoSize == null) {
        break missingId;
      }

      id = R.id.downloads_info_time;
      TextView downloadsInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (downloadsInfoTime == null) {
        break missingId;
      }

      id = R.id.downloads_title;
      TextView downloadsTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadsTitle == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // Last check; reaching the return below means all ten children were found.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      return new HistoryCard2Binding((MaterialCardView) rootView, cardView, downloadItemData,
          downloadType, downloadVideo, downloadsImageView, downloadsInfoBottom, downloadsInfoSize,
          downloadsInfoTime, downloadsTitle, duration, ivDelete);
    }
    // Converts the int id into a package:type/entry resource name, so a missing iv_delete yields a
    // message ending in id/iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
