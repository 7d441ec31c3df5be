/*
 * Gives typed access to the template_shortcuts_list layout: a ConstraintLayout root with two
 * TextViews and a chip group, the same ids bound for template_shortcuts minus title. bind resolves
 * the three children by id in order and constructs the instance only if all are present, otherwise
 * throwing a NullPointerException naming the first missing one.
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
import com.google.android.material.chip.ChipGroup;

public final class TemplateShortcutsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetSubtitle;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ChipGroup shortcutsChipGroup;

  private TemplateShortcutsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetSubtitle, @NonNull TextView bottomSheetTitle,
      @NonNull ChipGroup shortcutsChipGroup) {
    this.rootView = rootView;
    this.bottomSheetSubtitle = bottomSheetSubtitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.shortcutsChipGroup = shortcutsChipGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateShortcutsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateShortcutsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; bind always receives the inflated layout root, and
    // attaching it when attachToParent is true needs a non-null parent.
    View root = inflater.inflate(R.layout.template_shortcuts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateShortcutsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_sheet_subtitle;
      TextView bottomSheetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      // Reached only after both TextViews resolved; if only the chip group is absent, the message
      // names shortcutsChipGroup.
      id = R.id.shortcutsChipGroup;
      ChipGroup shortcutsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (shortcutsChipGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups have succeeded.
      return new TemplateShortcutsListBinding((ConstraintLayout) rootView, bottomSheetSubtitle,
          bottomSheetTitle, shortcutsChipGroup);
    }
    // getResourceName expands the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
