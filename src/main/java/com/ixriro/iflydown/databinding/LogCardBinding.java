/*
 * Binds the log card layout, whose root is a MaterialCardView, and keeps typed references to a
 * barrier, a nested constraint layout, a button, an icon and five text views. The inflate
 * overloads load the layout and route the root through bind, which resolves each child by id in a
 * fixed order and builds the binding only when all nine lookups succeed. logCardView is not looked
 * up but taken from the root, so it and getRoot return the same card.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class LogCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A layout helper placed by id. It is bound like any other child, so the layout must declare it
   * or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView codec;

  @NonNull
  public final ConstraintLayout downloadItemData;

  @NonNull
  public final MaterialButton downloadType;

  @NonNull
  public final TextView downloadedTime;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView formatNote;

  @NonNull
  public final MaterialCardView logCardView;

  @NonNull
  public final ShapeableImageView logIcon;

  @NonNull
  public final TextView title;

  private LogCardBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrier,
      @NonNull TextView codec, @NonNull ConstraintLayout downloadItemData,
      @NonNull MaterialButton downloadType, @NonNull TextView downloadedTime,
      @NonNull TextView fileSize, @NonNull TextView formatNote,
      @NonNull MaterialCardView logCardView, @NonNull ShapeableImageView logIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.codec = codec;
    this.downloadItemData = downloadItemData;
    this.downloadType = downloadType;
    this.downloadedTime = downloadedTime;
    this.fileSize = fileSize;
    this.formatNote = formatNote;
    this.logCardView = logCardView;
    this.logIcon = logIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LogCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false here. The root is attached by addView below, only when
    // attachToParent is true, and that case then needs a non-null parent.
    View root = inflater.inflate(R.layout.log_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // Each lookup stores its id in id before searching, and a null result breaks out of this block
    // with id still at the failing entry. With barrier through file_size present and format_note
    // absent, the exception names format_note.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.codec;
      TextView codec = ViewBindings.findChildViewById(rootView, id);
      if (codec == null) {
        break missingId;
      }

      id = R.id.download_item_data;
      ConstraintLayout downloadItemData = ViewBindings.findChildViewById(rootView, id);
      if (downloadItemData == null) {
        break missingId;
      }

      id = R.id.download_type;
      MaterialButton downloadType = ViewBindings.findChildViewById(rootView, id);
      if (downloadType == null) {
        break missingId;
      }

      id = R.id.downloadedTime;
      TextView downloadedTime = ViewBindings.findChildViewById(rootView, id);
      if (downloadedTime == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.format_note;
      TextView formatNote = ViewBindings.findChildViewById(rootView, id);
      if (formatNote == null) {
        break missingId;
      }

      // The card itself fills logCardView without a search, so no id check is needed for it.
      MaterialCardView logCardView = (MaterialCardView) rootView;

      id = R.id.log_icon;
      ShapeableImageView logIcon = ViewBindings.findChildViewById(rootView, id);
      if (logIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root reaches the constructor twice: once as the root field and once as logCardView.
      // Both hold the same card.
      return new LogCardBinding((MaterialCardView) rootView, barrier, codec, downloadItemData,
          downloadType, downloadedTime, fileSize, formatNote, logCardView, logIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
