/*
 * Binds a search view layout whose children are inflated straight into a caller-supplied parent,
 * and keeps typed references to eleven views, including the edit text, clear button, toolbar and
 * content container. inflate adds the layout's children to the parent and then binds the parent
 * itself, so getRoot returns that parent rather than a view created from the layout. bind resolves
 * every child by id in a fixed order and throws on the first one absent. None of the fields is
 * taken from the root.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.internal.TouchObserverFrameLayout;

public final class MtrlSearchViewBinding implements ViewBinding {
  /**
   * Typed only as View, since the root is whatever parent was passed to inflate rather than a
   * fixed container type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout openSearchViewBackground;

  @NonNull
  public final ImageButton openSearchViewClearButton;

  @NonNull
  public final TouchObserverFrameLayout openSearchViewContentContainer;

  @NonNull
  public final EditText openSearchViewEditText;

  @NonNull
  public final FrameLayout openSearchViewHeaderContainer;

  /**
   * Found by id like the other children, and distinct from rootView, which is the outer parent.
   */
  @NonNull
  public final ClippableRoundedCornerLayout openSearchViewRoot;

  @NonNull
  public final View openSearchViewScrim;

  @NonNull
  public final TextView openSearchViewSearchPrefix;

  @NonNull
  public final View openSearchViewStatusBarSpacer;

  @NonNull
  public final MaterialToolbar openSearchViewToolbar;

  @NonNull
  public final FrameLayout openSearchViewToolbarContainer;

  private MtrlSearchViewBinding(@NonNull View rootView,
      @NonNull LinearLayout openSearchViewBackground,
      @NonNull ImageButton openSearchViewClearButton,
      @NonNull TouchObserverFrameLayout openSearchViewContentContainer,
      @NonNull EditText openSearchViewEditText,
      @NonNull FrameLayout openSearchViewHeaderContainer,
      @NonNull ClippableRoundedCornerLayout openSearchViewRoot, @NonNull View openSearchViewScrim,
      @NonNull TextView openSearchViewSearchPrefix, @NonNull View openSearchViewStatusBarSpacer,
      @NonNull MaterialToolbar openSearchViewToolbar,
      @NonNull FrameLayout openSearchViewToolbarContainer) {
    this.rootView = rootView;
    this.openSearchViewBackground = openSearchViewBackground;
    this.openSearchViewClearButton = openSearchViewClearButton;
    this.openSearchViewContentContainer = openSearchViewContentContainer;
    this.openSearchViewEditText = openSearchViewEditText;
    this.openSearchViewHeaderContainer = openSearchViewHeaderContainer;
    this.openSearchViewRoot = openSearchViewRoot;
    this.openSearchViewScrim = openSearchViewScrim;
    this.openSearchViewSearchPrefix = openSearchViewSearchPrefix;
    this.openSearchViewStatusBarSpacer = openSearchViewStatusBarSpacer;
    this.openSearchViewToolbar = openSearchViewToolbar;
    this.openSearchViewToolbarContainer = openSearchViewToolbarContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate form here, and it requires a parent, because the layout's views go
   * directly into that parent.
   */
  @NonNull
  public static MtrlSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Backs up the @NonNull annotation at run time, failing with the message "parent" before the
    // inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the given parent, so the layout's views become the
    // parent's children. The parent is then the root passed to bind.
    inflater.inflate(R.layout.mtrl_search_view, parent);
    // Binding the parent means the lookups search everything under it, including views it held
    // before this call.
    return bind(parent);
  }

  @NonNull
  public static MtrlSearchViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // Each step records its id before the search, so a break here leaves id at the failing lookup.
    // With the background, clear button and content container found but the edit text missing, the
    // message names open_search_view_edit_text.
    missingId: {
      id = R.id.open_search_view_background;
      LinearLayout openSearchViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (openSearchViewBackground == null) {
        break missingId;
      }

      id = R.id.open_search_view_clear_button;
      ImageButton openSearchViewClearButton = ViewBindings.findChildViewById(rootView, id);
      if (openSearchViewClearButton == null) {
        break missingId;
      }

      id = R.id.open_search_view_content_container;
      TouchObserverFrameLayout openSearchViewContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (openSearchViewContentContainer == null) {
        break missingId;
      }

      id = R.id.open_search_view_edit_text;
      EditText openSearchViewEditText = ViewBindings.findChildViewById(rootView, id);
      if (openSearchViewEditText == null) {
        break missingId;
      }

      id = R.id.open_search_view_header_container;
      FrameLayout openSearchViewHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (openSearchViewHeaderContainer == null) {
        break missingId;
      }

      id = R.id.open_search_view_root;
      ClippableRoundedCornerLayout openSearchViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (openSearchViewRoot == null) {
        break missingId;
      }

      id = R.id.open_search_view_scrim;
      // The scrim is held as a plain View, so nothing is checked beyond its presence.
      View openSearchViewScrim = ViewBindings.findChildViewById(rootView, id);
      if (openSearchViewScrim == null) {
        break missingId;
      }

      id = R.id.open_search_view_search_prefix;
      TextView openSearchViewSearchPrefix = ViewBindings.findChildViewById(rootView, id);
      if (openSearchViewSearchPrefix == null) {
        break missingId;
      }

      id = R.id.open_search_view_status_bar_spacer;
      View openSearchViewStatusBarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (openSearchViewStatusBarSpacer == null) {
        break missingId;
      }

      id = R.id.open_search_view_toolbar;
      MaterialToolbar openSearchViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (openSearchViewToolbar == null) {
        break missingId;
      }

      id = R.id.open_search_view_toolbar_container;
      FrameLayout openSearchViewToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (openSearchViewToolbarContainer == null) {
        break missingId;
      }

      // Every field passed here came from a successful lookup, so none can be null at this point.
      // The root is passed through unchanged.
      return new MtrlSearchViewBinding(rootView, openSearchViewBackground, openSearchViewClearButton,
          openSearchViewContentContainer, openSearchViewEditText, openSearchViewHeaderContainer,
          openSearchViewRoot, openSearchViewScrim, openSearchViewSearchPrefix,
          openSearchViewStatusBarSpacer, openSearchViewToolbar, openSearchViewToolbarContainer);
    }
    // getResourceName gives the id's readable name, in package:id/entry form, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
