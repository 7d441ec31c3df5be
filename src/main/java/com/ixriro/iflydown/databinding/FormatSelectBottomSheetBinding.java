/*
 * Holds typed references to the views of the format_select_bottom_sheet layout, whose root is a
 * ConstraintLayout: title and subtitle text, separate audio and video containers with their
 * titles, a list container, a ShimmerFrameLayout and two buttons. A caller either inflates through
 * inflate or binds an existing root with bind. bind resolves all ten children before it builds the
 * binding, so no field is ever null. The class holds nothing but these final references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixriro.iflydown.R;

public final class FormatSelectBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout audioLinearLayout;

  @NonNull
  public final TextView audioTitle;

  @NonNull
  public final TextView bottomSheetSubtitle;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final LinearLayout formatListLinearLayout;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout, so the view with id format_list_shimmer
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout formatListShimmer;

  /**
   * Typed as Button; any Button subclass satisfies the cast in bind, but another kind of view with
   * this id does not.
   */
  @NonNull
  public final Button formatOk;

  @NonNull
  public final Button formatRefresh;

  @NonNull
  public final LinearLayout videoLinearLayout;

  @NonNull
  public final TextView videoTitle;

  private FormatSelectBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout audioLinearLayout, @NonNull TextView audioTitle,
      @NonNull TextView bottomSheetSubtitle, @NonNull TextView bottomSheetTitle,
      @NonNull LinearLayout formatListLinearLayout,
      @NonNull ShimmerFrameLayout formatListShimmer, @NonNull Button formatOk,
      @NonNull Button formatRefresh, @NonNull LinearLayout videoLinearLayout,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.audioLinearLayout = audioLinearLayout;
    this.audioTitle = audioTitle;
    this.bottomSheetSubtitle = bottomSheetSubtitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.formatListLinearLayout = formatListLinearLayout;
    this.formatListShimmer = formatListShimmer;
    this.formatOk = formatOk;
    this.formatRefresh = formatRefresh;
    this.videoLinearLayout = videoLinearLayout;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching through inflate would return parent, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.format_select_bottom_sheet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatSelectBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id always names the current lookup, so a break leaves the
    // first missing id in id.
    missingId: {
      id = R.id.audio_linear_layout;
      // Only descendants of rootView are searched; rootView's own id is never matched.
      LinearLayout audioLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLinearLayout == null) {
        break missingId;
      }

      id = R.id.audio_title;
      TextView audioTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioTitle == null) {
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

      id = R.id.format_list_linear_layout;
      LinearLayout formatListLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (formatListLinearLayout == null) {
        break missingId;
      }

      id = R.id.format_list_shimmer;
      ShimmerFrameLayout formatListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (formatListShimmer == null) {
        break missingId;
      }

      id = R.id.format_ok;
      Button formatOk = ViewBindings.findChildViewById(rootView, id);
      if (formatOk == null) {
        break missingId;
      }

      id = R.id.format_refresh;
      Button formatRefresh = ViewBindings.findChildViewById(rootView, id);
      if (formatRefresh == null) {
        break missingId;
      }

      id = R.id.video_linear_layout;
      LinearLayout videoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLinearLayout == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root of the wrong type fails only after all ten children are
      // found, and ClassCastException is thrown instead of the missing-view error.
      return new FormatSelectBottomSheetBinding((ConstraintLayout) rootView, audioLinearLayout,
          audioTitle, bottomSheetSubtitle, bottomSheetTitle, formatListLinearLayout,
          formatListShimmer, formatOk, formatRefresh, videoLinearLayout, videoTitle);
    }
    // Example: if format_ok is absent but format_refresh exists, id equals R.id.format_ok here,
    // and its resource name, of the form package:id/format_ok, completes the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
