/*
 * Holds typed references to the twelve required views of the download_simple_sheet layout under a
 * NestedScrollView root, so callers reach them without repeated id lookups. Callers either use
 * inflate, which inflates the layout and hands the root to bind, or call bind directly on an
 * already inflated root. bind looks up each id in a fixed order and builds the object only when
 * all twelve are found; the first absent id stops the process with an exception naming it. All
 * fields are final and set once in the private constructor.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixriro.iflydown.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Implementation of the {@link ViewBinding viewBinding} contract for
 * {@link R.layout#download_simple_sheet}.
 */
public final class DownloadSimpleSheetBinding implements ViewBinding {
  /**
   * The root of the inflated layout is kept private and exposed through getRoot. bind casts the
   * passed view to this type only after all lookups succeed, so a root of another type fails with
   * ClassCastException at that point.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button bottomSheetLink;

  @NonNull
  public final TextView bottomSheetLoadingTitle;

  @NonNull
  public final TextView bottomSheetSubtitle;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final Button bottomsheetDownloadButton;

  @NonNull
  public final Button bottomsheetScheduleButton;

  @NonNull
  public final TabLayout downloadTablayout;

  @NonNull
  public final ViewPager2 downloadViewpager;

  @NonNull
  public final RecyclerView rvSimpleChoose;

  @NonNull
  public final ShimmerFrameLayout shimmerLoadingSubtitle;

  @NonNull
  public final ShimmerFrameLayout shimmerLoadingTitle;

  @NonNull
  public final Button updateItem;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what backs
   * the NonNull marks on the fields.
   */
  private DownloadSimpleSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull Button bottomSheetLink, @NonNull TextView bottomSheetLoadingTitle,
      @NonNull TextView bottomSheetSubtitle, @NonNull TextView bottomSheetTitle,
      @NonNull Button bottomsheetDownloadButton, @NonNull Button bottomsheetScheduleButton,
      @NonNull TabLayout downloadTablayout, @NonNull ViewPager2 downloadViewpager,
      @NonNull RecyclerView rvSimpleChoose, @NonNull ShimmerFrameLayout shimmerLoadingSubtitle,
      @NonNull ShimmerFrameLayout shimmerLoadingTitle, @NonNull Button updateItem) {
    this.rootView = rootView;
    this.bottomSheetLink = bottomSheetLink;
    this.bottomSheetLoadingTitle = bottomSheetLoadingTitle;
    this.bottomSheetSubtitle = bottomSheetSubtitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.bottomsheetDownloadButton = bottomsheetDownloadButton;
    this.bottomsheetScheduleButton = bottomsheetScheduleButton;
    this.downloadTablayout = downloadTablayout;
    this.downloadViewpager = downloadViewpager;
    this.rvSimpleChoose = rvSimpleChoose;
    this.shimmerLoadingSubtitle = shimmerLoadingSubtitle;
    this.shimmerLoadingTitle = shimmerLoadingTitle;
    this.updateItem = updateItem;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static DownloadSimpleSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadSimpleSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false. parent, when given, only supplies
    // layout params, and attachment happens separately below, so bind receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.download_simple_sheet, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadSimpleSheetBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after a break it still holds the id whose
    // lookup failed, and the exception message reports that id.
    int id;
    // Each step sets id first and then breaks out on null. The checks run in this order, so when
    // several views are missing only the first is named. For example, if
    // bottomsheet_download_button and update_item are both absent, the fifth check breaks and the
    // message names bottomsheet_download_button.
    missingId: {
      id = R.id.bottom_sheet_link;
      Button bottomSheetLink = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLink == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_loading_title;
      TextView bottomSheetLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoadingTitle == null) {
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
      Button bottomsheetDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetDownloadButton == null) {
        break missingId;
      }

      id = R.id.bottomsheet_schedule_button;
      Button bottomsheetScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetScheduleButton == null) {
        break missingId;
      }

      id = R.id.download_tablayout;
      TabLayout downloadTablayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadTablayout == null) {
        break missingId;
      }

      id = R.id.download_viewpager;
      ViewPager2 downloadViewpager = ViewBindings.findChildViewById(rootView, id);
      if (downloadViewpager == null) {
        break missingId;
      }

      id = R.id.rv_simple_choose;
      RecyclerView rvSimpleChoose = ViewBindings.findChildViewById(rootView, id);
      if (rvSimpleChoose == null) {
        break missingId;
      }

      id = R.id.shimmer_loading_subtitle;
      ShimmerFrameLayout shimmerLoadingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoadingSubtitle == null) {
        break missingId;
      }

      id = R.id.shimmer_loading_title;
      ShimmerFrameLayout shimmerLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoadingTitle == null) {
        break missingId;
      }

      id = R.id.update_item;
      Button updateItem = ViewBindings.findChildViewById(rootView, id);
      if (updateItem == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new DownloadSimpleSheetBinding((NestedScrollView) rootView, bottomSheetLink,
          bottomSheetLoadingTitle, bottomSheetSubtitle, bottomSheetTitle, bottomsheetDownloadButton,
          bottomsheetScheduleButton, downloadTablayout, downloadViewpager, rvSimpleChoose,
          shimmerLoadingSubtitle, shimmerLoadingTitle, updateItem);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
