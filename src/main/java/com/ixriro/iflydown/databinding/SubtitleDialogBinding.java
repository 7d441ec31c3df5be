/*
 * Gives typed access to the subtitle_dialog layout: a ConstraintLayout root with a
 * TextInputLayout, a TextInputEditText, a chip group and a TextView. Inflation always passes
 * through bind, which resolves the four children in a fixed order and constructs the instance only
 * when every lookup succeeds. The first id that fails to resolve is the one reported in the thrown
 * NullPointerException.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SubtitleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout subtitle;

  @NonNull
  public final TextInputEditText subtitleEdittext;

  @NonNull
  public final ChipGroup subtitleSuggestedChipgroup;

  @NonNull
  public final TextView suggested;

  private SubtitleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout subtitle, @NonNull TextInputEditText subtitleEdittext,
      @NonNull ChipGroup subtitleSuggestedChipgroup, @NonNull TextView suggested) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.subtitleEdittext = subtitleEdittext;
    this.subtitleSuggestedChipgroup = subtitleSuggestedChipgroup;
    this.suggested = suggested;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubtitleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtitleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment is a separate step, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.subtitle_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtitleDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.subtitle;
      // Lookup order decides which id is reported: if subtitle resolves but both subtitle_edittext
      // and suggested are absent, the block is left at subtitle_edittext and the exception names
      // that id.
      TextInputLayout subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_edittext;
      TextInputEditText subtitleEdittext = ViewBindings.findChildViewById(rootView, id);
      if (subtitleEdittext == null) {
        break missingId;
      }

      id = R.id.subtitle_suggested_chipgroup;
      ChipGroup subtitleSuggestedChipgroup = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSuggestedChipgroup == null) {
        break missingId;
      }

      id = R.id.suggested;
      TextView suggested = ViewBindings.findChildViewById(rootView, id);
      if (suggested == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view exception.
      return new SubtitleDialogBinding((ConstraintLayout) rootView, subtitle, subtitleEdittext,
          subtitleSuggestedChipgroup, suggested);
    }
    // id still holds the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
