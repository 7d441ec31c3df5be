/*
 * Binds the history_item layout to typed view fields. inflate builds the view tree and hands its
 * root to bind. bind finds each required child by ID and either returns a binding holding all of
 * them or throws, naming the first ID it could not find. The views are stored once through the
 * private constructor, so instances come only from inflate or bind.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;

// Generated ViewBinding
public final class HistoryItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  // Views
  public final ConstraintLayout clSearchHistory;
  public final ImageButton setSearchQueryButton;
  public final TextView suggestionText;

  private HistoryItemBinding(ConstraintLayout rootView, ConstraintLayout clSearchHistory,
      ImageButton setSearchQueryButton, TextView suggestionText) {
    this.rootView = rootView;
    this.clSearchHistory = clSearchHistory;
    this.setSearchQueryButton = setSearchQueryButton;
    this.suggestionText = suggestionText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HistoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params only. The addView below
    // does the attaching, and it throws NullPointerException if attachToParent is true while
    // parent is null.
    View v = inflater.inflate(R.layout.history_item, parent, false);
    if (attachToParent) {
      parent.addView(v);
    }
    return bind(v);
  }

  public static HistoryItemBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. With
    // two views absent, the earlier check is the one reported.
    missingId: {
      id = R.id.cl_search_history;
      ConstraintLayout clSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (clSearchHistory == null) {
        break missingId;
      }

      id = R.id.set_search_query_button;
      ImageButton setSearchQueryButton = ViewBindings.findChildViewById(rootView, id);
      if (setSearchQueryButton == null) {
        break missingId;
      }

      id = R.id.suggestion_text;
      TextView suggestionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      return new HistoryItemBinding((ConstraintLayout) rootView, clSearchHistory,
          setSearchQueryButton, suggestionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
