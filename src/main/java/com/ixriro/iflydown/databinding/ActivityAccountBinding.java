/*
 * Exposes the account screen's toolbar to code and offers inflate and bind entry points that all
 * end in ViewDataBinding with R.layout.activity_account. The non-deprecated overloads pass a null
 * binding component to the deprecated ones. Those call inflateInternal or the static bind and cast
 * the result to this type.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.MaterialToolbar;

import com.ixriro.iflydown.R;

/**
 * View handles for activity_account. The account fragments are added to frame_layout by id.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityAccountBinding extends ViewDataBinding {
    @NonNull
    public final MaterialToolbar accountToolbar;

    /**
     * A subclass supplies the toolbar already found in the inflated tree; _localFieldCount is
     * forwarded unchanged.
     */
    public ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialToolbar accountToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountToolbar = accountToolbar;
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // A two-argument call with null resolves to the Object component overload, so the view is
        // inflated without a parent and not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivityAccountBinding bind(@NonNull View view) {
        // For a view already inflated from activity_account, bound with no component.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root only lends layout parameters unless attachToRoot is true, as with LayoutInflater.
        return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
    }
}
