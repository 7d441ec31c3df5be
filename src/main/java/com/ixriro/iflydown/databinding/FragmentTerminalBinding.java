/*
 * Binds the views of the fragment_terminal layout, whose root is a ConstraintLayout, to typed
 * fields. The inflate overloads inflate the layout and hand the root to bind, and bind can also be
 * called directly on an already inflated view. bind looks up seven descendants in a fixed order.
 * It returns a complete binding only when all of them are found, and otherwise throws with the
 * name of the first missing id. terminalView is the root itself, so it and getRoot() return one
 * object.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentTerminalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final EditText commandEdittext;

  @NonNull
  public final ExtendedFloatingActionButton commandFab;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView customCommandOutput;

  @NonNull
  public final ScrollView customCommandScrollview;

  @NonNull
  public final HorizontalScrollView horizontalscrollOutput;

  /**
   * Not a separate child: bind fills it by casting the root, so it always refers to the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout terminalView;

  /**
   * Private, so instances come only from bind after all seven lookups have succeeded.
   */
  private FragmentTerminalBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull EditText commandEdittext,
      @NonNull ExtendedFloatingActionButton commandFab, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView customCommandOutput, @NonNull ScrollView customCommandScrollview,
      @NonNull HorizontalScrollView horizontalscrollOutput,
      @NonNull ConstraintLayout terminalView) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.commandEdittext = commandEdittext;
    this.commandFab = commandFab;
    this.coordinatorLayout = coordinatorLayout;
    this.customCommandOutput = customCommandOutput;
    this.customCommandScrollview = customCommandScrollview;
    this.horizontalscrollOutput = horizontalscrollOutput;
    this.terminalView = terminalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than parent, which bind needs.
    // Attachment happens on the next lines only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_terminal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTerminalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a check breaks out, the id left behind belongs
    // to the view just found missing, and the lookups after it never run.
    missingId: {
      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.command_edittext;
      EditText commandEdittext = ViewBindings.findChildViewById(rootView, id);
      if (commandEdittext == null) {
        break missingId;
      }

      id = R.id.command_fab;
      ExtendedFloatingActionButton commandFab =
          (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (commandFab == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.custom_command_output;
      TextView customCommandOutput = ViewBindings.findChildViewById(rootView, id);
      if (customCommandOutput == null) {
        break missingId;
      }

      id = R.id.custom_command_scrollview;
      ScrollView customCommandScrollview = ViewBindings.findChildViewById(rootView, id);
      if (customCommandScrollview == null) {
        break missingId;
      }

      id = R.id.horizontalscroll_output;
      HorizontalScrollView horizontalscrollOutput =
          (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (horizontalscrollOutput == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a missing child is reported before a root of the
      // wrong type could raise ClassCastException.
      ConstraintLayout terminalView = (ConstraintLayout) rootView;

      return new FragmentTerminalBinding((ConstraintLayout) rootView, bottomAppBar, commandEdittext,
          commandFab, coordinatorLayout, customCommandOutput, customCommandScrollview,
          horizontalscrollOutput, terminalView);
    }
    // Runs only after a break; it resolves the int id to its resource name, so a missing
    // command_fab gives a message ending in id/command_fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
