/*
 * Binds the history_card layout, a ConstraintLayout root that holds a MaterialCardView, a
 * FloatingActionButton, an image view and three TextViews. inflate creates the tree and passes its
 * root to bind. bind looks up the six children in order. It then either throws, naming the first
 * missing id, or returns a binding that holds all of them along with the root.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class HistoryCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A descendant found by id, not the root, so it is checked like any other child and can be the
   * id named in the missing-view error.
   */
  @NonNull
  public final MaterialCardView downloadsCardView;

  @NonNull
  public final FloatingActionButton downloadsDownloadButtonType;

  @NonNull
  public final AppCompatImageView downloadsImageView;

  @NonNull
  public final TextView downloadsInfoBottom;

  @NonNull
  public final TextView downloadsInfoTime;

  @NonNull
  public final TextView downloadsTitle;

  /**
   * Private, so the only instances are those bind builds after all six lookups succeed.
   */
  private HistoryCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView downloadsCardView,
      @NonNull FloatingActionButton downloadsDownloadButtonType,
      @NonNull AppCompatImageView downloadsImageView, @NonNull TextView downloadsInfoBottom,
      @NonNull TextView downloadsInfoTime, @NonNull TextView downloadsTitle) {
    this.rootView = rootView;
    this.downloadsCardView = downloadsCardView;
    this.downloadsDownloadButtonType = downloadsDownloadButtonType;
    this.downloadsImageView = downloadsImageView;
    this.downloadsInfoBottom = downloadsInfoBottom;
    this.downloadsInfoTime = downloadsInfoTime;
    this.downloadsTitle = downloadsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent. The manual addView runs only
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.history_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First lookup: if the card is absent, its id is the one reported even when later views are
      // also missing.
      id = R.id.downloads_card_view;
      MaterialCardView downloadsCardView = ViewBindings.findChildViewById(rootView, id);
      if (downloadsCardView == null) {
        break missingId;
      }

      id = R.id.downloads_download_button_type;
      FloatingActionButton downloadsDownloadButtonType =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (downloadsDownloadButtonType == null) {
        break missingId;
      }

      id = R.id.downloads_image_view;
      // The found view is cast to AppCompatImageView, so a view of another type under this id
      // throws ClassCastException rather than the missing-view error.
      AppCompatImageView downloadsImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadsImageView == null) {
        break missingId;
      }

      id = R.id.downloads_info_bottom;
      TextView downloadsInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (downloadsInfoBottom == null) {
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

      // The root cast comes last, so a root that is not a ConstraintLayout fails only after all
      // the lookups pass.
      return new HistoryCardBinding((ConstraintLayout) rootView, downloadsCardView,
          downloadsDownloadButtonType, downloadsImageView, downloadsInfoBottom, downloadsInfoTime,
          downloadsTitle);
    }
    // Reached only through a break; the message carries the resource name of the id left by the
    // failed step, for example one ending in id/downloads_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
