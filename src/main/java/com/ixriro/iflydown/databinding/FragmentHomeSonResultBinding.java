/*
 * Wraps the inflated result-screen layout in an object whose public fields give typed access to
 * its coordinator, no-result panel, list, search bar, shimmer placeholder and retry text. Callers
 * reach it through either inflate overload or by passing an already inflated view to bind. Both
 * paths end in bind, which looks up each required child by id and then either builds the binding
 * or throws. Every field is final and is set once in the private constructor, so one binding
 * always refers to one view tree.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixriro.iflydown.R;
import com.google.android.material.search.SearchBar;

@SuppressWarnings("all")
public final class FragmentHomeSonResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout clResult;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final RecyclerView recyclerViewHome;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final ShimmerFrameLayout shimmerResultsFramelayout;

  @NonNull
  public final TextView tvRetry;

  private FragmentHomeSonResultBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout clResult, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout llNoResult, @NonNull RecyclerView recyclerViewHome,
      @NonNull SearchBar searchBar, @NonNull ShimmerFrameLayout shimmerResultsFramelayout,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.clResult = clResult;
    this.frameLayout = frameLayout;
    this.llNoResult = llNoResult;
    this.recyclerViewHome = recyclerViewHome;
    this.searchBar = searchBar;
    this.shimmerResultsFramelayout = shimmerResultsFramelayout;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSonResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSonResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching is asked for, so the parent's layout params still
    // apply but the add is done by hand below; passing true with a null parent reaches addView on
    // null and throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_son_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSonResultBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.cl_result;
      CoordinatorLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      // The root itself serves as this field, so it needs no lookup and can never be the missing
      // view; a root that is not a FrameLayout throws ClassCastException here instead.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.ll_no_result;
      LinearLayout llNoResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoResult == null) {
        break missingId;
      }

      id = R.id.recyclerViewHome;
      RecyclerView recyclerViewHome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHome == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.shimmer_results_framelayout;
      ShimmerFrameLayout shimmerResultsFramelayout =
          (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerResultsFramelayout == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every field of the new binding is
      // non-null.
      return new FragmentHomeSonResultBinding((FrameLayout) rootView, clResult, frameLayout,
          llNoResult, recyclerViewHome, searchBar, shimmerResultsFramelayout, tvRetry);
    }
    // Turns the id left by the first failed lookup into its resource name; for example, a layout
    // without tv_retry arrives here with id equal to R.id.tv_retry, and the message ends with that
    // entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
