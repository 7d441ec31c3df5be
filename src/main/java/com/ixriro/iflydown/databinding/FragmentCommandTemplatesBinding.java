/*
 * Binds the fragment_command_templates layout into six typed fields: a LinearLayout, a
 * MaterialToolbar, three Chip views and a RecyclerView, with the CoordinatorLayout root behind
 * getRoot. Either inflate overload loads the layout, optionally adds it to a parent, and then
 * calls bind. bind looks each view up by id and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydown.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;

public final class FragmentCommandTemplatesBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout historySelectionChips;

    @NonNull
    public final MaterialToolbar logsToolbar;

    @NonNull
    public final Chip newTemplate;

    @NonNull
    public final Chip shortcuts;

    @NonNull
    public final Chip sortChip;

    @NonNull
    public final RecyclerView templateRecyclerview;

    /**
     * Stores the views as given with no checks; only bind calls it, after confirming each view is
     * non-null.
     */
    private FragmentCommandTemplatesBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout historySelectionChips, @NonNull MaterialToolbar logsToolbar,
            @NonNull Chip newTemplate, @NonNull Chip shortcuts, @NonNull Chip sortChip,
            @NonNull RecyclerView templateRecyclerview) {
        this.rootView = rootView;
        this.historySelectionChips = historySelectionChips;
        this.logsToolbar = logsToolbar;
        this.newTemplate = newTemplate;
        this.shortcuts = shortcuts;
        this.sortChip = sortChip;
        this.templateRecyclerview = templateRecyclerview;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommandTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommandTemplatesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root; attaching, when asked,
        // is done by addView and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_command_templates, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommandTemplatesBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception naming its id.
        int id;
        missingId: {
            id = R.id.history_selection_chips;
            LinearLayout historySelectionChips = ViewBindings.findChildViewById(rootView, id);
            if (historySelectionChips == null) {
                break missingId;
            }

            id = R.id.logs_toolbar;
            MaterialToolbar logsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (logsToolbar == null) {
                break missingId;
            }

            // newTemplate, shortcuts and sortChip are three distinct ids all typed as Chip. The
            // cast happens on assignment, so a view of another type under one of these ids throws
            // ClassCastException rather than the missing-view error.
            id = R.id.newTemplate;
            Chip newTemplate = ViewBindings.findChildViewById(rootView, id);
            if (newTemplate == null) {
                break missingId;
            }

            id = R.id.shortcuts;
            Chip shortcuts = ViewBindings.findChildViewById(rootView, id);
            if (shortcuts == null) {
                break missingId;
            }

            id = R.id.sortChip;
            Chip sortChip = ViewBindings.findChildViewById(rootView, id);
            if (sortChip == null) {
                break missingId;
            }

            id = R.id.template_recyclerview;
            RecyclerView templateRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (templateRecyclerview == null) {
                break missingId;
            }

            // The root cast requires a CoordinatorLayout; all six fields are non-null from here
            // on.
            return new FragmentCommandTemplatesBinding((CoordinatorLayout) rootView,
                    historySelectionChips, logsToolbar, newTemplate, shortcuts, sortChip,
                    templateRecyclerview);
        }
        // Reached only via break. If sortChip and template_recyclerview are both absent, the
        // message names sortChip, since it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
