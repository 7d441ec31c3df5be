/*
 * Binds the flow_layout_item layout, a ConstraintLayout root with one required TextView,
 * suggestion_text. The root is exposed both through getRoot and through the flowLayoutItem field.
 * bind fails with an exception naming suggestion_text when that view is absent.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;

/**
 * Implementation of the {@link ViewBinding viewBinding} contract for
 * {@link R.layout#flow_layout_item}.
 */
public final class FlowLayoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout flowLayoutItem;

  @NonNull
  public final TextView suggestionText;

  private FlowLayoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flowLayoutItem, @NonNull TextView suggestionText) {
    this.rootView = rootView;
    this.flowLayoutItem = flowLayoutItem;
    this.suggestionText = suggestionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flow_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowLayoutItemBinding bind(@NonNull View rootView) {
    // The root is taken directly instead of being looked up, because
    // ViewBindings.findChildViewById searches below the given view and skips the view itself.
    ConstraintLayout flowLayoutItem = (ConstraintLayout) rootView;

    int id = R.id.suggestion_text;
    TextView suggestionText = ViewBindings.findChildViewById(rootView, id);
    // Only one view is required, so no labeled block is used. A missing suggestion_text throws at
    // once with its resource name.
    if (suggestionText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FlowLayoutItemBinding((ConstraintLayout) rootView, flowLayoutItem, suggestionText);
  }
}
