/*
 * View binding for `already_exists_card`, whose root is itself the `LinearLayout` exposed as
 * `existingList`. There are no child lookups, so `bind` only checks for null and casts the root.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;

public final class AlreadyExistsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout existingList;

  private AlreadyExistsCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout existingList) {
    this.rootView = rootView;
    this.existingList = existingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlreadyExistsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlreadyExistsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to `parent` when asked. A true flag with a null parent
    // throws a `NullPointerException` in `addView`.
    View root = inflater.inflate(R.layout.already_exists_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlreadyExistsCardBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null view would be stored as both
    // fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a `LinearLayout` throws `ClassCastException`.
    LinearLayout existingList = (LinearLayout) rootView;

    // The same view is stored as both `rootView` and `existingList`.
    return new AlreadyExistsCardBinding((LinearLayout) rootView, existingList);
  }
}
