/*
 * Binds the share loading layout, a scrolling view with a title, a message, a button, a divider
 * card and a progress bar. inflate builds it from download_share_loading and calls bind. bind
 * looks up five required children and reuses the root for the parentView field. A missing child
 * ends bind with a NullPointerException naming that child.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;

public final class DownloadShareLoadingBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot. It is the same object as the public parentView field.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button customButton;

  @NonNull
  public final TextView customMessage;

  @NonNull
  public final TextView customTitle;

  @NonNull
  public final CardView line;

  /**
   * Always the root itself, so it and getRoot return the same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView parentView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DownloadShareLoadingBinding(@NonNull NestedScrollView rootView,
      @NonNull Button customButton, @NonNull TextView customMessage,
      @NonNull TextView customTitle, @NonNull CardView line, @NonNull NestedScrollView parentView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.customButton = customButton;
    this.customMessage = customMessage;
    this.customTitle = customTitle;
    this.line = line;
    this.parentView = parentView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadShareLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params, and attaching happens separately
   * through addView. A null parent with attachToParent true throws there.
   */
  @NonNull
  public static DownloadShareLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_share_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadShareLoadingBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error path names the missing view.
    int id;
    missingId: {
      id = R.id.customButton;
      Button customButton = ViewBindings.findChildViewById(rootView, id);
      if (customButton == null) {
        break missingId;
      }

      id = R.id.customMessage;
      TextView customMessage = ViewBindings.findChildViewById(rootView, id);
      if (customMessage == null) {
        break missingId;
      }

      id = R.id.customTitle;
      TextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.line;
      CardView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it has no null check. A root that is not a
      // NestedScrollView fails here with a ClassCastException.
      NestedScrollView parentView = (NestedScrollView) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new DownloadShareLoadingBinding((NestedScrollView) rootView, customButton,
          customMessage, customTitle, line, parentView, progressBar);
    }
    // Reached only through a break. The first absent view in lookup order is reported by its
    // resource name, for example one ending in progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
