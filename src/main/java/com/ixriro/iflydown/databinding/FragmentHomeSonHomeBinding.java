/*
 * Binds the home screen layout on a `FrameLayout` root, exposing a coordinator layout, a
 * constraint layout, a guideline, an app bar layout, a toolbar, an image view, a search bar and a
 * drawable text view. `inflate` builds the tree from the layout resource and optionally attaches
 * it to a parent, then passes the root to `bind`. `bind` looks up eight child views by id and also
 * exposes the root itself as `frameLayout`. Construction happens only after every lookup succeeds;
 * the first missing id ends the search and is reported in a `NullPointerException`.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.base.widget.DrawableTextView;
import com.ixriro.iflydown.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.search.SearchBar;

public final class FragmentHomeSonHomeBinding implements ViewBinding {
  /**
   * Returned by `getRoot`, and the same object stored in `frameLayout`.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout clResult;

  @NonNull
  public final ConstraintLayout clStart;

  /**
   * Same object as `rootView`; `bind` assigns it straight from the root without a lookup or null
   * check.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppBarLayout homeAppbarlayout;

  @NonNull
  public final MaterialToolbar homeToolbar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final DrawableTextView tvAppName;

  /**
   * Private, so `bind` is the only caller. It supplies every argument already checked for null,
   * with `rootView` and `frameLayout` both pointing at the root.
   */
  private FragmentHomeSonHomeBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout clResult, @NonNull ConstraintLayout clStart,
      @NonNull FrameLayout frameLayout, @NonNull Guideline guideline,
      @NonNull AppBarLayout homeAppbarlayout, @NonNull MaterialToolbar homeToolbar,
      @NonNull ImageView ivLogo, @NonNull SearchBar searchBar,
      @NonNull DrawableTextView tvAppName) {
    this.rootView = rootView;
    this.clResult = clResult;
    this.clStart = clStart;
    this.frameLayout = frameLayout;
    this.guideline = guideline;
    this.homeAppbarlayout = homeAppbarlayout;
    this.homeToolbar = homeToolbar;
    this.ivLogo = ivLogo;
    this.searchBar = searchBar;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSonHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSonHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `false` keeps the inflater from attaching the view while still using the parent for
    // layout params. `addView` below does the attaching when requested and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_son_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSonHomeBinding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere in this block goes to the error path with `id` holding the lookup that
    // returned null.
    missingId: {
      id = R.id.cl_result;
      CoordinatorLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.cl_start;
      ConstraintLayout clStart = ViewBindings.findChildViewById(rootView, id);
      if (clStart == null) {
        break missingId;
      }

      // Taken from the root between the `cl_start` and `guideline` lookups. A root that is not a
      // `FrameLayout` fails here with a `ClassCastException`, before the remaining ids are
      // checked.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.home_appbarlayout;
      AppBarLayout homeAppbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (homeAppbarlayout == null) {
        break missingId;
      }

      id = R.id.home_toolbar;
      MaterialToolbar homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      DrawableTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      return new FragmentHomeSonHomeBinding((FrameLayout) rootView, clResult, clStart, frameLayout,
          guideline, homeAppbarlayout, homeToolbar, ivLogo, searchBar, tvAppName);
    }
    // Example: if `search_bar` is the only absent view, the six lookups before it pass and `id`
    // holds `R.id.search_bar` at the break, so that resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
