/*
 * Holds typed references to the views of the fragment_account layout, whose root is a
 * ConstraintLayout. The bound views include a nested ConstraintLayout, a Guideline, two
 * ImageViews, a Button and a DrawableTextView from the com.ixriro.base.widget package. inflate
 * builds the layout without attaching it and passes the root to bind. bind looks up all ten
 * children in field order and only then builds the binding, throwing NullPointerException with the
 * first id it could not find. Every field is final and non-null, so callers can use the views as
 * soon as they have a binding.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.base.widget.DrawableTextView;
import com.ixriro.iflydown.R;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStart;

  /**
   * The view with id frameLayout is bound as a LinearLayout, so it must be one or a subclass.
   */
  @NonNull
  public final LinearLayout frameLayout;

  /**
   * A Guideline is found like any other child, so bind requires it to be present.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final DrawableTextView tvAppName;

  /**
   * Bound as a Button, so the view with id tv_log_out must be a Button or a subclass.
   */
  @NonNull
  public final Button tvLogOut;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvUsername;

  /**
   * Bound as an ImageView, so the view with id tv_vipState must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvVipState;

  @NonNull
  public final TextView tvVipTime;

  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStart, @NonNull LinearLayout frameLayout,
      @NonNull Guideline guideline, @NonNull ImageView ivLogo,
      @NonNull DrawableTextView tvAppName, @NonNull Button tvLogOut, @NonNull TextView tvRegister,
      @NonNull TextView tvUsername, @NonNull ImageView tvVipState, @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.clStart = clStart;
    this.frameLayout = frameLayout;
    this.guideline = guideline;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
    this.tvLogOut = tvLogOut;
    this.tvRegister = tvRegister;
    this.tvUsername = tvUsername;
    this.tvVipState = tvVipState;
    this.tvVipTime = tvVipTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives this layout's root and not parent.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break from this block always leaves in id the first
    // id that had no matching child.
    missingId: {
      id = R.id.cl_start;
      ConstraintLayout clStart = ViewBindings.findChildViewById(rootView, id);
      if (clStart == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The view with this id must be a com.ixriro.base.widget.DrawableTextView or a subclass,
      // or the assignment throws ClassCastException.
      id = R.id.tv_app_name;
      DrawableTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      Button tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_vipState;
      // The ids mix snake case and camel case, as in tv_vipState, and each R field must match its
      // layout id exactly for the lookup to succeed.
      ImageView tvVipState = ViewBindings.findChildViewById(rootView, id);
      if (tvVipState == null) {
        break missingId;
      }

      id = R.id.tv_vipTime;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentAccountBinding((ConstraintLayout) rootView, clStart, frameLayout, guideline,
          ivLogo, tvAppName, tvLogOut, tvRegister, tvUsername, tvVipState, tvVipTime);
    }
    // Example: if tv_username is absent, the lookups stop there with id equal to R.id.tv_username,
    // and the message ends with a name of the form package:id/tv_username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
