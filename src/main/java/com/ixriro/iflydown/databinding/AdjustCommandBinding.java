/*
 * View binding for the `adjust_command` layout: a `LinearLayout` root with three `Chip` children.
 * `bind` casts the root, then finds `editSelected`, `newTemplate` and `shortcut` in that order.
 * The first one missing aborts with a `NullPointerException` naming its resource, so a constructed
 * binding has every field non-null.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydown.R;
import com.google.android.material.chip.Chip;

public final class AdjustCommandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adjust;

  @NonNull
  public final Chip editSelected;

  @NonNull
  public final Chip newTemplate;

  @NonNull
  public final Chip shortcut;

  /**
   * Private; only `bind` creates instances, and only after all three lookups succeed.
   */
  private AdjustCommandBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adjust,
      @NonNull Chip editSelected, @NonNull Chip newTemplate, @NonNull Chip shortcut) {
    this.rootView = rootView;
    this.adjust = adjust;
    this.editSelected = editSelected;
    this.newTemplate = newTemplate;
    this.shortcut = shortcut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdjustCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdjustCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, then attaches it only on request.
    // A true flag with a null parent throws a `NullPointerException` in `addView`.
    View root = inflater.inflate(R.layout.adjust_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdjustCommandBinding bind(@NonNull View rootView) {
    // The root must be a `LinearLayout`, or a `ClassCastException` occurs before any chip is
    // looked up.
    LinearLayout adjust = (LinearLayout) rootView;

    int id;
    // Success returns from inside the block. Leaving it means a lookup failed, with `id` naming
    // that view.
    missingId: {
      id = R.id.editSelected;
      Chip editSelected = ViewBindings.findChildViewById(rootView, id);
      if (editSelected == null) {
        break missingId;
      }

      id = R.id.newTemplate;
      Chip newTemplate = ViewBindings.findChildViewById(rootView, id);
      if (newTemplate == null) {
        break missingId;
      }

      id = R.id.shortcut;
      Chip shortcut = ViewBindings.findChildViewById(rootView, id);
      if (shortcut == null) {
        break missingId;
      }

      // `rootView` fills both the stored root and the `adjust` field.
      return new AdjustCommandBinding((LinearLayout) rootView, adjust, editSelected, newTemplate,
          shortcut);
    }
    // For example, if `shortcut` is absent, `id` is still `R.id.shortcut` here, and its resource
    // name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
