/*
 * Binds the simple download bottom sheet. It is rooted in a NestedScrollView and holds title
 * texts, action controls, a loading tip row, a divider card and a format list. inflate builds the
 * tree from download_bottom_sheet_simple and then calls bind. bind checks eleven required children
 * in a fixed order before building the instance, and throws a NullPointerException naming the
 * first one it cannot find. After a successful bind, the fields and getRoot stay fixed for the
 * life of the object.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;

public final class DownloadBottomSheetSimpleBinding implements ViewBinding {
  /**
   * Private scrolling root, returned by getRoot and taken as-is from the view given to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView bottomSheetSubtitle;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final TextView bottomsheetDownloadButton;

  @NonNull
  public final Button bottomsheetScheduleButton;

  @NonNull
  public final TextView btnAllFormat;

  /**
   * A plain ProgressBar, so only the framework ProgressBar API is available. A layout element that
   * is not a ProgressBar or subclass makes bind throw a ClassCastException.
   */
  @NonNull
  public final ProgressBar cpiLoading;

  @NonNull
  public final CardView line;

  /**
   * Container for the loading tip. Its tvLoadingTip text is bound as a separate field because bind
   * looks it up on its own.
   */
  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final RecyclerView rvResourceFormat;

  @NonNull
  public final TextView tvLoadingTip;

  @NonNull
  public final Button updateItem;

  /**
   * Private, so bind is the only path and every argument has already passed its null check.
   */
  private DownloadBottomSheetSimpleBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView bottomSheetSubtitle, @NonNull TextView bottomSheetTitle,
      @NonNull TextView bottomsheetDownloadButton, @NonNull Button bottomsheetScheduleButton,
      @NonNull TextView btnAllFormat, @NonNull ProgressBar cpiLoading, @NonNull CardView line,
      @NonNull LinearLayout llTip, @NonNull RecyclerView rvResourceFormat,
      @NonNull TextView tvLoadingTip, @NonNull Button updateItem) {
    this.rootView = rootView;
    this.bottomSheetSubtitle = bottomSheetSubtitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.bottomsheetDownloadButton = bottomsheetDownloadButton;
    this.bottomsheetScheduleButton = bottomsheetScheduleButton;
    this.btnAllFormat = btnAllFormat;
    this.cpiLoading = cpiLoading;
    this.line = line;
    this.llTip = llTip;
    this.rvResourceFormat = rvResourceFormat;
    this.tvLoadingTip = tvLoadingTip;
    this.updateItem = updateItem;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadBottomSheetSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout params, and attachment is done afterward by
   * addView. This keeps the binding identical whether or not it is attached. attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static DownloadBottomSheetSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_bottom_sheet_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadBottomSheetSimpleBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup. When several views are absent, only the first in lookup order is
    // reported: if both line and ll_tip are missing, line is named because it is checked first.
    int id;
    // Labelled block so that any failed lookup can jump straight to the shared error path with a
    // single break.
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
      TextView bottomsheetDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetDownloadButton == null) {
        break missingId;
      }

      id = R.id.bottomsheet_schedule_button;
      Button bottomsheetScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetScheduleButton == null) {
        break missingId;
      }

      id = R.id.btn_all_format;
      TextView btnAllFormat = ViewBindings.findChildViewById(rootView, id);
      if (btnAllFormat == null) {
        break missingId;
      }

      id = R.id.cpi_loading;
      ProgressBar cpiLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpiLoading == null) {
        break missingId;
      }

      id = R.id.line;
      CardView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      // The list is bound without an adapter. Callers must attach one before items appear.
      id = R.id.rv_resource_format;
      RecyclerView rvResourceFormat = ViewBindings.findChildViewById(rootView, id);
      if (rvResourceFormat == null) {
        break missingId;
      }

      id = R.id.tv_loading_tip;
      TextView tvLoadingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTip == null) {
        break missingId;
      }

      id = R.id.update_item;
      Button updateItem = ViewBindings.findChildViewById(rootView, id);
      if (updateItem == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all children are found. A root of another
      // type fails here with a ClassCastException.
      return new DownloadBottomSheetSimpleBinding((NestedScrollView) rootView, bottomSheetSubtitle,
          bottomSheetTitle, bottomsheetDownloadButton, bottomsheetScheduleButton, btnAllFormat,
          cpiLoading, line, llTip, rvResourceFormat, tvLoadingTip, updateItem);
    }
    // Resolves the failing id to its resource name, so the message identifies the layout entry
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
