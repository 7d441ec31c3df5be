/*
 * Binds the "more" menu layout, a RelativeLayout root holding seven TextViews, to typed public
 * fields. Callers either inflate the layout through one of the two overloads or bind an existing
 * view, and both routes end in bind. bind looks up the seven texts in a fixed order and builds the
 * binding only when every one is found. Otherwise it throws, naming the first missing id.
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

@SuppressWarnings("all")
public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commandTemplates;

  @NonNull
  public final TextView cookies;

  @NonNull
  public final TextView downloadQueue;

  @NonNull
  public final TextView logs;

  @NonNull
  public final TextView settings;

  @NonNull
  public final TextView terminal;

  @NonNull
  public final TextView terminate;

  private FragmentMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commandTemplates, @NonNull TextView cookies,
      @NonNull TextView downloadQueue, @NonNull TextView logs, @NonNull TextView settings,
      @NonNull TextView terminal, @NonNull TextView terminate) {
    this.rootView = rootView;
    this.commandTemplates = commandTemplates;
    this.cookies = cookies;
    this.downloadQueue = downloadQueue;
    this.logs = logs;
    this.settings = settings;
    this.terminal = terminal;
    this.terminate = terminate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and is added by hand only when attachToParent is true, so the
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id set.
    int id;
    // The checks run in field order from command_templates to terminate, which decides which id a
    // failure names when several are missing.
    missingId: {
      id = R.id.command_templates;
      TextView commandTemplates = ViewBindings.findChildViewById(rootView, id);
      if (commandTemplates == null) {
        break missingId;
      }

      id = R.id.cookies;
      TextView cookies = ViewBindings.findChildViewById(rootView, id);
      if (cookies == null) {
        break missingId;
      }

      id = R.id.download_queue;
      TextView downloadQueue = ViewBindings.findChildViewById(rootView, id);
      if (downloadQueue == null) {
        break missingId;
      }

      id = R.id.logs;
      TextView logs = ViewBindings.findChildViewById(rootView, id);
      if (logs == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.terminal;
      TextView terminal = ViewBindings.findChildViewById(rootView, id);
      if (terminal == null) {
        break missingId;
      }

      id = R.id.terminate;
      TextView terminate = ViewBindings.findChildViewById(rootView, id);
      if (terminate == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the root cast still requires a RelativeLayout.
      return new FragmentMoreBinding((RelativeLayout) rootView, commandTemplates, cookies,
          downloadQueue, logs, settings, terminal, terminate);
    }
    // Resolves the id left by the failed lookup to its resource name; for example, a layout
    // lacking the logs view reaches here with id set to R.id.logs, after the first three lookups
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
