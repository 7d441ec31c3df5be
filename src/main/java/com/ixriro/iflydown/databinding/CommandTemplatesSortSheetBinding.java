/*
 * Binds the command_templates_sort_sheet layout, a FrameLayout root with three text views named
 * date, length and title. inflate creates the tree and defers to bind. bind resolves those three
 * ids in that order and either returns a fully populated binding or throws naming the first id not
 * found.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;

public final class CommandTemplatesSortSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView length;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, after all three views were found; it just stores them.
   */
  private CommandTemplatesSortSheetBinding(@NonNull FrameLayout rootView, @NonNull TextView date,
      @NonNull TextView length, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.length = length;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandTemplatesSortSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommandTemplatesSortSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the inflated root as the return value for bind; parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.command_templates_sort_sheet, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent would call addView on null, so callers pass a
      // parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommandTemplatesSortSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the missing view; for example,
    // with date present and length absent, the error names length and title is never searched.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.length;
      TextView length = ViewBindings.findChildViewById(rootView, id);
      if (length == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CommandTemplatesSortSheetBinding((FrameLayout) rootView, date, length, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
