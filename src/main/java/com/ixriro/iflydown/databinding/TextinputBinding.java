/*
 * Gives typed access to the textinput layout: a ConstraintLayout root with a TextInputEditText and
 * a TextInputLayout. bind looks up url_edittext first and then url_textinput, building the
 * instance only when both resolve and otherwise throwing a NullPointerException naming the first
 * missing id.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydown.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextinputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText urlEdittext;

  @NonNull
  public final TextInputLayout urlTextinput;

  private TextinputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText urlEdittext, @NonNull TextInputLayout urlTextinput) {
    this.rootView = rootView;
    this.urlEdittext = urlEdittext;
    this.urlTextinput = urlTextinput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextinputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout's own root; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.textinput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextinputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.url_edittext;
      // url_edittext is looked up before url_textinput, so if both are absent the message names
      // url_edittext.
      TextInputEditText urlEdittext = ViewBindings.findChildViewById(rootView, id);
      if (urlEdittext == null) {
        break missingId;
      }

      id = R.id.url_textinput;
      TextInputLayout urlTextinput = ViewBindings.findChildViewById(rootView, id);
      if (urlTextinput == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view exception.
      return new TextinputBinding((ConstraintLayout) rootView, urlEdittext, urlTextinput);
    }
    // id holds the value from the lookup that failed just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
