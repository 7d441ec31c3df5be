/*
 * Binds the fragment_download_command layout, exposing two TextView and two TextInputLayout
 * children under a ConstraintLayout root. Each inflate overload inflates the layout and hands the
 * root to bind. bind resolves the four ids in order and throws a NullPointerException naming the
 * first one it cannot find. The fields are final and set only in the private constructor.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydown.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentDownloadCommandBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView commandTxt;

    @NonNull
    public final TextInputLayout content;

    @NonNull
    public final TextView freespace;

    @NonNull
    public final TextInputLayout outputPath;

    private FragmentDownloadCommandBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView commandTxt, @NonNull TextInputLayout content,
            @NonNull TextView freespace, @NonNull TextInputLayout outputPath) {
        this.rootView = rootView;
        this.commandTxt = commandTxt;
        this.content = content;
        this.freespace = freespace;
        this.outputPath = outputPath;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDownloadCommandBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields an unattached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDownloadCommandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root rather than parent; a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_download_command, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDownloadCommandBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception naming its id.
        int id;
        missingId: {
            id = R.id.command_txt;
            TextView commandTxt = ViewBindings.findChildViewById(rootView, id);
            if (commandTxt == null) {
                break missingId;
            }

            // The lookup searches only below this root, so a view with the same id elsewhere does
            // not satisfy it. Here it must be a TextInputLayout, or the assignment throws
            // ClassCastException.
            id = R.id.content;
            TextInputLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.freespace;
            TextView freespace = ViewBindings.findChildViewById(rootView, id);
            if (freespace == null) {
                break missingId;
            }

            id = R.id.outputPath;
            TextInputLayout outputPath = ViewBindings.findChildViewById(rootView, id);
            if (outputPath == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new FragmentDownloadCommandBinding((ConstraintLayout) rootView, commandTxt,
                    content, freespace, outputPath);
        }
        // For example, if only outputPath is absent, the first three lookups succeed and the
        // message ends with id/outputPath.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
