/*
 * Holds typed references to the five child views of the webview_activity layout, under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind, which looks up each
 * child by ID in declaration order. bind throws a NullPointerException naming the first ID not
 * found. One child is a ComposeView, so Compose content can be set on webviewCompose once the
 * binding exists; the binding keeps no other state.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class WebviewActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout2;

  @NonNull
  public final Button generate;

  @NonNull
  public final AppBarLayout webviewAppbarlayout;

  @NonNull
  public final ComposeView webviewCompose;

  @NonNull
  public final MaterialToolbar webviewToolbar;

  private WebviewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout2, @NonNull Button generate,
      @NonNull AppBarLayout webviewAppbarlayout, @NonNull ComposeView webviewCompose,
      @NonNull MaterialToolbar webviewToolbar) {
    this.rootView = rootView;
    this.coordinatorLayout2 = coordinatorLayout2;
    this.generate = generate;
    this.webviewAppbarlayout = webviewAppbarlayout;
    this.webviewCompose = webviewCompose;
    this.webviewToolbar = webviewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; attaching
    // is done below.
    View root = inflater.inflate(R.layout.webview_activity, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing; later
    // views are not searched.
    missingId: {
      id = R.id.coordinatorLayout2;
      // Returns null when no view with this ID lies under rootView, which jumps to the error path.
      CoordinatorLayout coordinatorLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout2 == null) {
        break missingId;
      }

      id = R.id.generate;
      Button generate = ViewBindings.findChildViewById(rootView, id);
      if (generate == null) {
        break missingId;
      }

      id = R.id.webview_appbarlayout;
      AppBarLayout webviewAppbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewAppbarlayout == null) {
        break missingId;
      }

      id = R.id.webview_compose;
      ComposeView webviewCompose = ViewBindings.findChildViewById(rootView, id);
      if (webviewCompose == null) {
        break missingId;
      }

      id = R.id.webviewToolbar;
      MaterialToolbar webviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webviewToolbar == null) {
        break missingId;
      }

      // The cast requires rootView to be the ConstraintLayout root of this layout; any other view
      // type throws ClassCastException.
      return new WebviewActivityBinding((ConstraintLayout) rootView, coordinatorLayout2, generate,
          webviewAppbarlayout, webviewCompose, webviewToolbar);
    }
    // Resolves the stored id to its full resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
