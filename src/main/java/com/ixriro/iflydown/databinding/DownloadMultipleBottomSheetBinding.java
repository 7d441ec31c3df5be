/*
 * Binds the bottom sheet used for downloading several items, rooted in a ConstraintLayout. It
 * holds title and subtitle texts, a download button, a file size text, a divider card and a list
 * of items. inflate builds the tree from download_multiple_bottom_sheet and calls bind. bind
 * checks six required children in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;

public final class DownloadMultipleBottomSheetBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot and never looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetSubtitle;

  @NonNull
  public final TextView bottomSheetTitle;

  /**
   * Typed as Button here. The layout element must be a Button or subclass, or bind throws a
   * ClassCastException.
   */
  @NonNull
  public final Button bottomsheetDownloadButton;

  /**
   * The list of items to download. Callers must set its adapter before anything is shown.
   */
  @NonNull
  public final RecyclerView downloadMultipleRecyclerview;

  @NonNull
  public final TextView filesize;

  @NonNull
  public final CardView line;

  /**
   * Private, so every instance comes from bind with all six children already found.
   */
  private DownloadMultipleBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetSubtitle, @NonNull TextView bottomSheetTitle,
      @NonNull Button bottomsheetDownloadButton,
      @NonNull RecyclerView downloadMultipleRecyclerview, @NonNull TextView filesize,
      @NonNull CardView line) {
    this.rootView = rootView;
    this.bottomSheetSubtitle = bottomSheetSubtitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.bottomsheetDownloadButton = bottomsheetDownloadButton;
    this.downloadMultipleRecyclerview = downloadMultipleRecyclerview;
    this.filesize = filesize;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadMultipleBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent only for layout params, then attaches by hand if asked.
   * attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static DownloadMultipleBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_multiple_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadMultipleBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the absent view.
    int id;
    // Any null lookup breaks out at once, skipping later lookups. Only the first missing view is
    // reported.
    missingId: {
      id = R.id.bottom_sheet_subtitle;
      TextView bottomSheetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.bottomsheet_download_button;
      Button bottomsheetDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetDownloadButton == null) {
        break missingId;
      }

      id = R.id.downloadMultipleRecyclerview;
      RecyclerView downloadMultipleRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (downloadMultipleRecyclerview == null) {
        break missingId;
      }

      id = R.id.filesize;
      TextView filesize = ViewBindings.findChildViewById(rootView, id);
      if (filesize == null) {
        break missingId;
      }

      id = R.id.line;
      CardView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only after all lookups. A root of another
      // type throws a ClassCastException here.
      return new DownloadMultipleBottomSheetBinding((ConstraintLayout) rootView, bottomSheetSubtitle,
          bottomSheetTitle, bottomsheetDownloadButton, downloadMultipleRecyclerview, filesize,
          line);
    }
    // Converts the failing id into its resource name for the message, for example one ending in
    // filesize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
