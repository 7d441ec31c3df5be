/*
 * Binds the history_sort_sheet layout, a FrameLayout root holding four TextViews for author, date,
 * filesize and title. bind finds them by ID after inflate creates the tree. The binding exists
 * only if all four are present; otherwise bind throws, naming the first absent ID in that order.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;

// Generated ViewBinding
public final class HistorySortSheetBinding implements ViewBinding {
  private final FrameLayout rootView;

  // Views
  public final TextView author;
  public final TextView date;
  public final TextView filesize;
  public final TextView title;

  private HistorySortSheetBinding(FrameLayout rootView, TextView author, TextView date,
      TextView filesize, TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.date = date;
    this.filesize = filesize;
    this.title = title;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static HistorySortSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HistorySortSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflate is called with attachToRoot false whatever attachToParent says, so the view joins
    // parent only through the explicit addView that follows.
    View v = inflater.inflate(R.layout.history_sort_sheet, parent, false);
    if (attachToParent) {
      parent.addView(v);
    }
    return bind(v);
  }

  public static HistorySortSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.filesize;
      TextView filesize = ViewBindings.findChildViewById(rootView, id);
      if (filesize == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root is cast to FrameLayout
      // here, so a different root type fails with ClassCastException rather than the missing-view
      // exception.
      return new HistorySortSheetBinding((FrameLayout) rootView, author, date, filesize, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
