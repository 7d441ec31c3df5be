/*
 * Binds the home_so_search_view layout, a LinearLayout root, to its search history and suggestion
 * views. These are the dtvClearHistory DrawableTextView, the linkYouCopied ConstraintLayout, a
 * FlowLayout and ScrollView for history, a LinearLayout and ScrollView for suggestions, and a
 * suggestion TextView. inflate builds the tree and hands its root to bind. bind requires all seven
 * children by ID and throws naming the first one it cannot find.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.base.widget.DrawableTextView;
import com.ixriro.iflydown.R;
import com.nex3z.flowlayout.FlowLayout;

// Generated ViewBinding
public final class HomeSoSearchViewBinding implements ViewBinding {
  /**
   * Typed LinearLayout, as is searchSuggestionsLinearLayout; getRoot returns this outer one, not
   * the suggestions container.
   */
  private final LinearLayout rootView;

  // Views
  public final DrawableTextView dtvClearHistory;
  public final ConstraintLayout linkYouCopied;
  /**
   * Comes from the com.nex3z.flowlayout library and is looked up like the platform widgets. Its ID
   * must exist in this layout, or bind throws.
   */
  public final FlowLayout searchHistoryFlowLayout;
  public final ScrollView searchHistoryScrollView;
  public final LinearLayout searchSuggestionsLinearLayout;
  public final ScrollView searchSuggestionsScrollView;
  public final TextView suggestionText;

  private HomeSoSearchViewBinding(LinearLayout rootView, DrawableTextView dtvClearHistory,
      ConstraintLayout linkYouCopied, FlowLayout searchHistoryFlowLayout,
      ScrollView searchHistoryScrollView, LinearLayout searchSuggestionsLinearLayout,
      ScrollView searchSuggestionsScrollView, TextView suggestionText) {
    this.rootView = rootView;
    this.dtvClearHistory = dtvClearHistory;
    this.linkYouCopied = linkYouCopied;
    this.searchHistoryFlowLayout = searchHistoryFlowLayout;
    this.searchHistoryScrollView = searchHistoryScrollView;
    this.searchSuggestionsLinearLayout = searchSuggestionsLinearLayout;
    this.searchSuggestionsScrollView = searchSuggestionsScrollView;
    this.suggestionText = suggestionText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HomeSoSearchViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeSoSearchViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout's own root rather than parent,
    // which is the view bind expects to cast to LinearLayout.
    View v = inflater.inflate(R.layout.home_so_search_view, parent, false);
    if (attachToParent) {
      parent.addView(v);
    }
    return bind(v);
  }

  public static HomeSoSearchViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dtv_clear_history;
      DrawableTextView dtvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (dtvClearHistory == null) {
        break missingId;
      }

      id = R.id.link_you_copied;
      ConstraintLayout linkYouCopied = ViewBindings.findChildViewById(rootView, id);
      if (linkYouCopied == null) {
        break missingId;
      }

      id = R.id.search_history_flow_layout;
      FlowLayout searchHistoryFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryFlowLayout == null) {
        break missingId;
      }

      id = R.id.search_history_scroll_view;
      ScrollView searchHistoryScrollView = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryScrollView == null) {
        break missingId;
      }

      id = R.id.search_suggestions_linear_layout;
      LinearLayout searchSuggestionsLinearLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionsLinearLayout == null) {
        break missingId;
      }

      id = R.id.search_suggestions_scroll_view;
      ScrollView searchSuggestionsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionsScrollView == null) {
        break missingId;
      }

      // suggestion_text also appears in history_item, but each binding searches only its own
      // rootView, so the two lookups do not collide.
      id = R.id.suggestion_text;
      TextView suggestionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      return new HomeSoSearchViewBinding((LinearLayout) rootView, dtvClearHistory, linkYouCopied,
          searchHistoryFlowLayout, searchHistoryScrollView, searchSuggestionsLinearLayout,
          searchSuggestionsScrollView, suggestionText);
    }
    // getResourceName turns the int ID into its package:type/name form, for example
    // com.ixriro.iflydown:id/dtv_clear_history when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
