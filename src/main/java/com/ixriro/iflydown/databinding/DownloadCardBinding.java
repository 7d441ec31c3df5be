/*
 * Binds one download card layout whose root is a MaterialCardView. The card holds an image, a
 * title, several detail texts in a scrolling area, a delete icon and an action button. inflate
 * builds the tree from download_card and passes the root to bind. bind resolves each required
 * child in a fixed order, reuses the root for the card field, and throws a NullPointerException
 * naming the first absent view. Callers keep the returned instance and fill the fields directly.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class DownloadCardBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot. The public downloadCardView field refers to this same
   * object.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * A constraint helper that is still a View subclass, so it is found and null-checked like any
   * other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView codec;

  /**
   * Always the root view itself, not a separate child, so writes through either reference affect
   * the same card.
   */
  @NonNull
  public final MaterialCardView downloadCardView;

  @NonNull
  public final ConstraintLayout downloadItemData;

  @NonNull
  public final ShapeableImageView downloadsImageView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView formatNote;

  /**
   * Declared as a vertical ScrollView despite its name. A HorizontalScrollView in the layout would
   * not match this type, and bind would throw a ClassCastException.
   */
  @NonNull
  public final ScrollView horizontalScrollView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView title;

  /**
   * Private so that construction only happens after bind has confirmed every child exists.
   */
  private DownloadCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton actionButton, @NonNull Barrier barrier, @NonNull TextView codec,
      @NonNull MaterialCardView downloadCardView, @NonNull ConstraintLayout downloadItemData,
      @NonNull ShapeableImageView downloadsImageView, @NonNull TextView duration,
      @NonNull TextView fileSize, @NonNull TextView formatNote,
      @NonNull ScrollView horizontalScrollView, @NonNull ImageView ivDelete,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.barrier = barrier;
    this.codec = codec;
    this.downloadCardView = downloadCardView;
    this.downloadItemData = downloadItemData;
    this.downloadsImageView = downloadsImageView;
    this.duration = duration;
    this.fileSize = fileSize;
    this.formatNote = formatNote;
    this.horizontalScrollView = horizontalScrollView;
    this.ivDelete = ivDelete;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params but is not attached during inflation. When attachToParent is
   * true, addView attaches the root before binding, and a null parent then throws a
   * NullPointerException.
   */
  @NonNull
  public static DownloadCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadCardBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error path can name the missing view.
    int id;
    // Each failed lookup breaks out here at once. The rest are skipped, and only one missing view
    // is ever reported.
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.codec;
      TextView codec = ViewBindings.findChildViewById(rootView, id);
      if (codec == null) {
        break missingId;
      }

      // The card field needs no lookup because it is the root. A root that is not a
      // MaterialCardView throws a ClassCastException at this cast.
      MaterialCardView downloadCardView = (MaterialCardView) rootView;

      id = R.id.download_item_data;
      ConstraintLayout downloadItemData = ViewBindings.findChildViewById(rootView, id);
      if (downloadItemData == null) {
        break missingId;
      }

      id = R.id.downloads_image_view;
      ShapeableImageView downloadsImageView = ViewBindings.findChildViewById(rootView, id);
      if (downloadsImageView == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.format_note;
      TextView formatNote = ViewBindings.findChildViewById(rootView, id);
      if (formatNote == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      ScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as downloadCardView, so
      // both refer to one object.
      return new DownloadCardBinding((MaterialCardView) rootView, actionButton, barrier, codec,
          downloadCardView, downloadItemData, downloadsImageView, duration, fileSize, formatNote,
          horizontalScrollView, ivDelete, title);
    }
    // Only runs after a break. It turns the numeric id into its resource name, for example a name
    // ending in file_size, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
