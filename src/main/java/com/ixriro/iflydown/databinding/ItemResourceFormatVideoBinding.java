/*
 * Wraps an inflated video-format list item layout and keeps typed references to its container, two
 * image views and three text views, so callers reach them without repeated lookups. Either inflate
 * overload loads the layout and hands the root to bind, which looks each child up once; the
 * private constructor runs only after every lookup has succeeded. Instances hold no other state,
 * and the fields stay fixed for the life of the binding.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;

public final class ItemResourceFormatVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself into this field rather than
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView needPro;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvType;

  private ItemResourceFormatVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull TextView fileSize,
      @NonNull ImageView ivChoose, @NonNull ImageView needPro, @NonNull TextView tvFormat,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.fileSize = fileSize;
    this.ivChoose = ivChoose;
    this.needPro = needPro;
    this.tvFormat = tvFormat;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourceFormatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the caller to add the root to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourceFormatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters. The root is
    // added by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_resource_format_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceFormatVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // A break from this labeled block skips the constructor and lands on the error path with id
    // still holding the id that failed. For example, if file_size is found but iv_choose is not,
    // id is R.id.iv_choose when control leaves.
    missingId: {
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.needPro;
      ImageView needPro = ViewBindings.findChildViewById(rootView, id);
      if (needPro == null) {
        break missingId;
      }

      id = R.id.tv_format;
      TextView tvFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemResourceFormatVideoBinding((ConstraintLayout) rootView, clContainer, fileSize,
          ivChoose, needPro, tvFormat, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
