/*
 * Gives typed, non-null references to the views of the custom_alert_dialog_layout resource: a
 * button, two text views and a progress bar under a RelativeLayout root. Callers either inflate
 * the layout through one of the two inflate methods or hand an already inflated root to bind. Both
 * paths end in bind, which looks each view up once and keeps the results in final fields. A
 * binding is returned only when all four views are present.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydown.R;

public final class CustomAlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button customButton;

  @NonNull
  public final TextView customMessage;

  @NonNull
  public final TextView customTitle;

  @NonNull
  public final ProgressBar progressBar;

  private CustomAlertDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button customButton, @NonNull TextView customMessage,
      @NonNull TextView customTitle, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.customButton = customButton;
    this.customMessage = customMessage;
    this.customTitle = customTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies layout
    // parameters and the inflated root itself is returned. Attaching happens separately below, and
    // passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the first failed lookup jump straight past the constructor call while
    // id still holds the failing ID. For example, if customTitle is absent, progressBar is never
    // searched for and the exception message names customTitle.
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new CustomAlertDialogLayoutBinding((RelativeLayout) rootView, customButton,
          customMessage, customTitle, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
