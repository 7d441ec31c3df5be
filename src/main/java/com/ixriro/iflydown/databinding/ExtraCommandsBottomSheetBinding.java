/*
 * Gathers the eight required child views of the extra_commands_bottom_sheet layout beneath a
 * NestedScrollView root: a text input, three buttons, a card with its text, and an inner
 * ScrollView. Construction goes through inflate or bind. bind looks up every id in declaration
 * order and returns the binding only when none is absent; otherwise it throws an exception naming
 * the first missing id. The fields are final, so the object always refers to the views of the one
 * root it was bound to.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Implementation of the {@link ViewBinding viewBinding} contract for
 * {@link R.layout#extra_commands_bottom_sheet}.
 */
public final class ExtraCommandsBottomSheetBinding implements ViewBinding {
  /**
   * The private root, returned by getRoot. It is typed as NestedScrollView because bind casts the
   * bound view to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final TextInputEditText command;

  @NonNull
  public final Button commands;

  @NonNull
  public final MaterialCardView current;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ScrollView scr;

  @NonNull
  public final Button shortcuts;

  /**
   * Called only from bind, with views it has already checked for null.
   */
  private ExtraCommandsBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView bottomSheetTitle, @NonNull TextInputEditText command,
      @NonNull Button commands, @NonNull MaterialCardView current, @NonNull TextView currentText,
      @NonNull Button okButton, @NonNull ScrollView scr, @NonNull Button shortcuts) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.command = command;
    this.commands = commands;
    this.current = current;
    this.currentText = currentText;
    this.okButton = okButton;
    this.scr = scr;
    this.shortcuts = shortcuts;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root unattached and with no parent-derived layout
   * params.
   */
  @NonNull
  public static ExtraCommandsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraCommandsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout root itself, which bind
    // needs. If attachment is requested, it follows through addView on parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.extra_commands_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraCommandsBottomSheetBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id survives the break.
    int id;
    missingId: {
      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      // command and commands are separate ids. A missing command stops at this second check,
      // before commands is searched.
      id = R.id.command;
      TextInputEditText command = ViewBindings.findChildViewById(rootView, id);
      if (command == null) {
        break missingId;
      }

      id = R.id.commands;
      Button commands = ViewBindings.findChildViewById(rootView, id);
      if (commands == null) {
        break missingId;
      }

      id = R.id.current;
      MaterialCardView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.currentText;
      TextView currentText = ViewBindings.findChildViewById(rootView, id);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.scr;
      ScrollView scr = ViewBindings.findChildViewById(rootView, id);
      if (scr == null) {
        break missingId;
      }

      id = R.id.shortcuts;
      Button shortcuts = ViewBindings.findChildViewById(rootView, id);
      if (shortcuts == null) {
        break missingId;
      }

      // Built only after all eight checks pass. A root that is not a NestedScrollView fails on the
      // cast.
      return new ExtraCommandsBottomSheetBinding((NestedScrollView) rootView, bottomSheetTitle,
          command, commands, current, currentText, okButton, scr, shortcuts);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
