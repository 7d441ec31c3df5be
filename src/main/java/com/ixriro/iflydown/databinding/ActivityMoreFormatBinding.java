/*
 * Abstract binding for activity_more_format, a format-selection screen with a toolbar, a link
 * label, two action text views, a loading indicator, a format list and an update button. The seven
 * views are fixed by the constructor. The static factories inflate or bind
 * R.layout.activity_more_format through ViewDataBinding and return this type.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriro.iflydown.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

@SuppressWarnings("unchecked")
public abstract class ActivityMoreFormatBinding extends ViewDataBinding {
    @NonNull
    public final TextView bottomSheetLink;

    /**
     * btnAllFormat and btnDownload are plain TextViews, not Button, so any click behavior is set
     * up by the user of this binding.
     */
    @NonNull
    public final TextView btnAllFormat;

    @NonNull
    public final TextView btnDownload;

    /**
     * Circular indicator, shown or hidden by the caller around loading work; this class does not
     * change its visibility.
     */
    @NonNull
    public final CircularProgressIndicator cpiLoading;

    /**
     * The list has no adapter or layout manager here; both must be supplied before it shows items.
     */
    @NonNull
    public final RecyclerView rvResourceFormat;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The only view typed as a Button.
     */
    @NonNull
    public final Button updateItem;

    /**
     * _localFieldCount is passed to ViewDataBinding unchanged; the views follow in alphabetical
     * field order.
     */
    public ActivityMoreFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView bottomSheetLink, TextView btnAllFormat, TextView btnDownload,
        CircularProgressIndicator cpiLoading, RecyclerView rvResourceFormat,
        MaterialToolbar toolbar, Button updateItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetLink = bottomSheetLink;
        this.btnAllFormat = btnAllFormat;
        this.btnDownload = btnDownload;
        this.cpiLoading = cpiLoading;
        this.rvResourceFormat = rvResourceFormat;
        this.toolbar = toolbar;
        this.updateItem = updateItem;
    }

    /**
     * Delegates with a null binding component.
     */
    @NonNull
    public static ActivityMoreFormatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and no attaching; the caller must add the root view.
     */
    @NonNull
    public static ActivityMoreFormatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * The view must be the root of an activity_more_format tree, because the lookup is keyed by
     * that layout id.
     */
    @NonNull
    public static ActivityMoreFormatBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ActivityMoreFormatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added under root.
        return ViewDataBinding.<ActivityMoreFormatBinding>inflateInternal(inflater, R.layout.activity_more_format, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMoreFormatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMoreFormatBinding>inflateInternal(inflater, R.layout.activity_more_format, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMoreFormatBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast needed because ViewDataBinding.bind returns the base type.
        return (ActivityMoreFormatBinding)bind(component, view, R.layout.activity_more_format);
    }
}
