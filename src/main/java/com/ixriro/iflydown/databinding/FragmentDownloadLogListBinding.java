/*
 * Binds the download log list layout to typed fields. `inflate` builds the view tree from the
 * layout resource and optionally adds it to a parent. It then passes the root to `bind`, which
 * looks up the recycler view and the toolbar by id and stores them in final fields. A binding is
 * only created once both views are found; otherwise `bind` throws before the constructor runs, so
 * a caller never holds a half-filled object.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentDownloadLogListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView logsRecyclerview;

  @NonNull
  public final MaterialToolbar logsToolbar;

  private FragmentDownloadLogListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView logsRecyclerview, @NonNull MaterialToolbar logsToolbar) {
    this.rootView = rootView;
    this.logsRecyclerview = logsRecyclerview;
    this.logsToolbar = logsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadLogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `false` lets the parent supply layout params without attaching the view. Attaching,
    // when requested, is done by `addView` below, so `attachToParent` set to `true` needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_download_log_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadLogListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets `id` before searching, so a break leaves `id` on the first view not found.
    // The code after this block turns that id into its resource name for the exception message.
    missingId: {
      id = R.id.logs_recyclerview;
      RecyclerView logsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (logsRecyclerview == null) {
        break missingId;
      }

      id = R.id.logs_toolbar;
      MaterialToolbar logsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (logsToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a `CoordinatorLayout`; any other root
      // fails here with a `ClassCastException` rather than the missing-view exception.
      return new FragmentDownloadLogListBinding((CoordinatorLayout) rootView, logsRecyclerview,
          logsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
