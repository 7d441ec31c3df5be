/*
 * Binds the dialog_choose_language layout, a LinearLayout root holding a confirm button, a
 * circular progress indicator and a RecyclerView, to typed final fields. Inflation through either
 * inflate method ends in bind, which looks up the three views in order and throws with the name of
 * the first one it cannot find.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydown.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class DialogChooseLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CircularProgressIndicator cpiLoading;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvLanguage;

  private DialogChooseLanguageBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull CircularProgressIndicator cpiLoading, @NonNull RecyclerView rvLanguage) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cpiLoading = cpiLoading;
    this.rvLanguage = rvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only shapes layout parameters. addView below attaches
    // the view when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cpi_loading;
      CircularProgressIndicator cpiLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpiLoading == null) {
        break missingId;
      }

      id = R.id.rv_language;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // after all lookups pass.
      return new DialogChooseLanguageBinding((LinearLayout) rootView, btnConfirm, cpiLoading,
          rvLanguage);
    }
    // id still holds the ID that failed, for example R.id.rv_language if only that view is absent,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
