/*
 * Binds the download queue main screen layout, exposing its tab layout, view pager and root
 * container to callers. `inflate` builds the tree from the layout resource, attaches it to a
 * parent only on request, and hands the root to `bind`. `bind` looks up the two child views by id
 * and also stores the root itself as `frameLayout`. If either child is absent, `bind` throws a
 * `NullPointerException` naming that id's resource, and no binding is built.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixriro.iflydown.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDownloadQueueMainScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout downloadTablayout;

  @NonNull
  public final ViewPager2 downloadViewpager;

  /**
   * Refers to the same object as `rootView`; `bind` takes it from the root directly instead of
   * searching the children.
   */
  @NonNull
  public final CoordinatorLayout frameLayout;

  private FragmentDownloadQueueMainScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout downloadTablayout, @NonNull ViewPager2 downloadViewpager,
      @NonNull CoordinatorLayout frameLayout) {
    this.rootView = rootView;
    this.downloadTablayout = downloadTablayout;
    this.downloadViewpager = downloadViewpager;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadQueueMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadQueueMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When `attachToParent` is `true`, the view is
    // added by `addView` afterwards, which needs `parent` to be non-null.
    View root = inflater.inflate(R.layout.fragment_download_queue_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadQueueMainScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with `id` still set
    // to the view it was searching for.
    missingId: {
      id = R.id.download_tablayout;
      TabLayout downloadTablayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadTablayout == null) {
        break missingId;
      }

      id = R.id.download_viewpager;
      ViewPager2 downloadViewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (downloadViewpager == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the root view is used as is. A root that is
      // not a `CoordinatorLayout` fails with a `ClassCastException`.
      CoordinatorLayout frameLayout = (CoordinatorLayout) rootView;

      return new FragmentDownloadQueueMainScreenBinding((CoordinatorLayout) rootView,
          downloadTablayout, downloadViewpager, frameLayout);
    }
    // If only the pager is absent, the tab layout check has already passed, so `id` holds
    // `download_viewpager` and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
