/*
 * Abstract binding for the activity_current_version layout, holding final references to its
 * container, toolbar, upgrade text and version text. The views are set once in the constructor and
 * never reassigned. Each static inflate and bind factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.activity_current_version, and the result is typed or cast
 * to this class.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriro.base.widget.DrawableTextView;
import com.ixriro.iflydown.R;
import com.google.android.material.appbar.MaterialToolbar;

@SuppressWarnings("unchecked")
public abstract class ActivityCurrentVersionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout frameLayout;

    @NonNull
    public final MaterialToolbar settingsToolbar;

    @NonNull
    public final TextView tvUpgrade;

    @NonNull
    public final DrawableTextView tvVersion;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; the subclass in this package passes
     * 0 because the layout observes no fields.
     */
    public ActivityCurrentVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout frameLayout, MaterialToolbar settingsToolbar, TextView tvUpgrade,
        DrawableTextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.settingsToolbar = settingsToolbar;
        this.tvUpgrade = tvUpgrade;
        this.tvVersion = tvVersion;
    }

    /**
     * Forwards to the deprecated four-argument form with a null binding component, so no custom
     * component is used during inflation.
     */
    @NonNull
    public static ActivityCurrentVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Goes through the two-argument form, which inflates with a null parent and attachToRoot
     * false; the caller must add the returned root view to a hierarchy itself.
     */
    @NonNull
    public static ActivityCurrentVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * The view should be the root inflated from activity_current_version, because binding is
     * looked up by that layout id.
     */
    @NonNull
    public static ActivityCurrentVersionBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    /**
     * When attachToRoot is true the inflated tree is added to root; root only supplies layout
     * parameters when it is false.
     */
    @Deprecated
    @NonNull
    public static ActivityCurrentVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCurrentVersionBinding>inflateInternal(inflater, R.layout.activity_current_version, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCurrentVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCurrentVersionBinding>inflateInternal(inflater, R.layout.activity_current_version, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCurrentVersionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the base binding type.
        return (ActivityCurrentVersionBinding)bind(component, view, R.layout.activity_current_version);
    }
}
