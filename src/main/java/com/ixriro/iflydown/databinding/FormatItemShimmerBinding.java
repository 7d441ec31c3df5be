/*
 * Holds typed references to the views of the format_item_shimmer layout, whose root is a
 * ConstraintLayout. inflate always ends in bind, which finds five text views by id and takes the
 * root itself as formatCardConstraintLayout. bind throws if any id has no matching child. The text
 * views match FormatItemBinding's except for audio formats, and the layout has no progress
 * indicator.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydown.R;

public final class FormatItemShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codec;

  @NonNull
  public final TextView container;

  @NonNull
  public final TextView fileSize;

  /**
   * The same object as rootView, so getRoot and this field refer to the same view.
   */
  @NonNull
  public final ConstraintLayout formatCardConstraintLayout;

  @NonNull
  public final TextView formatId;

  @NonNull
  public final TextView formatNote;

  private FormatItemShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView codec,
      @NonNull TextView container, @NonNull TextView fileSize,
      @NonNull ConstraintLayout formatCardConstraintLayout, @NonNull TextView formatId,
      @NonNull TextView formatNote) {
    this.rootView = rootView;
    this.codec = codec;
    this.container = container;
    this.fileSize = fileSize;
    this.formatCardConstraintLayout = formatCardConstraintLayout;
    this.formatId = formatId;
    this.formatNote = formatNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is this layout's root and not parent;
    // layout parameters still come from parent when it is given.
    View root = inflater.inflate(R.layout.format_item_shimmer, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatItemShimmerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so a break leaves the missing id in id for the error
    // message.
    missingId: {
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

      // findChildViewById searches only children, so the root is cast directly. A root that is not
      // a ConstraintLayout throws ClassCastException here, after codec, container and file_size
      // have been found.
      ConstraintLayout formatCardConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.format_id;
      TextView formatId = ViewBindings.findChildViewById(rootView, id);
      if (formatId == null) {
        break missingId;
      }

      id = R.id.format_note;
      TextView formatNote = ViewBindings.findChildViewById(rootView, id);
      if (formatNote == null) {
        break missingId;
      }

      return new FormatItemShimmerBinding((ConstraintLayout) rootView, codec, container, fileSize,
          formatCardConstraintLayout, formatId, formatNote);
    }
    // Example: with format_id absent, id still holds R.id.format_id, so the message ends with a
    // name of the form package:id/format_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
