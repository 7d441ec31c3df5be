/*
 * Declares the typed view fields of the home wrapper layout on top of the data-binding base class,
 * covering tabs, a pager and three extended floating action buttons with their coordinators. The
 * class is abstract: a concrete subclass builds it from an array of found views and handles the
 * binding lifecycle. The static inflate and bind methods pass the layout id to the base class's
 * helpers, which create the concrete subclass. Overloads without a component argument pass null
 * for it.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixriro.iflydown.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("all")
public abstract class FragmentHomeWrapperBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton copiedUrlFab;

  @NonNull
  public final CoordinatorLayout downloadAllCoordinator;

  @NonNull
  public final ExtendedFloatingActionButton downloadAllFab;

  @NonNull
  public final CoordinatorLayout downloadSelectedCoordinator;

  @NonNull
  public final ExtendedFloatingActionButton downloadSelectedFab;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final CoordinatorLayout homeFabs;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes the views in the order the subclass supplies them; _localFieldCount sizes the base
   * class's tracking of observed fields, and the subclass passes 0 here.
   */
  public FragmentHomeWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedFloatingActionButton copiedUrlFab, CoordinatorLayout downloadAllCoordinator,
      ExtendedFloatingActionButton downloadAllFab, CoordinatorLayout downloadSelectedCoordinator,
      ExtendedFloatingActionButton downloadSelectedFab, ConstraintLayout frameLayout,
      CoordinatorLayout homeFabs, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copiedUrlFab = copiedUrlFab;
    this.downloadAllCoordinator = downloadAllCoordinator;
    this.downloadAllFab = downloadAllFab;
    this.downloadSelectedCoordinator = downloadSelectedCoordinator;
    this.downloadSelectedFab = downloadSelectedFab;
    this.frameLayout = frameLayout;
    this.homeFabs = homeFabs;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentHomeWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and a null component to the deprecated overload below, which also fixes
    // attachToParent to false.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentHomeWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds only a null component, so this overload and the one-argument version share the same
    // inflateInternal path.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation and creation of the concrete binding both happen in the base class, keyed by
    // R.layout.fragment_home_wrapper.
    return ViewDataBinding.<FragmentHomeWrapperBinding>inflateInternal(inflater, R.layout.fragment_home_wrapper, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeWrapperBinding>inflateInternal(inflater, R.layout.fragment_home_wrapper, null, false, component);
  }

  public static FragmentHomeWrapperBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentHomeWrapperBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class's bind returns a general binding for the given layout id, so the result is
    // cast to this type; a view from another layout cannot bind as this one.
    return (FragmentHomeWrapperBinding)bind(component, view, R.layout.fragment_home_wrapper);
  }
}
