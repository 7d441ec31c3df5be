/*
 * Binds the fragment_terminal_download_list layout, a ConstraintLayout root that holds a
 * RecyclerView under terminal_recycler. Both inflate overloads funnel into bind. bind throws,
 * naming that id, when the list is absent; otherwise it returns a binding whose
 * activeTerminalTasks field is the root itself.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;

public final class FragmentTerminalDownloadListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills it from the root cast rather than a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout activeTerminalTasks;

  @NonNull
  public final RecyclerView terminalRecycler;

  private FragmentTerminalDownloadListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activeTerminalTasks, @NonNull RecyclerView terminalRecycler) {
    this.rootView = rootView;
    this.activeTerminalTasks = activeTerminalTasks;
    this.terminalRecycler = terminalRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTerminalDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTerminalDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root that bind casts. Adding to parent follows
    // separately, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_terminal_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTerminalDownloadListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before id is set, so a root that is not a ConstraintLayout throws ClassCastException
      // here rather than the missing-view error.
      ConstraintLayout activeTerminalTasks = (ConstraintLayout) rootView;

      // This is the only lookup, so a break here always reports terminal_recycler.
      id = R.id.terminal_recycler;
      RecyclerView terminalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (terminalRecycler == null) {
        break missingId;
      }

      return new FragmentTerminalDownloadListBinding((ConstraintLayout) rootView,
          activeTerminalTasks, terminalRecycler);
    }
    // Turns the int id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
