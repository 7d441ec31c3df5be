/*
 * Abstract binding for activity_fragment_container, which exposes only a FragmentContainerView and
 * a toolbar. Both views are fixed by the constructor. The static factories either inflate
 * R.layout.activity_fragment_container through ViewDataBinding.inflateInternal or bind an existing
 * root through ViewDataBinding.bind, and each result is typed as this class.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixriro.iflydown.R;
import com.google.android.material.appbar.MaterialToolbar;

@SuppressWarnings("unchecked")
public abstract class ActivityFragmentContainerBinding extends ViewDataBinding {
    /**
     * Container view into which fragments are placed, declared under the frame_layout id.
     */
    @NonNull
    public final FragmentContainerView frameLayout;

    @NonNull
    public final MaterialToolbar settingsToolbar;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; the shown subclass supplies 0.
     */
    public ActivityFragmentContainerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FragmentContainerView frameLayout, MaterialToolbar settingsToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.settingsToolbar = settingsToolbar;
    }

    /**
     * Delegates with a null binding component.
     */
    @NonNull
    public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates without a parent and without attaching, so the caller is responsible for adding the
     * root view.
     */
    @NonNull
    public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * Expects the root of an activity_fragment_container tree, because the lookup is keyed by that
     * layout id.
     */
    @NonNull
    public static ActivityFragmentContainerBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree becomes a child of root; otherwise root only shapes
        // the layout parameters.
        return ViewDataBinding.<ActivityFragmentContainerBinding>inflateInternal(inflater, R.layout.activity_fragment_container, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityFragmentContainerBinding>inflateInternal(inflater, R.layout.activity_fragment_container, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityFragmentContainerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, so the result is cast here.
        return (ActivityFragmentContainerBinding)bind(component, view, R.layout.activity_fragment_container);
    }
}
