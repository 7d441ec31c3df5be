/*
 * View binding for the `adjust_audio` layout: a `LinearLayout` root holding seven `Chip` views,
 * exposed as final fields. `inflate` builds the layout detached and adds it to the parent itself
 * when asked, then passes it to `bind`. `bind` looks up each chip by id in a fixed order. The
 * first chip not found stops the lookups and raises a `NullPointerException` naming that view's
 * resource id, so a binding is only built when every chip was found.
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

public final class AdjustAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adjust;

  @NonNull
  public final Chip cropThumb;

  @NonNull
  public final Chip cut;

  @NonNull
  public final Chip embedThumb;

  @NonNull
  public final Chip extraCommands;

  @NonNull
  public final Chip filenameTemplate;

  @NonNull
  public final Chip splitByChapters;

  @NonNull
  public final Chip sponsorblockFilters;

  /**
   * Private, so instances come only from `bind` after every lookup has succeeded.
   */
  private AdjustAudioBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adjust,
      @NonNull Chip cropThumb, @NonNull Chip cut, @NonNull Chip embedThumb,
      @NonNull Chip extraCommands, @NonNull Chip filenameTemplate, @NonNull Chip splitByChapters,
      @NonNull Chip sponsorblockFilters) {
    this.rootView = rootView;
    this.adjust = adjust;
    this.cropThumb = cropThumb;
    this.cut = cut;
    this.embedThumb = embedThumb;
    this.extraCommands = extraCommands;
    this.filenameTemplate = filenameTemplate;
    this.splitByChapters = splitByChapters;
    this.sponsorblockFilters = sponsorblockFilters;
  }

  /**
   * Returns the same view that `adjust` holds, since both come from the cast root.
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
  public static AdjustAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdjustAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so `root` is the layout's own root. It is added manually
    // below; when `attachToParent` is true, a null parent makes `addView` throw a
    // `NullPointerException`.
    View root = inflater.inflate(R.layout.adjust_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdjustAudioBinding bind(@NonNull View rootView) {
    // The root itself is cast; a root that is not a `LinearLayout` throws `ClassCastException`
    // before any chip lookup.
    LinearLayout adjust = (LinearLayout) rootView;

    // Holds the id of the lookup in progress, so the code after the block can name whichever view
    // was missing.
    int id;
    // Success returns inside this block. Breaking out of it, on the first null lookup, is the only
    // way to reach the error lines below.
    missingId: {
      id = R.id.crop_thumb;
      Chip cropThumb = ViewBindings.findChildViewById(rootView, id);
      if (cropThumb == null) {
        break missingId;
      }

      id = R.id.cut;
      Chip cut = ViewBindings.findChildViewById(rootView, id);
      if (cut == null) {
        break missingId;
      }

      id = R.id.embed_thumb;
      Chip embedThumb = ViewBindings.findChildViewById(rootView, id);
      if (embedThumb == null) {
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

      // Reached only when all seven lookups found a view. `rootView` is passed both as the stored
      // root and, through the earlier cast, as `adjust`.
      return new AdjustAudioBinding((LinearLayout) rootView, adjust, cropThumb, cut, embedThumb,
          extraCommands, filenameTemplate, splitByChapters, sponsorblockFilters);
    }
    // `id` still holds the failed lookup's id. For example, if `embed_thumb` is missing after
    // `crop_thumb` and `cut` were found, the message carries `R.id.embed_thumb`'s resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
