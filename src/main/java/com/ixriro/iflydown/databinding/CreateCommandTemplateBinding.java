/*
 * Binds the create_command_template layout, a ConstraintLayout root with ten required children.
 * These are two text views, two check boxes, two TextInputLayout fields, two buttons, a
 * MaterialSwitch and a ChipGroup. inflate builds the tree and passes it to bind, which looks up
 * each child in a fixed order. It returns a binding only when all ten are found, and otherwise
 * throws an exception naming the first missing id. Callers then read and wire the widgets through
 * the public fields.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputLayout;

public final class CreateCommandTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetSubtitle;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final CheckBox checkboxAudio;

  @NonNull
  public final CheckBox checkboxVideo;

  /**
   * A TextInputLayout, not a text field, so the entered text is reached through its getEditText()
   * rather than through this field directly.
   */
  @NonNull
  public final TextInputLayout content;

  @NonNull
  public final Button editShortcuts;

  @NonNull
  public final MaterialSwitch extraCommandsSwitch;

  /**
   * Only the group container is bound; any chips inside it are reached through the group, not
   * through fields of this binding.
   */
  @NonNull
  public final ChipGroup shortcutsChipGroup;

  @NonNull
  public final Button templateCreate;

  /**
   * Shares the id R.id.title with text views in other layouts; each binding searches only its own
   * root, so here the same id resolves to a TextInputLayout.
   */
  @NonNull
  public final TextInputLayout title;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private CreateCommandTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetSubtitle, @NonNull TextView bottomSheetTitle,
      @NonNull CheckBox checkboxAudio, @NonNull CheckBox checkboxVideo,
      @NonNull TextInputLayout content, @NonNull Button editShortcuts,
      @NonNull MaterialSwitch extraCommandsSwitch, @NonNull ChipGroup shortcutsChipGroup,
      @NonNull Button templateCreate, @NonNull TextInputLayout title) {
    this.rootView = rootView;
    this.bottomSheetSubtitle = bottomSheetSubtitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.checkboxAudio = checkboxAudio;
    this.checkboxVideo = checkboxVideo;
    this.content = content;
    this.editShortcuts = editShortcuts;
    this.extraCommandsSwitch = extraCommandsSwitch;
    this.shortcutsChipGroup = shortcutsChipGroup;
    this.templateCreate = templateCreate;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCommandTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, because attaching calls
   * parent.addView.
   */
  @NonNull
  public static CreateCommandTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the inflated root for bind while parent
    // still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.create_command_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCommandTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each search first stores its id, so leaving the block early keeps the id of the first
    // missing view. For example, if the check boxes are found but content is not, the error names
    // content and the last five views are never searched.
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

      id = R.id.checkbox_audio;
      CheckBox checkboxAudio = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAudio == null) {
        break missingId;
      }

      id = R.id.checkbox_video;
      CheckBox checkboxVideo = ViewBindings.findChildViewById(rootView, id);
      if (checkboxVideo == null) {
        break missingId;
      }

      id = R.id.content;
      TextInputLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit_shortcuts;
      Button editShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (editShortcuts == null) {
        break missingId;
      }

      id = R.id.extraCommandsSwitch;
      MaterialSwitch extraCommandsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (extraCommandsSwitch == null) {
        break missingId;
      }

      id = R.id.shortcutsChipGroup;
      ChipGroup shortcutsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (shortcutsChipGroup == null) {
        break missingId;
      }

      id = R.id.template_create;
      Button templateCreate = ViewBindings.findChildViewById(rootView, id);
      if (templateCreate == null) {
        break missingId;
      }

      id = R.id.title;
      TextInputLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new CreateCommandTemplateBinding((ConstraintLayout) rootView, bottomSheetSubtitle,
          bottomSheetTitle, checkboxAudio, checkboxVideo, content, editShortcuts, extraCommandsSwitch,
          shortcutsChipGroup, templateCreate, title);
    }
    // getResourceName turns the numeric id into a package:id/entry string so the message names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
