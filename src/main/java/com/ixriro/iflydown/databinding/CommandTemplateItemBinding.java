/*
 * Binds the command_template_item layout, a MaterialCardView root holding text views named
 * content, title and useInExtraCommands. The card is the root itself, so commandCard and getRoot
 * return the same object. bind therefore searches only for the three text views beneath it. Every
 * construction goes through bind, so a returned binding has no null field.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;
import com.google.android.material.card.MaterialCardView;

public final class CommandTemplateItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Taken from the root by a cast rather than by an id lookup, so it is present whenever bind
   * succeeds.
   */
  @NonNull
  public final MaterialCardView commandCard;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView useInExtraCommands;

  private CommandTemplateItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView commandCard, @NonNull TextView content, @NonNull TextView title,
      @NonNull TextView useInExtraCommands) {
    this.rootView = rootView;
    this.commandCard = commandCard;
    this.content = content;
    this.title = title;
    this.useInExtraCommands = useInExtraCommands;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, since attaching calls
   * parent.addView on it.
   */
  @NonNull
  public static CommandTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.command_template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommandTemplateItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a MaterialCardView fails with a
    // ClassCastException before any missing-child check.
    MaterialCardView commandCard = (MaterialCardView) rootView;
    int id;
    // id holds the id being checked, so the exception below names the first child that was not
    // found.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.useInExtraCommands;
      TextView useInExtraCommands = ViewBindings.findChildViewById(rootView, id);
      if (useInExtraCommands == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both casts give the same object
      // that commandCard holds.
      return new CommandTemplateItemBinding((MaterialCardView) rootView, commandCard, content,
          title, useInExtraCommands);
    }
    // For example, if content and title are found but useInExtraCommands is not, id still holds
    // R.id.useInExtraCommands and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
