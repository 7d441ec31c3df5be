/*
 * Routes text-change callbacks from several search and input fields into one class, with classId
 * choosing what happens. afterTextChanged handles roles 1 and 2. Role 1 pushes the text of
 * HistoryFragment's etSearch into HistoryViewModel as the query filter, and role 2 hands the
 * edited text to HomeFragmentSonSearch.updateSearchViewItems. onTextChanged handles roles 3 and 4,
 * switching a clear icon or a SearchView clear button between VISIBLE and GONE as text appears and
 * goes. Owner and classId are fixed at construction, so one instance keeps one role for its whole
 * life.
 */
package com.ixriro.iflydown.ui.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.ixriro.iflydown.database.viewmodel.HistoryViewModel;
import com.ixriro.iflydown.ui.downloads.HistoryFragment;
import com.ixriro.iflydown.ui.homeson.HomeFragmentSonSearch;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * One TextWatcher class serves several owners. classId chooses the behaviour and the type that
 * owner is cast to, so a mismatched pair fails with ClassCastException at the first text change:
 * 1 HistoryFragment's search filter, 2 HomeFragmentSonSearch's suggestions, 3 a clear icon
 * (ImageView) of a text field, 4 the clear button of a SearchView.
 */
public final class SharedTextWatcher implements TextWatcher {
    /**
     * Each callback acts only on its own ids (1 and 2 after a change, 3 and 4 during it), so any
     * other id makes both callbacks do nothing.
     */
    public final int classId;
    public final Object owner;

    public SharedTextWatcher(Object owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    public final void afterTextChanged(Editable editable) {
        Object obj = this.owner;
        switch (this.classId) {
            case 1:
                HistoryFragment historyFragment = (HistoryFragment) obj;
                HistoryViewModel historyViewModel = historyFragment.historyViewModel;
                Editable searchText = null;
                // A null view model means the property was read before it was assigned, so this
                // throws instead of filtering.
                if (historyViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("historyViewModel");
                    throw null;
                }
                // The filter comes from the fragment's etSearch field rather than from the
                // editable argument this callback receives.
                EditText etSearch = historyFragment.etSearch;
                if (etSearch != null) {
                    searchText = etSearch.getText();
                }
                // When etSearch is null, String.valueOf yields the text "null", and that string is
                // passed on as the filter.
                historyViewModel.setQueryFilter(String.valueOf(searchText));
                return;
            case 2:
                HomeFragmentSonSearch homeFragmentSonSearch = (HomeFragmentSonSearch) obj;
                SearchView searchView = homeFragmentSonSearch.searchView;
                // checkNotNull throws a NullPointerException when searchView is unset, so nothing
                // is skipped quietly.
                Intrinsics.checkNotNull(searchView);
                // Items are refreshed only while the search view is fully SHOWN. Edits made during
                // a transition or while it is hidden are ignored.
                if (searchView.getCurrentTransitionState() == SearchView.TransitionState.SHOWN) {
                    // The editable passed on is the field's live buffer, not a string copy.
                    homeFragmentSonSearch.updateSearchViewItems(editable);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Left empty because no role needs to act before a change.
     */
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Runs on every keystroke, but roles 1 and 2 reach default here and do nothing.
     */
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Object obj = this.owner;
        // visibility starts as GONE, and a branch switches it to VISIBLE only when its condition
        // holds.
        int visibility = View.GONE;
        switch (this.classId) {
            case 3:
                // Null or whitespace-only text hides the icon, and any non-blank character shows
                // it.
                if (charSequence != null ? !StringsKt.isBlank(charSequence) : false) {
                    ((ImageView) obj).setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((ImageView) obj).setVisibility(View.GONE);
                    return;
                }
            case 4:
                SearchView searchView = (SearchView) obj;
                ImageButton imageButton = searchView.clearButton;
                // Whitespace counts here: a single space is enough to show the clear button.
                if (charSequence.length() > 0) {
                    visibility = View.VISIBLE;
                }
                // For example, text "a" (length 1) gives VISIBLE, and deleting it to length 0
                // keeps the GONE default.
                imageButton.setVisibility(visibility);
                return;
            default:
                return;
        }
    }
}
