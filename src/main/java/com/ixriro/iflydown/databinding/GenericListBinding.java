/*
 * Binds the generic_list layout: a CoordinatorLayout root with a RecyclerView under
 * download_recyclerview. Both inflate overloads end in bind. bind returns the binding, or throws
 * naming that id when the RecyclerView is missing.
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

public final class GenericListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView downloadRecyclerview;

  private GenericListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView downloadRecyclerview) {
    this.rootView = rootView;
    this.downloadRecyclerview = downloadRecyclerview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root, not parent. The addView below attaches it
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.generic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.download_recyclerview;
      RecyclerView downloadRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (downloadRecyclerview == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a CoordinatorLayout
      // fails here with ClassCastException.
      return new GenericListBinding((CoordinatorLayout) rootView, downloadRecyclerview);
    }
    // Reached only through the break, so id always holds download_recyclerview at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
