/*
 * Gives code the two child views of the main screen and the inflate and bind entry points for
 * R.layout.activity_real_main. Every public overload forwards with a null binding component to a
 * deprecated overload. That overload reaches ViewDataBinding.inflateInternal or the static bind
 * and casts the result to this type.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixriro.iflydown.R;

/**
 * View handles for activity_real_main: the bottom navigation list and the page container.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityRealMainBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvBottom;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The concrete subclass passes rvBottom and viewPager after finding them; the fields are final
     * and set once here.
     */
    public ActivityRealMainBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvBottom, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvBottom = rvBottom;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityRealMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityRealMainBinding inflate(@NonNull LayoutInflater inflater) {
        // null picks the Object component overload, so the layout is inflated with no parent and
        // not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivityRealMainBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout with no component.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ActivityRealMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot false keeps root only as the source of layout parameters.
        return ViewDataBinding.<ActivityRealMainBinding>inflateInternal(inflater, R.layout.activity_real_main, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityRealMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityRealMainBinding>inflateInternal(inflater, R.layout.activity_real_main, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityRealMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRealMainBinding)bind(component, view, R.layout.activity_real_main);
    }
}
