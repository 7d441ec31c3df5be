/*
 * Gives typed access to the select_playlist_items layout, whose root is a ConstraintLayout holding
 * an app bar, a toolbar and a RecyclerView. Both inflate overloads funnel into bind, which looks
 * each child up by id and constructs the instance only when all three are present. A missing child
 * raises a NullPointerException naming that resource, so renaming or removing one of these ids in
 * the layout breaks binding immediately.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydown.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class SelectPlaylistItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView downloadMultipleRecyclerview;

  @NonNull
  public final MaterialToolbar toolbar;

  private SelectPlaylistItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView downloadMultipleRecyclerview,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.downloadMultipleRecyclerview = downloadMultipleRecyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPlaylistItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPlaylistItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so parent only supplies layout params;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.select_playlist_items, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPlaylistItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.downloadMultipleRecyclerview;
      RecyclerView downloadMultipleRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (downloadMultipleRecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type throws ClassCastException,
      // and only after all three lookups succeed.
      return new SelectPlaylistItemsBinding((ConstraintLayout) rootView, appbar,
          downloadMultipleRecyclerview, toolbar);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
