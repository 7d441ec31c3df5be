/*
 * Binds the result details layout, which holds download buttons, a media player view, and two
 * lists with their headings. inflate loads the layout and passes the root to bind, which collects
 * sixteen child views by id. Twelve must be present, and bind throws on the first one that is
 * missing. Four (info, listSection, nestedScrollView, titleBarrier) may be null, so their fields
 * are marked Nullable and callers must check them before use.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ResultCardDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomInfo;

  @NonNull
  public final Button bottomSheetLink;

  @NonNull
  public final MaterialButton downloadMusic;

  @NonNull
  public final MaterialButton downloadThumb;

  @NonNull
  public final MaterialButton downloadVideo;

  @NonNull
  public final MaterialCardView frameLayout;

  /**
   * Nullable: bind does not require this view, so a caller must null-check it before use.
   */
  @Nullable
  public final NestedScrollView info;

  @Nullable
  public final ConstraintLayout listSection;

  @Nullable
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView queued;

  @NonNull
  public final RecyclerView queuedRecycler;

  @NonNull
  public final TextView running;

  @NonNull
  public final RecyclerView runningRecycler;

  @NonNull
  public final TextView title;

  /**
   * Optional like info; bind stores null here when the layout has no such barrier.
   */
  @Nullable
  public final Barrier titleBarrier;

  @NonNull
  public final PlayerView videoView;

  /**
   * Private, so instances are made only by bind. The Nullable parameters take the four optional
   * views exactly as bind found them, null or not.
   */
  private ResultCardDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomInfo,
      @NonNull Button bottomSheetLink, @NonNull MaterialButton downloadMusic,
      @NonNull MaterialButton downloadThumb, @NonNull MaterialButton downloadVideo,
      @NonNull MaterialCardView frameLayout, @Nullable NestedScrollView info,
      @Nullable ConstraintLayout listSection, @Nullable NestedScrollView nestedScrollView,
      @NonNull TextView queued, @NonNull RecyclerView queuedRecycler, @NonNull TextView running,
      @NonNull RecyclerView runningRecycler, @NonNull TextView title,
      @Nullable Barrier titleBarrier, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.bottomInfo = bottomInfo;
    this.bottomSheetLink = bottomSheetLink;
    this.downloadMusic = downloadMusic;
    this.downloadThumb = downloadThumb;
    this.downloadVideo = downloadVideo;
    this.frameLayout = frameLayout;
    this.info = info;
    this.listSection = listSection;
    this.nestedScrollView = nestedScrollView;
    this.queued = queued;
    this.queuedRecycler = queuedRecycler;
    this.running = running;
    this.runningRecycler = runningRecycler;
    this.title = title;
    this.titleBarrier = titleBarrier;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the details root rather than parent, while parent
    // still supplies layout params. Attaching is done below instead.
    View root = inflater.inflate(R.layout.result_card_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultCardDetailsBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out with its id for the error below.
    int id;
    // Required lookups run in field order, so only the first missing one is reported. For example,
    // if both frame_layout and queued are absent, the block is left with id equal to
    // R.id.frame_layout, and the message names that view.
    missingId: {
      id = R.id.bottom_info;
      TextView bottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfo == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_link;
      Button bottomSheetLink = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLink == null) {
        break missingId;
      }

      id = R.id.download_music;
      MaterialButton downloadMusic = ViewBindings.findChildViewById(rootView, id);
      if (downloadMusic == null) {
        break missingId;
      }

      id = R.id.download_thumb;
      MaterialButton downloadThumb = ViewBindings.findChildViewById(rootView, id);
      if (downloadThumb == null) {
        break missingId;
      }

      id = R.id.download_video;
      MaterialButton downloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (downloadVideo == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      MaterialCardView frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // These views are optional and may be null.
      NestedScrollView info = ViewBindings.findChildViewById(rootView, R.id.info);

      // Optional lookups do not assign id, because a null result here is kept in the binding
      // rather than reported.
      ConstraintLayout listSection = ViewBindings.findChildViewById(rootView, R.id.list_section);

      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, R.id.nestedScrollView);

      id = R.id.queued;
      TextView queued = ViewBindings.findChildViewById(rootView, id);
      if (queued == null) {
        break missingId;
      }

      id = R.id.queued_recycler;
      RecyclerView queuedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (queuedRecycler == null) {
        break missingId;
      }

      id = R.id.running;
      TextView running = ViewBindings.findChildViewById(rootView, id);
      if (running == null) {
        break missingId;
      }

      id = R.id.running_recycler;
      RecyclerView runningRecycler = ViewBindings.findChildViewById(rootView, id);
      if (runningRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Also optional: a missing barrier passes through to the field as null instead of breaking
      // out.
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, R.id.title_barrier);

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout. It
      // runs only after all twelve required views were found.
      return new ResultCardDetailsBinding((ConstraintLayout) rootView, bottomInfo, bottomSheetLink,
          downloadMusic, downloadThumb, downloadVideo, frameLayout, info, listSection,
          nestedScrollView, queued, queuedRecycler, running, runningRecycler, title, titleBarrier,
          videoView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
