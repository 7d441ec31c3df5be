/*
 * Binds the fragment_download_log layout, exposing six typed children under a CoordinatorLayout
 * root, among them a TextView, two scroll containers and a floating action button. Each inflate
 * overload inflates the layout and passes the root to bind. bind finds the children by id in a
 * fixed order and throws a NullPointerException naming the first absent one, so a returned binding
 * holds six non-null views in final fields.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydown.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentDownloadLogBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final BottomAppBar bottomAppBar;

    @NonNull
    public final TextView content;

    @NonNull
    public final ScrollView contentScrollview;

    @NonNull
    public final ExtendedFloatingActionButton copyLog;

    @NonNull
    public final HorizontalScrollView horizontalscrollOutput;

    @NonNull
    public final MaterialToolbar title;

    /**
     * Only bind calls this, after every lookup returned non-null; the constructor itself checks
     * nothing.
     */
    private FragmentDownloadLogBinding(@NonNull CoordinatorLayout rootView,
            @NonNull BottomAppBar bottomAppBar, @NonNull TextView content,
            @NonNull ScrollView contentScrollview, @NonNull ExtendedFloatingActionButton copyLog,
            @NonNull HorizontalScrollView horizontalscrollOutput, @NonNull MaterialToolbar title) {
        this.rootView = rootView;
        this.bottomAppBar = bottomAppBar;
        this.content = content;
        this.contentScrollview = contentScrollview;
        this.copyLog = copyLog;
        this.horizontalscrollOutput = horizontalscrollOutput;
        this.title = title;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDownloadLogBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached and without parent layout params; the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDownloadLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout root; when attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_download_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDownloadLogBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception naming its id.
        int id;
        missingId: {
            // bottomAppBar is checked first, so when it is absent the method reports it even if
            // later views are absent too.
            id = R.id.bottomAppBar;
            BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomAppBar == null) {
                break missingId;
            }

            // content is typed as a TextView here. The cast happens on assignment, so a view of
            // another type under this id throws ClassCastException rather than the missing-view
            // error.
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_scrollview;
            ScrollView contentScrollview = ViewBindings.findChildViewById(rootView, id);
            if (contentScrollview == null) {
                break missingId;
            }

            id = R.id.copy_log;
            ExtendedFloatingActionButton copyLog = ViewBindings.findChildViewById(rootView, id);
            if (copyLog == null) {
                break missingId;
            }

            id = R.id.horizontalscroll_output;
            HorizontalScrollView horizontalscrollOutput =
                    ViewBindings.findChildViewById(rootView, id);
            if (horizontalscrollOutput == null) {
                break missingId;
            }

            // title is the last lookup; reaching the return means all six were found.
            id = R.id.title;
            MaterialToolbar title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout; another type throws ClassCastException here.
            return new FragmentDownloadLogBinding((CoordinatorLayout) rootView, bottomAppBar,
                    content, contentScrollview, copyLog, horizontalscrollOutput, title);
        }
        // The message carries the full resource name. For example, a missing copy_log reports
        // "Missing required view with ID: com.ixriro.iflydown:id/copy_log".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
