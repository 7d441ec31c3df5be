/*
 * Binds the configure_download_bottom_sheet layout, whose LinearLayout root holds seven required
 * children. Among them are two text views for title and subtitle, a download text view, a
 * ProgressBar, a FrameLayout, a CardView and a RecyclerView. inflate creates the view tree and
 * passes it to bind. bind finds each child under the root in a fixed order and builds the binding
 * only when all are present, otherwise throwing with the first missing id's name.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;

public final class ConfigureDownloadBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetSubtitle;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final TextView bottomsheetDownloadButton;

  /**
   * Typed as plain ProgressBar, so any ProgressBar subclass the layout declares for cpi_loading
   * passes the lookup.
   */
  @NonNull
  public final ProgressBar cpiLoading;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Resolved as a CardView, so the layout must declare that class, or a subclass of it, for this
   * id.
   */
  @NonNull
  public final CardView line;

  /**
   * Only the RecyclerView itself is bound; its adapter and layout manager are left for the caller
   * to set.
   */
  @NonNull
  public final RecyclerView rvResourceFormat;

  /**
   * Private so that every instance comes from bind with all seven children already found.
   */
  private ConfigureDownloadBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomSheetSubtitle, @NonNull TextView bottomSheetTitle,
      @NonNull TextView bottomsheetDownloadButton, @NonNull ProgressBar cpiLoading,
      @NonNull FrameLayout frameLayout, @NonNull CardView line,
      @NonNull RecyclerView rvResourceFormat) {
    this.rootView = rootView;
    this.bottomSheetSubtitle = bottomSheetSubtitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.bottomsheetDownloadButton = bottomsheetDownloadButton;
    this.cpiLoading = cpiLoading;
    this.frameLayout = frameLayout;
    this.line = line;
    this.rvResourceFormat = rvResourceFormat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureDownloadBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ConfigureDownloadBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs, instead of
    // the parent.
    View root = inflater.inflate(R.layout.configure_download_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureDownloadBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in declaration order, and the block is left at the first null. For
    // example, if the first three views are present but cpi_loading is absent, id stays
    // R.id.cpi_loading and the remaining three are never searched.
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

      id = R.id.cpi_loading;
      ProgressBar cpiLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpiLoading == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.line;
      CardView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_resource_format;
      RecyclerView rvResourceFormat = ViewBindings.findChildViewById(rootView, id);
      if (rvResourceFormat == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException here even
      // though every child was found.
      return new ConfigureDownloadBottomSheetBinding((LinearLayout) rootView, bottomSheetSubtitle,
          bottomSheetTitle, bottomsheetDownloadButton, cpiLoading, frameLayout, line,
          rvResourceFormat);
    }
    // Converts the numeric id to its package:id/entry name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
