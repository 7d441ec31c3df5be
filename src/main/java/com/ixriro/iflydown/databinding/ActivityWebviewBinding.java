/*
 * Abstract typed holder for the web-view screen's layout. It exposes one final field per view,
 * plus static factories that inflate or bind `R.layout.activity_webview` through
 * `ViewDataBinding`. A concrete subclass locates the views and passes them to the constructor in a
 * fixed order. The overloads without a component pass null, so every factory ends in
 * `inflateInternal` or the static `bind` with this layout id.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

@SuppressWarnings("unchecked")
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final CircularProgressIndicator cpiLoading;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  /**
   * Each view field is assigned exactly once here. `_localFieldCount` tells the superclass how
   * many observable fields to track.
   */
  public ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDownload, ConstraintLayout clToolbar, CircularProgressIndicator cpiLoading,
      ConstraintLayout frameLayout, ImageView ivAction, ImageView ivBack, LinearLayout llNoResult,
      TextView tvRetry, TextView tvTitle, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.clToolbar = clToolbar;
    this.cpiLoading = cpiLoading;
    this.frameLayout = frameLayout;
    this.ivAction = ivAction;
    this.ivBack = ivBack;
    this.llNoResult = llNoResult;
    this.tvRetry = tvRetry;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  /**
   * Delegates with a null component, which the next overload turns into an inflate with no parent
   * and no attaching.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Only adds a null component and passes the parent and attach flag through unchanged.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates the layout id and returns the binding created for it; the type
    // argument fixes the declared result type.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attach false, so the returned root is
    // detached.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating one; the view should come from
   * `activity_webview`.
   */
  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for `R.layout.activity_webview` being this class or a
    // subclass.
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }
}
