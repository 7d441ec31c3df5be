/*
 * Binds the queue screen's layout, a CoordinatorLayout root with a RecyclerView and a file-size
 * TextView, to typed fields. Both inflate overloads funnel into bind. bind requires both children
 * and throws with the resource name of the first one it cannot find.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;

@SuppressWarnings("all")
public final class FragmentInqueueBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView downloadRecyclerview;

  @NonNull
  public final TextView filesize;

  private FragmentInqueueBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView downloadRecyclerview, @NonNull TextView filesize) {
    this.rootView = rootView;
    this.downloadRecyclerview = downloadRecyclerview;
    this.filesize = filesize;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInqueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInqueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view joins the parent through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_inqueue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInqueueBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.download_recyclerview;
      RecyclerView downloadRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (downloadRecyclerview == null) {
        break missingId;
      }

      id = R.id.filesize;
      TextView filesize = ViewBindings.findChildViewById(rootView, id);
      if (filesize == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a CoordinatorLayout, or this cast throws.
      return new FragmentInqueueBinding((CoordinatorLayout) rootView, downloadRecyclerview,
          filesize);
    }
    // With neither child present, the message names download_recyclerview, since it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
