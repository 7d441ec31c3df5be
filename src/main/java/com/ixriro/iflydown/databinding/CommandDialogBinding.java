/*
 * Binds the command_dialog layout, whose only required child is the commandText view under a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind then either
 * returns a binding holding both views or throws.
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

public final class CommandDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commandText;

  private CommandDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView commandText) {
    this.rootView = rootView;
    this.commandText = commandText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommandDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still returns the inflated root, while taking
    // layout params from the parent.
    View root = inflater.inflate(R.layout.command_dialog, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommandDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commandText;
      TextView commandText = ViewBindings.findChildViewById(rootView, id);
      if (commandText == null) {
        break missingId;
      }

      return new CommandDialogBinding((ConstraintLayout) rootView, commandText);
    }
    // With a single lookup, a failure here always names the commandText id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
