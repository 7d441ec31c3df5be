/*
 * Binds the music home layout, exposing a linear layout, a recycler view, a swipe refresh layout
 * and two text views on a `RelativeLayout` root. `inflate` creates the tree from the layout
 * resource and optionally attaches it to a parent. `bind` then finds the five views by id, in the
 * order they are declared, and builds the binding only when all are present. Otherwise it throws a
 * `NullPointerException` carrying the first missing id's resource name.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;

public final class FragmentHomeMusicBinding implements ViewBinding {
  /**
   * Returned by `getRoot`. `bind` casts the inflated root to `RelativeLayout`, so the layout's
   * top-level element must be one, or construction fails with a `ClassCastException`.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final RecyclerView recyclerViewHome;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRetry;

  /**
   * Private and reached only through `bind`, which passes each view only after its null check has
   * succeeded.
   */
  private FragmentHomeMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNoResult, @NonNull RecyclerView recyclerViewHome,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvHint,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.llNoResult = llNoResult;
    this.recyclerViewHome = recyclerViewHome;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvHint = tvHint;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for layout params only. Attaching is a separate `addView`
    // step, so requesting attachment with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_home_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMusicBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns `id` before searching, so leaving the block early keeps the id of the
    // view that was not found for the message below.
    missingId: {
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

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new FragmentHomeMusicBinding((RelativeLayout) rootView, llNoResult, recyclerViewHome,
          swipeRefreshLayout, tvHint, tvRetry);
    }
    // Example: if only `tv_retry` is absent, the first four checks pass and the break happens with
    // `id` equal to `R.id.tv_retry`, so that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
