/*
 * Binds the header_navigation_drawer layout, a ConstraintLayout root with a MaterialButton and a
 * title TextView. inflate hands the inflated root to bind. bind checks materialButton, then title,
 * and throws naming the first missing id; otherwise it returns a binding that holds both views and
 * the root.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.button.MaterialButton;

public final class HeaderNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final TextView title;

  /**
   * Private: instances come only from bind, after both views have been found.
   */
  private HeaderNavigationDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton materialButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.materialButton = materialButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the header root rather than parent; manual attachment follows
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.header_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNavigationDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id the error names: if both views are missing, only
      // materialButton is reported.
      id = R.id.materialButton;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only on success, so a wrong root type surfaces as ClassCastException
      // after both lookups pass.
      return new HeaderNavigationDrawerBinding((ConstraintLayout) rootView, materialButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
