/*
 * Holds typed references to the views of the format_item layout, whose root is a MaterialCardView.
 * Both inflate overloads end in bind, which looks up eight required children by id and throws on
 * the first one missing, so a returned binding never has a null field. The card root is exposed
 * twice, through getRoot and through formatCardConstraintLayout, and both refer to the same
 * object.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydown.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FormatItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView audioFormats;

  @NonNull
  public final TextView codec;

  @NonNull
  public final TextView container;

  @NonNull
  public final TextView fileSize;

  /**
   * The root view itself, not a child, so bind assigns it by cast rather than by id lookup.
   */
  @NonNull
  public final MaterialCardView formatCardConstraintLayout;

  @NonNull
  public final TextView formatId;

  @NonNull
  public final LinearProgressIndicator formatLoadingProgress;

  @NonNull
  public final TextView formatNote;

  @NonNull
  public final LinearLayout linearLayout;

  private FormatItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView audioFormats,
      @NonNull TextView codec, @NonNull TextView container, @NonNull TextView fileSize,
      @NonNull MaterialCardView formatCardConstraintLayout, @NonNull TextView formatId,
      @NonNull LinearProgressIndicator formatLoadingProgress, @NonNull TextView formatNote,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.audioFormats = audioFormats;
    this.codec = codec;
    this.container = container;
    this.fileSize = fileSize;
    this.formatCardConstraintLayout = formatCardConstraintLayout;
    this.formatId = formatId;
    this.formatLoadingProgress = formatLoadingProgress;
    this.formatNote = formatNote;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching separately below keeps bind working on the card root
    // instead of on parent.
    View root = inflater.inflate(R.layout.format_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the first id that had no matching
    // child.
    missingId: {
      id = R.id.audio_formats;
      TextView audioFormats = ViewBindings.findChildViewById(rootView, id);
      if (audioFormats == null) {
        break missingId;
      }

      id = R.id.codec;
      TextView codec = ViewBindings.findChildViewById(rootView, id);
      if (codec == null) {
        break missingId;
      }

      id = R.id.container;
      TextView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the card is taken from rootView
      // directly. A root that is not a MaterialCardView throws ClassCastException here, but only
      // after the first four lookups succeed; a missing file_size is reported first.
      MaterialCardView formatCardConstraintLayout = (MaterialCardView) rootView;

      id = R.id.format_id;
      TextView formatId = ViewBindings.findChildViewById(rootView, id);
      if (formatId == null) {
        break missingId;
      }

      id = R.id.format_loading_progress;
      // The assignment casts to LinearProgressIndicator, so a view with this id of another class
      // throws ClassCastException rather than the missing-view exception.
      LinearProgressIndicator formatLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (formatLoadingProgress == null) {
        break missingId;
      }

      id = R.id.format_note;
      TextView formatNote = ViewBindings.findChildViewById(rootView, id);
      if (formatNote == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      return new FormatItemBinding((MaterialCardView) rootView, audioFormats, codec, container,
          fileSize, formatCardConstraintLayout, formatId, formatLoadingProgress, formatNote,
          linearLayout);
    }
    // Example: if format_note and linearLayout are both missing, lookups stop at format_note, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
