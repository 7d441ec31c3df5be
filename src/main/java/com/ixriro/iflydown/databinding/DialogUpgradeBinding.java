/*
 * Holds typed references to the views of the upgrade dialog layout, so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree from dialog_upgrade
 * and passes the root to bind. bind resolves each required child by id and throws when one is
 * absent. bind can also wrap a view that was inflated elsewhere. The resulting instance never
 * changes its references.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class DialogUpgradeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as the public flContainer
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RelativeLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUpdateContent;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private DialogUpgradeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull RelativeLayout flContainer, @NonNull ImageView ivClose,
      @NonNull LinearLayout llContainer, @NonNull LinearProgressIndicator progress,
      @NonNull TextView tvProgress, @NonNull TextView tvUpdateContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.progress = progress;
    this.tvProgress = tvProgress;
    this.tvUpdateContent = tvUpdateContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent still goes to the inflater so the root gets layout params that suit it, but
   * attaching is done separately. When attachToParent is true the parent must be non-null, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after any break it names exactly the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // This container is the root itself rather than a child, so it needs no lookup or null
      // check. A root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout flContainer = (RelativeLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      return new DialogUpgradeBinding((RelativeLayout) rootView, btnConfirm, flContainer, ivClose,
          llContainer, progress, tvProgress, tvUpdateContent);
    }
    // Reached only through a break. If the close icon is absent, for example, the message carries
    // the full resource name ending in iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
