/*
 * Binds the fragment_cookies layout, exposing its toolbar, a Chip, a RecyclerView and a
 * MaterialSwitch as typed fields alongside the CoordinatorLayout root. Either inflate overload
 * inflates the layout and passes its root to bind. bind resolves the four views by id in order and
 * throws a NullPointerException naming the first absent one. A successful bind yields a binding
 * whose fields are final.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class FragmentCookiesBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialToolbar logsToolbar;

    @NonNull
    public final Chip newCookie;

    @NonNull
    public final RecyclerView templateRecyclerview;

    @NonNull
    public final MaterialSwitch useCookies;

    /**
     * Takes views already confirmed non-null by bind and assigns them unchanged.
     */
    private FragmentCookiesBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialToolbar logsToolbar, @NonNull Chip newCookie,
            @NonNull RecyclerView templateRecyclerview, @NonNull MaterialSwitch useCookies) {
        this.rootView = rootView;
        this.logsToolbar = logsToolbar;
        this.newCookie = newCookie;
        this.templateRecyclerview = templateRecyclerview;
        this.useCookies = useCookies;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCookiesBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is detached; the caller must add getRoot to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCookiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root; a true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_cookies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCookiesBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception naming its id.
        int id;
        missingId: {
            // The four lookups run in declaration order. If use_cookies is the only absent view,
            // the three earlier lookups succeed and the error names use_cookies.
            id = R.id.logs_toolbar;
            MaterialToolbar logsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (logsToolbar == null) {
                break missingId;
            }

            id = R.id.newCookie;
            Chip newCookie = ViewBindings.findChildViewById(rootView, id);
            if (newCookie == null) {
                break missingId;
            }

            id = R.id.template_recyclerview;
            RecyclerView templateRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (templateRecyclerview == null) {
                break missingId;
            }

            id = R.id.use_cookies;
            MaterialSwitch useCookies = ViewBindings.findChildViewById(rootView, id);
            if (useCookies == null) {
                break missingId;
            }

            // Casting the root requires a CoordinatorLayout, else ClassCastException.
            return new FragmentCookiesBinding((CoordinatorLayout) rootView, logsToolbar, newCookie,
                    templateRecyclerview, useCookies);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
