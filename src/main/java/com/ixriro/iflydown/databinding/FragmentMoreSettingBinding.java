/*
 * Binds the views of the fragment_more_setting layout to typed fields so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which always end in bind, or pass an already inflated root straight to bind. bind
 * requires the root to be a RelativeLayout with eleven TextView descendants under fixed ids. It
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 * frameLayout and getRoot() refer to the same root object.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;

/**
 * Holds the views in final fields, so a binding stays tied to the one view tree it was built from;
 * a new tree needs a new inflate or bind.
 */
public final class FragmentMoreSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind takes it by casting the root itself, not by searching among
   * descendants.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final TextView settings;

  @NonNull
  public final TextView terminate;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAppLanguage;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvDownloading;

  @NonNull
  public final TextView tvFolders;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only way to build an instance, and every view it passes in has already
   * passed a null check.
   */
  private FragmentMoreSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout frameLayout, @NonNull TextView settings,
      @NonNull TextView terminate, @NonNull TextView tvAccount, @NonNull TextView tvAppLanguage,
      @NonNull TextView tvClearCache, @NonNull TextView tvContactUs,
      @NonNull TextView tvDownloading, @NonNull TextView tvFolders, @NonNull TextView tvTitle,
      @NonNull TextView tvUpgrade, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.settings = settings;
    this.terminate = terminate;
    this.tvAccount = tvAccount;
    this.tvAppLanguage = tvAppLanguage;
    this.tvClearCache = tvClearCache;
    this.tvContactUs = tvContactUs;
    this.tvDownloading = tvDownloading;
    this.tvFolders = tvFolders;
    this.tvTitle = tvTitle;
    this.tvUpgrade = tvUpgrade;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind expects; parent is used only to create layout params. If attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_more_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreSettingBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than the missing-view error below.
    RelativeLayout frameLayout = (RelativeLayout) rootView;

    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id set to
    // the first view not found; views later in the order are never checked.
    missingId: {
      id = R.id.settings;
      // findChildViewById searches the descendants of rootView, so the root's own id cannot
      // satisfy a lookup here.
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.terminate;
      TextView terminate = ViewBindings.findChildViewById(rootView, id);
      if (terminate == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_app_language;
      TextView tvAppLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvAppLanguage == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_downloading;
      TextView tvDownloading = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloading == null) {
        break missingId;
      }

      id = R.id.tv_folders;
      TextView tvFolders = ViewBindings.findChildViewById(rootView, id);
      if (tvFolders == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragmentMoreSettingBinding((RelativeLayout) rootView, frameLayout, settings,
          terminate, tvAccount, tvAppLanguage, tvClearCache, tvContactUs, tvDownloading, tvFolders,
          tvTitle, tvUpgrade, tvVersion);
    }
    // Reached only through a break; getResourceName turns the int id into a package:type/entry
    // name, so a missing tv_version gives a message ending in id/tv_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
