/*
 * Binds the history_item_details_bottom_sheet layout, whose root is a FrameLayout, to eleven typed
 * child fields. inflate creates the view tree and passes its root to bind. bind looks the children
 * up one by one in a fixed order and constructs the binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

// Generated ViewBinding
public final class HistoryItemDetailsBottomSheetBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to FrameLayout, so a layout whose root is another type
   * fails with ClassCastException. getRoot returns it with that narrower type.
   */
  private final FrameLayout rootView;

  // Views
  public final TextView bottomSheetAuthor;
  public final TextView bottomSheetLink;
  public final TextView bottomSheetTitle;
  public final TextView bottomsheetRedownloadButton;
  public final TextView bottomsheetRemoveButton;
  public final TextView containerChip;
  public final FloatingActionButton downloadButtonType;
  public final TextView fileSize;
  public final TextView formatNote;
  public final LinearLayout linearLayout2;
  public final TextView time;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field of a constructed
   * binding is null.
   */
  private HistoryItemDetailsBottomSheetBinding(FrameLayout rootView, TextView bottomSheetAuthor,
      TextView bottomSheetLink, TextView bottomSheetTitle, TextView bottomsheetRedownloadButton,
      TextView bottomsheetRemoveButton, TextView containerChip,
      FloatingActionButton downloadButtonType, TextView fileSize, TextView formatNote,
      LinearLayout linearLayout2, TextView time) {
    this.rootView = rootView;
    this.bottomSheetAuthor = bottomSheetAuthor;
    this.bottomSheetLink = bottomSheetLink;
    this.bottomSheetTitle = bottomSheetTitle;
    this.bottomsheetRedownloadButton = bottomsheetRedownloadButton;
    this.bottomsheetRemoveButton = bottomsheetRemoveButton;
    this.containerChip = containerChip;
    this.downloadButtonType = downloadButtonType;
    this.fileSize = fileSize;
    this.formatNote = formatNote;
    this.linearLayout2 = linearLayout2;
    this.time = time;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static HistoryItemDetailsBottomSheetBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container. attachToParent
    // false keeps the later addView from running.
    return inflate(inflater, null, false);
  }

  public static HistoryItemDetailsBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the view is added below
    // after inflation instead, and a null parent then throws NullPointerException at addView.
    View v = inflater.inflate(R.layout.history_item_details_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(v);
    }
    return bind(v);
  }

  public static HistoryItemDetailsBottomSheetBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code after it. id is
    // assigned before each lookup so that, on a jump, it still holds the ID that was not found.
    missingId: {
      id = R.id.bottom_sheet_author;
      TextView bottomSheetAuthor = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAuthor == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_link;
      TextView bottomSheetLink = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLink == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.bottomsheet_redownload_button;
      TextView bottomsheetRedownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetRedownloadButton == null) {
        break missingId;
      }

      id = R.id.bottomsheet_remove_button;
      TextView bottomsheetRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetRemoveButton == null) {
        break missingId;
      }

      id = R.id.container_chip;
      TextView containerChip = ViewBindings.findChildViewById(rootView, id);
      if (containerChip == null) {
        break missingId;
      }

      id = R.id.download_button_type;
      FloatingActionButton downloadButtonType =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (downloadButtonType == null) {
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

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // time is the last check, so it is reported only if all ten views before it were found.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new HistoryItemDetailsBottomSheetBinding((FrameLayout) rootView, bottomSheetAuthor,
          bottomSheetLink, bottomSheetTitle, bottomsheetRedownloadButton, bottomsheetRemoveButton,
          containerChip, downloadButtonType, fileSize, formatNote, linearLayout2, time);
    }
    // getResourceName gives the "package:type/name" form. For R.id.time this yields
    // "com.ixriro.iflydown:id/time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
