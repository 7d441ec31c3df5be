/*
 * Binds the video download form layout, exposing three edit texts and a text view. `inflate`
 * creates the tree from the layout resource and optionally attaches it to a parent. `bind` then
 * fetches the four views by id in a fixed order, and either builds the binding or throws naming
 * the first id it could not find. The root view must be a `NestedScrollView`, since `bind` casts
 * it to that type when constructing.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;

public final class FragmentDownloadVideoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etAuthor;

  @NonNull
  public final EditText etSavePath;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextView freespace;

  /**
   * Private, so `bind` is the only way in; every argument has already passed a null check by the
   * time it arrives here.
   */
  private FragmentDownloadVideoBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etAuthor, @NonNull EditText etSavePath, @NonNull EditText etTitle,
      @NonNull TextView freespace) {
    this.rootView = rootView;
    this.etAuthor = etAuthor;
    this.etSavePath = etSavePath;
    this.etTitle = etTitle;
    this.freespace = freespace;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. When `attachToParent` is `true`, the
    // view is added afterwards, so `true` with a null parent fails at `addView`.
    View root = inflater.inflate(R.layout.fragment_download_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view. For example, if `et_save_path` and `freespace` are
    // both absent, `et_author` passes, the search breaks on `et_save_path`, and only that id is
    // named in the exception.
    missingId: {
      id = R.id.et_author;
      EditText etAuthor = ViewBindings.findChildViewById(rootView, id);
      if (etAuthor == null) {
        break missingId;
      }

      id = R.id.et_save_path;
      EditText etSavePath = ViewBindings.findChildViewById(rootView, id);
      if (etSavePath == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.freespace;
      TextView freespace = ViewBindings.findChildViewById(rootView, id);
      if (freespace == null) {
        break missingId;
      }

      return new FragmentDownloadVideoBinding((NestedScrollView) rootView, etAuthor, etSavePath,
          etTitle, freespace);
    }
    // `getResourceName` turns the int id stored when the search broke into its resource name, so
    // the message names a layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
