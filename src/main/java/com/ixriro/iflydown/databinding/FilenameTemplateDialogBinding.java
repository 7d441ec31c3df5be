/*
 * Binds the filename_template_dialog layout under a ConstraintLayout root: a TextInputLayout, a
 * TextInputEditText, a ChipGroup and a TextView, all required. inflate creates the views and
 * delegates to bind. bind finds the four ids in order and either builds the binding or throws an
 * exception naming the first absent id.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implementation of the {@link ViewBinding viewBinding} contract for
 * {@link R.layout#filename_template_dialog}.
 */
public final class FilenameTemplateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout filename;

  @NonNull
  public final TextInputEditText filenameEdittext;

  @NonNull
  public final ChipGroup filenameSuggestedChipgroup;

  @NonNull
  public final TextView suggested;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private FilenameTemplateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout filename, @NonNull TextInputEditText filenameEdittext,
      @NonNull ChipGroup filenameSuggestedChipgroup, @NonNull TextView suggested) {
    this.rootView = rootView;
    this.filename = filename;
    this.filenameEdittext = filenameEdittext;
    this.filenameSuggestedChipgroup = filenameSuggestedChipgroup;
    this.suggested = suggested;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilenameTemplateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilenameTemplateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects. When
    // attachToParent is true, the root is added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.filename_template_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilenameTemplateDialogBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that its last assigned value, the id that failed, can
    // still be read after a break.
    int id;
    missingId: {
      // Lookups run in the order filename, filename_edittext, filename_suggested_chipgroup,
      // suggested. If only the chip group and the suggested text are missing, the third check
      // breaks and the message names the chip group.
      id = R.id.filename;
      TextInputLayout filename = ViewBindings.findChildViewById(rootView, id);
      if (filename == null) {
        break missingId;
      }

      id = R.id.filename_edittext;
      TextInputEditText filenameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (filenameEdittext == null) {
        break missingId;
      }

      id = R.id.filename_suggested_chipgroup;
      ChipGroup filenameSuggestedChipgroup = ViewBindings.findChildViewById(rootView, id);
      if (filenameSuggestedChipgroup == null) {
        break missingId;
      }

      id = R.id.suggested;
      TextView suggested = ViewBindings.findChildViewById(rootView, id);
      if (suggested == null) {
        break missingId;
      }

      return new FilenameTemplateDialogBinding((ConstraintLayout) rootView, filename,
          filenameEdittext, filenameSuggestedChipgroup, suggested);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
