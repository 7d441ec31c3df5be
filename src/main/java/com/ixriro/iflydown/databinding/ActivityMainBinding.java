/*
 * View binding for activity_main, holding the root ConstraintLayout and four child views, with no
 * data-binding cycle. inflate always inflates unattached and then calls bind, which looks up each
 * child by id inside a labeled block. A missing required view exits the block, and the loop-free
 * fall-through then throws with that view's resource name. bottomNavigationView and navigationView
 * are looked up but never checked, so either may be null.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nullable: bind stores whatever the lookup returns, including null.
   */
  @Nullable
  public final View bottomNavigationView;

  @NonNull
  public final FragmentContainerView frameLayout;

  @NonNull
  public final TextView incognitoHeader;

  /**
   * Also nullable, for the same reason as bottomNavigationView.
   */
  @Nullable
  public final NavigationView navigationView;

  /**
   * Private, so instances come only from bind, which has already checked the non-null views.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @Nullable View bottomNavigationView,
      @NonNull FragmentContainerView frameLayout, @NonNull TextView incognitoHeader,
      @Nullable NavigationView navigationView) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.frameLayout = frameLayout;
    this.incognitoHeader = incognitoHeader;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is always inflated with attach false and added afterwards; parent must be non-null
   * when attachToParent is true, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id records the view currently being checked, so the code after the block can name the one
    // that was missing.
    missingId: {
      // Optional view: no null check, no update of id.
      View bottomNavigationView = ViewBindings.findChildViewById(rootView, R.id.bottomNavigationView);

      id = R.id.frame_layout;
      FragmentContainerView frameLayout = ViewBindings.findChildViewById(rootView, R.id.frame_layout);
      if (frameLayout == null) {
        // Leaves the block with id still set to R.id.frame_layout.
        break missingId;
      }

      id = R.id.incognito_header;
      TextView incognitoHeader = ViewBindings.findChildViewById(rootView, R.id.incognito_header);
      if (incognitoHeader == null) {
        break missingId;
      }

      // Optional, like bottomNavigationView, so a null result is accepted.
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, R.id.navigationView);

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView,
          frameLayout, incognitoHeader, navigationView);
    }
    // Only reached through a break; for example a missing incognito_header leaves id at
    // R.id.incognito_header, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
