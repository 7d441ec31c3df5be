/*
 * Binds the main navigation item layout and keeps typed references to its constraint-layout root,
 * two image views and two text views. The inflate overloads load the layout and pass the root to
 * bind, which resolves the four children by id in the order icon, point, title, unread. It builds
 * the binding only when all four are found. clContainer is the root itself, not a separate child.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;

public final class MainNavigationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * References the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivMainNavigationIcon;

  @NonNull
  public final ImageView ivMainNavigationPoint;

  @NonNull
  public final TextView tvMainNavigationTitle;

  @NonNull
  public final TextView tvMainNavigationUnread;

  private MainNavigationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivMainNavigationIcon,
      @NonNull ImageView ivMainNavigationPoint, @NonNull TextView tvMainNavigationTitle,
      @NonNull TextView tvMainNavigationUnread) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivMainNavigationIcon = ivMainNavigationIcon;
    this.ivMainNavigationPoint = ivMainNavigationPoint;
    this.tvMainNavigationTitle = tvMainNavigationTitle;
    this.tvMainNavigationUnread = tvMainNavigationUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached item: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it provide layout parameters while deferring
    // attachment to addView. addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNavigationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // Leaving this block by break means a lookup returned null, and id then holds that lookup's
    // id. If the icon and point are present but the title is not, the message names
    // tv_main_navigation_title.
    missingId: {
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_main_navigation_icon;
      ImageView ivMainNavigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMainNavigationIcon == null) {
        break missingId;
      }

      id = R.id.iv_main_navigation_point;
      ImageView ivMainNavigationPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivMainNavigationPoint == null) {
        break missingId;
      }

      id = R.id.tv_main_navigation_title;
      TextView tvMainNavigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainNavigationTitle == null) {
        break missingId;
      }

      id = R.id.tv_main_navigation_unread;
      TextView tvMainNavigationUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvMainNavigationUnread == null) {
        break missingId;
      }

      return new MainNavigationItemBinding((ConstraintLayout) rootView, clContainer,
          ivMainNavigationIcon, ivMainNavigationPoint, tvMainNavigationTitle, tvMainNavigationUnread);
    }
    // The int id is turned into its resource name so the exception reports which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
