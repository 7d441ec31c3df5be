/*
 * Binds the playlist item layout and keeps typed references to its constraint-layout root and to
 * seven children: a checkbox, a frame layout, a nested constraint layout, a shapeable image view
 * and three text views. The inflate overloads load the layout and hand the root to bind, which
 * finds the seven children by id in a fixed order and throws on the first missing one.
 * playlistCardConstraintLayout is the root itself, so it and getRoot return the same object.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PlaylistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout downloadCardView;

  @NonNull
  public final ConstraintLayout downloadItemData;

  @NonNull
  public final ShapeableImageView downloadsImageView;

  @NonNull
  public final TextView duration;

  /**
   * Filled from the root by a cast, not a lookup, so it needs no id.
   */
  @NonNull
  public final ConstraintLayout playlistCardConstraintLayout;

  @NonNull
  public final TextView title;

  private PlaylistItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull CheckBox checkBox, @NonNull FrameLayout downloadCardView,
      @NonNull ConstraintLayout downloadItemData, @NonNull ShapeableImageView downloadsImageView,
      @NonNull TextView duration,
      @NonNull ConstraintLayout playlistCardConstraintLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.checkBox = checkBox;
    this.downloadCardView = downloadCardView;
    this.downloadItemData = downloadItemData;
    this.downloadsImageView = downloadsImageView;
    this.duration = duration;
    this.playlistCardConstraintLayout = playlistCardConstraintLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item with no parent to take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attachment waits for addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // A null lookup breaks out of this block with id still set to that lookup's id. If author and
    // checkBox resolve but download_card_view does not, the exception names download_card_view.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.download_card_view;
      FrameLayout downloadCardView = ViewBindings.findChildViewById(rootView, id);
      if (downloadCardView == null) {
        break missingId;
      }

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

      // Taken from the root between the duration and title lookups. Its position does not change
      // which id a failure reports, since it never sets id.
      ConstraintLayout playlistCardConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PlaylistItemBinding((ConstraintLayout) rootView, author, checkBox,
          downloadCardView, downloadItemData, downloadsImageView, duration,
          playlistCardConstraintLayout, title);
    }
    // Converts the failing int id into its resource name, so the message shows a view id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
