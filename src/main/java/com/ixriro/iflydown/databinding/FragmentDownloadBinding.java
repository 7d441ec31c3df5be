/*
 * Binds the fragment_download layout, which exposes no child views, so the binding holds only its
 * CoordinatorLayout root.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;

public final class FragmentDownloadBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    private FragmentDownloadBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so root is the layout root; addView needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDownloadBinding bind(@NonNull View rootView) {
        // With no children to look up, bind checks the root itself and throws a
        // NullPointerException with the message rootView when it is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a CoordinatorLayout throws ClassCastException here.
        return new FragmentDownloadBinding((CoordinatorLayout) rootView);
    }
}
