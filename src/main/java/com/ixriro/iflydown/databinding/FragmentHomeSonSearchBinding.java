/*
 * Binds the search screen's layout, a FrameLayout root holding a coordinator and a SearchView from
 * the app's own ui.search package, to typed fields. Both inflate overloads funnel into bind. bind
 * checks the two required children in order and throws on the first one absent, so a returned
 * binding never holds a null view.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.ixriro.iflydown.ui.search.SearchView;

@SuppressWarnings("all")
public final class FragmentHomeSonSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout clResult;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SearchView searchView;

  private FragmentHomeSonSearchBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout clResult, @NonNull FrameLayout frameLayout,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.clResult = clResult;
    this.frameLayout = frameLayout;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added separately, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_son_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSonSearchBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.cl_result;
      CoordinatorLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, so this field shares the root's instance
      // and is never reported as missing.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.search_view;
      // The SearchView type here is the app's own class, so a view of a different SearchView class
      // under this id fails the cast.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new FragmentHomeSonSearchBinding((FrameLayout) rootView, clResult, frameLayout,
          searchView);
    }
    // Only the first missing id is named; if both children were absent, the message names
    // cl_result because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
