/*
 * Wraps the filter_chip layout, whose root is itself a Chip with no child views to look up, so the
 * binding holds only that root.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.chip.Chip;

/**
 * Implementation of the {@link ViewBinding viewBinding} contract for
 * {@link R.layout#filter_chip}.
 */
public final class FilterChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private FilterChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the Chip itself is returned. Adding it to parent when asked
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.filter_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterChipBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation before the cast. The cast
    // fails with ClassCastException for a view that is not a Chip.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FilterChipBinding((Chip) rootView);
  }
}
