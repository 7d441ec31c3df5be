/*
 * Binds the command_template_list layout: text views bottomSheetSubtitle and bottomSheetTitle, the
 * LinearLayout commandListLinearLayout and the Button commandOk, all under a ConstraintLayout
 * root. Both inflate methods end in bind. bind resolves the four children in declaration order and
 * throws on the first one that is absent. A returned binding therefore never holds a null field.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;

public final class CommandTemplateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetSubtitle;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final LinearLayout commandListLinearLayout;

  @NonNull
  public final Button commandOk;

  private CommandTemplateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetSubtitle, @NonNull TextView bottomSheetTitle,
      @NonNull LinearLayout commandListLinearLayout, @NonNull Button commandOk) {
    this.rootView = rootView;
    this.bottomSheetSubtitle = bottomSheetSubtitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.commandListLinearLayout = commandListLinearLayout;
    this.commandOk = commandOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static CommandTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root, which bind needs, while
    // parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.command_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommandTemplateListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bottom_sheet_subtitle, bottom_sheet_title, command_list_linear_layout, then
    // command_ok. If the first two are both missing, only bottom_sheet_subtitle is reported,
    // because the block exits at the first miss.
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

      id = R.id.command_list_linear_layout;
      LinearLayout commandListLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (commandListLinearLayout == null) {
        break missingId;
      }

      id = R.id.command_ok;
      Button commandOk = ViewBindings.findChildViewById(rootView, id);
      if (commandOk == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; any other class throws
      // ClassCastException here, after every child was found.
      return new CommandTemplateListBinding((ConstraintLayout) rootView, bottomSheetSubtitle,
          bottomSheetTitle, commandListLinearLayout, commandOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
