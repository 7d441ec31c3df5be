/*
 * Binds one search suggestion row. inflate loads the search_suggestion_item layout and passes the
 * root to bind, which finds a nested ConstraintLayout, an ImageButton and a TextView by id and
 * stores them. bind throws naming the first child that is missing.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;

public final class SearchSuggestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root, so it is a separate ConstraintLayout from rootView.
   */
  @NonNull
  public final ConstraintLayout clSearchHistory;

  @NonNull
  public final ImageButton setSearchQueryButton;

  @NonNull
  public final TextView suggestionText;

  private SearchSuggestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchHistory,
      @NonNull ImageButton setSearchQueryButton, @NonNull TextView suggestionText) {
    this.rootView = rootView;
    this.clSearchHistory = clSearchHistory;
    this.setSearchQueryButton = setSearchQueryButton;
    this.suggestionText = suggestionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row root rather than parent, while parent still
    // supplies layout params. Attaching is done below instead.
    View root = inflater.inflate(R.layout.search_suggestion_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSuggestionItemBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out with its id for the error below.
    int id;
    // Lookups run in field order, so only the first missing view is reported. For example, if
    // set_search_query_button and suggestion_text are both absent, the message names
    // set_search_query_button.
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

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SearchSuggestionItemBinding((ConstraintLayout) rootView, clSearchHistory,
          setSearchQueryButton, suggestionText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
