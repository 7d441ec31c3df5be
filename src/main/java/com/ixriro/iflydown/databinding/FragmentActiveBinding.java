/*
 * Binds the fragment_active layout, giving typed access to its RecyclerView and its
 * MaterialButton, while getRoot returns the CoordinatorLayout root. Both inflate overloads load
 * the layout and delegate to bind. bind finds the two children by id and throws a
 * NullPointerException naming whichever one is absent first.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydown.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentActiveBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView downloadRecyclerview;

    @NonNull
    public final MaterialButton pauseResume;

    private FragmentActiveBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RecyclerView downloadRecyclerview, @NonNull MaterialButton pauseResume) {
        this.rootView = rootView;
        this.downloadRecyclerview = downloadRecyclerview;
        this.pauseResume = pauseResume;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentActiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentActiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root, not parent;
        // when attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_active, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentActiveBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception naming its id.
        int id;
        // download_recyclerview is checked before pause_resume, so if both are absent the message
        // names download_recyclerview.
        missingId: {
            id = R.id.download_recyclerview;
            RecyclerView downloadRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (downloadRecyclerview == null) {
                break missingId;
            }

            id = R.id.pause_resume;
            MaterialButton pauseResume = ViewBindings.findChildViewById(rootView, id);
            if (pauseResume == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout; any other root type throws ClassCastException
            // here even after both children are found.
            return new FragmentActiveBinding((CoordinatorLayout) rootView, downloadRecyclerview,
                    pauseResume);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
