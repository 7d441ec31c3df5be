/*
 * View binding for the `adjust_video` layout: a `LinearLayout` root and eleven `Chip` children,
 * held in final fields. `inflate` builds the layout detached, optionally adds it to the parent,
 * and hands it to `bind`. `bind` looks the chips up one by one in constructor order. Any chip not
 * found ends the lookups with a `NullPointerException` carrying that id's resource name, so a
 * returned binding never has a null field.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydown.R;
import com.google.android.material.chip.Chip;

public final class AdjustVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip addChapters;

  @NonNull
  public final LinearLayout adjust;

  @NonNull
  public final Chip cut;

  @NonNull
  public final Chip embedSubtitles;

  @NonNull
  public final Chip extraCommands;

  @NonNull
  public final Chip filenameTemplate;

  @NonNull
  public final Chip removeAudio;

  @NonNull
  public final Chip saveSubtitles;

  @NonNull
  public final Chip saveThumbnail;

  @NonNull
  public final Chip splitByChapters;

  @NonNull
  public final Chip sponsorblockFilters;

  @NonNull
  public final Chip subtitleLanguages;

  /**
   * Private; `bind` is the only caller, after every lookup succeeds. Parameters follow field
   * order, with `adjust` second.
   */
  private AdjustVideoBinding(@NonNull LinearLayout rootView, @NonNull Chip addChapters,
      @NonNull LinearLayout adjust, @NonNull Chip cut, @NonNull Chip embedSubtitles,
      @NonNull Chip extraCommands, @NonNull Chip filenameTemplate, @NonNull Chip removeAudio,
      @NonNull Chip saveSubtitles, @NonNull Chip saveThumbnail, @NonNull Chip splitByChapters,
      @NonNull Chip sponsorblockFilters, @NonNull Chip subtitleLanguages) {
    this.rootView = rootView;
    this.addChapters = addChapters;
    this.adjust = adjust;
    this.cut = cut;
    this.embedSubtitles = embedSubtitles;
    this.extraCommands = extraCommands;
    this.filenameTemplate = filenameTemplate;
    this.removeAudio = removeAudio;
    this.saveSubtitles = saveSubtitles;
    this.saveThumbnail = saveThumbnail;
    this.splitByChapters = splitByChapters;
    this.sponsorblockFilters = sponsorblockFilters;
    this.subtitleLanguages = subtitleLanguages;
  }

  /**
   * Returns the same view as the `adjust` field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attaching.
   */
  @NonNull
  public static AdjustVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdjustVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the result is the layout root, then attaches manually.
    // A true flag with a null parent throws a `NullPointerException` in `addView`.
    View root = inflater.inflate(R.layout.adjust_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdjustVideoBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the failure path can report it.
    int id;
    // The successful path returns inside this block; breaking out is the only route to the error
    // lines.
    missingId: {
      id = R.id.add_chapters;
      Chip addChapters = ViewBindings.findChildViewById(rootView, id);
      if (addChapters == null) {
        break missingId;
      }

      // The cast comes after the `add_chapters` lookup. If that chip is missing, the missing-view
      // exception comes first; otherwise a root that is not a `LinearLayout` throws
      // `ClassCastException` here.
      LinearLayout adjust = (LinearLayout) rootView;

      id = R.id.cut;
      Chip cut = ViewBindings.findChildViewById(rootView, id);
      if (cut == null) {
        break missingId;
      }

      id = R.id.embed_subtitles;
      Chip embedSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (embedSubtitles == null) {
        break missingId;
      }

      id = R.id.extra_commands;
      Chip extraCommands = ViewBindings.findChildViewById(rootView, id);
      if (extraCommands == null) {
        break missingId;
      }

      id = R.id.filename_template;
      Chip filenameTemplate = ViewBindings.findChildViewById(rootView, id);
      if (filenameTemplate == null) {
        break missingId;
      }

      id = R.id.remove_audio;
      Chip removeAudio = ViewBindings.findChildViewById(rootView, id);
      if (removeAudio == null) {
        break missingId;
      }

      id = R.id.save_subtitles;
      Chip saveSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (saveSubtitles == null) {
        break missingId;
      }

      id = R.id.save_thumbnail;
      Chip saveThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (saveThumbnail == null) {
        break missingId;
      }

      id = R.id.split_by_chapters;
      Chip splitByChapters = ViewBindings.findChildViewById(rootView, id);
      if (splitByChapters == null) {
        break missingId;
      }

      id = R.id.sponsorblock_filters;
      Chip sponsorblockFilters = ViewBindings.findChildViewById(rootView, id);
      if (sponsorblockFilters == null) {
        break missingId;
      }

      id = R.id.subtitle_languages;
      Chip subtitleLanguages = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLanguages == null) {
        break missingId;
      }

      // `rootView` appears twice: as the stored root and, through the cast, as `adjust`.
      return new AdjustVideoBinding((LinearLayout) rootView, addChapters, adjust, cut,
          embedSubtitles, extraCommands, filenameTemplate, removeAudio, saveSubtitles,
          saveThumbnail, splitByChapters, sponsorblockFilters, subtitleLanguages);
    }
    // For example, if `save_thumbnail` is absent, the seven lookups before it succeed, `id` still
    // equals `R.id.save_thumbnail`, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
