/*
 * Wraps the preference switch layout, whose root view is itself the MaterialSwitch, so the binding
 * exposes that one view under two names. The inflate overloads load the layout and hand the root
 * to bind, which does the cast.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class PrefereceMaterialSwitchBinding implements ViewBinding {
  @NonNull
  private final MaterialSwitch rootView;

  @NonNull
  public final MaterialSwitch switchWidget;

  private PrefereceMaterialSwitchBinding(@NonNull MaterialSwitch rootView,
      @NonNull MaterialSwitch switchWidget) {
    this.rootView = rootView;
    this.switchWidget = switchWidget;
  }

  @Override
  @NonNull
  public MaterialSwitch getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefereceMaterialSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrefereceMaterialSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new switch instead of parent, while parent still
    // supplies layout params. Attaching is done by hand on the next lines instead.
    View root = inflater.inflate(R.layout.preferece_material_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefereceMaterialSwitchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout's root is not a MaterialSwitch.
    MaterialSwitch switchWidget = (MaterialSwitch) rootView;

    return new PrefereceMaterialSwitchBinding((MaterialSwitch) rootView, switchWidget);
  }
}
