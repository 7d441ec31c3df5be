/*
 * Binds the fragment_download_audio layout, whose root is a NestedScrollView, exposing three
 * EditText fields and a TextView. Inflation produces the layout root and passes it to bind. bind
 * finds each child by id in order and throws a NullPointerException naming the first absent one,
 * so a returned binding holds four non-null views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydown.R;

public final class FragmentDownloadAudioBinding implements ViewBinding {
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

    private FragmentDownloadAudioBinding(@NonNull NestedScrollView rootView,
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
    public static FragmentDownloadAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDownloadAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root is the NestedScrollView itself; when attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_download_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDownloadAudioBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception naming its id.
        int id;
        missingId: {
            // Order matters only for the error: if et_title and freespace are both absent,
            // et_title is reported because it is checked first.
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

            // The root must be a NestedScrollView; a different root type throws ClassCastException
            // here after all four children were found.
            return new FragmentDownloadAudioBinding((NestedScrollView) rootView, etAuthor,
                    etSavePath, etTitle, freespace);
        }
        // Reached only by break, with id left at the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
