/*
 * View binding for `already_exists_item`: a `ConstraintLayout` root, also exposed as
 * `playlistCardConstraintLayout`, holding two `Button` views. `bind` finds the edit button and
 * then the title button. If either is absent, it throws a `NullPointerException` naming that id's
 * resource; otherwise it builds the binding with the root cast to `ConstraintLayout`.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydown.R;

public final class AlreadyExistsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button alreadyExistsEdit;

  @NonNull
  public final Button alreadyExistsTitle;

  @NonNull
  public final ConstraintLayout playlistCardConstraintLayout;

  /**
   * Private; only `bind` builds instances, after both buttons are found.
   */
  private AlreadyExistsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button alreadyExistsEdit, @NonNull Button alreadyExistsTitle,
      @NonNull ConstraintLayout playlistCardConstraintLayout) {
    this.rootView = rootView;
    this.alreadyExistsEdit = alreadyExistsEdit;
    this.alreadyExistsTitle = alreadyExistsTitle;
    this.playlistCardConstraintLayout = playlistCardConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlreadyExistsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlreadyExistsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually on request. A true flag with a null parent throws a
    // `NullPointerException` in `addView`.
    View root = inflater.inflate(R.layout.already_exists_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlreadyExistsItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup for the error message after the block.
    int id;
    missingId: {
      id = R.id.already_exists_edit;
      Button alreadyExistsEdit = ViewBindings.findChildViewById(rootView, id);
      if (alreadyExistsEdit == null) {
        break missingId;
      }

      id = R.id.already_exists_title;
      Button alreadyExistsTitle = ViewBindings.findChildViewById(rootView, id);
      if (alreadyExistsTitle == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing button is reported before a wrong root
      // type can cause a `ClassCastException`.
      ConstraintLayout playlistCardConstraintLayout = (ConstraintLayout) rootView;

      // `rootView` is passed twice: as the stored root and as `playlistCardConstraintLayout`.
      return new AlreadyExistsItemBinding((ConstraintLayout) rootView, alreadyExistsEdit,
          alreadyExistsTitle, playlistCardConstraintLayout);
    }
    // For example, if `already_exists_edit` is found but `already_exists_title` is not, `id` is
    // `R.id.already_exists_title`, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
