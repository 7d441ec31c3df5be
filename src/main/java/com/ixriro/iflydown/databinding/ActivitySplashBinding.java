/*
 * Binding type for the splash layout with no view fields; only the root is reachable, through
 * getRoot from ViewDataBinding. The inflate and bind overloads all end in ViewDataBinding with
 * R.layout.activity_splash. The public overloads pass a null component to the deprecated ones.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriro.iflydown.R;

/**
 * View handles for activity_splash. The splash screen binds no child views.
 */
@SuppressWarnings("unchecked")
public abstract class ActivitySplashBinding extends ViewDataBinding {
    /**
     * _localFieldCount is passed on as given; no child views are taken.
     */
    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // null picks the Object component overload: no parent, not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        // For a view already inflated from activity_splash.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the static ViewDataBinding.bind is cast to this type.
        return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
    }
}
