/*
 * Binds the views of the full download bottom sheet layout, covering title texts, link, action
 * controls, a loading indicator and a format list. The inflate overloads create the tree from
 * download_bottom_sheet_all and delegate to bind. bind looks up nine required children in a fixed
 * order and stops at the first absent one, reporting it in a NullPointerException. Callers then
 * use the public fields directly and getRoot for the top LinearLayout.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class DownloadBottomSheetAllBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. Unlike the other fields, it is not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetLink;

  @NonNull
  public final TextView bottomSheetSubtitle;

  @NonNull
  public final TextView bottomSheetTitle;

  /**
   * Declared as a TextView despite its name. Only TextView methods are available, and a layout
   * element of an unrelated type makes bind throw a ClassCastException.
   */
  @NonNull
  public final TextView bottomsheetDownloadButton;

  @NonNull
  public final Button bottomsheetScheduleButton;

  @NonNull
  public final TextView btnAllFormat;

  @NonNull
  public final CircularProgressIndicator cpiLoading;

  @NonNull
  public final RecyclerView rvResourceFormat;

  @NonNull
  public final Button updateItem;

  /**
   * Reached only from bind after all nine lookups succeed, so none of these references is null.
   */
  private DownloadBottomSheetAllBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomSheetLink, @NonNull TextView bottomSheetSubtitle,
      @NonNull TextView bottomSheetTitle, @NonNull TextView bottomsheetDownloadButton,
      @NonNull Button bottomsheetScheduleButton, @NonNull TextView btnAllFormat,
      @NonNull CircularProgressIndicator cpiLoading, @NonNull RecyclerView rvResourceFormat,
      @NonNull Button updateItem) {
    this.rootView = rootView;
    this.bottomSheetLink = bottomSheetLink;
    this.bottomSheetSubtitle = bottomSheetSubtitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.bottomsheetDownloadButton = bottomsheetDownloadButton;
    this.bottomsheetScheduleButton = bottomsheetScheduleButton;
    this.btnAllFormat = btnAllFormat;
    this.cpiLoading = cpiLoading;
    this.rvResourceFormat = rvResourceFormat;
    this.updateItem = updateItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadBottomSheetAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned root has layout params from the parent but no
   * parent yet. Attaching, if asked, happens before binding. A null parent with attachToParent
   * true fails at addView.
   */
  @NonNull
  public static DownloadBottomSheetAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_bottom_sheet_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadBottomSheetAllBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path can name the view that broke the chain.
    int id;
    // Any break leaves this block at the first absent view and skips the remaining lookups. Only a
    // complete pass reaches the return.
    missingId: {
      id = R.id.bottom_sheet_link;
      TextView bottomSheetLink = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLink == null) {
        break missingId;
      }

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
      CircularProgressIndicator cpiLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpiLoading == null) {
        break missingId;
      }

      // The list is only bound here. Its adapter and layout manager must be set by the caller
      // before it shows anything.
      id = R.id.rv_resource_format;
      RecyclerView rvResourceFormat = ViewBindings.findChildViewById(rootView, id);
      if (rvResourceFormat == null) {
        break missingId;
      }

      id = R.id.update_item;
      Button updateItem = ViewBindings.findChildViewById(rootView, id);
      if (updateItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Binding a view of another root type throws a
      // ClassCastException here, even when all children were found.
      return new DownloadBottomSheetAllBinding((LinearLayout) rootView, bottomSheetLink,
          bottomSheetSubtitle, bottomSheetTitle, bottomsheetDownloadButton,
          bottomsheetScheduleButton, btnAllFormat, cpiLoading, rvResourceFormat, updateItem);
    }
    // Converts the numeric id to its resource name so the exception message is readable. For
    // example, a missing update_item reports a name ending in update_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
