package com.ixriro.iflydown.ui.search;

import android.text.Editable;
import android.text.TextWatcher;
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
public final class SearchView10 implements TextWatcher {
    public final int classId;
    public final Object owner;

    public SearchView10(Object obj, int i) {
        this.classId = i;
        this.owner = obj;
    }

    public final void afterTextChanged(Editable editable) {
        int i = this.classId;
        Object obj = this.owner;
        switch (i) {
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
                EditText editText2 = historyFragment.etSearch;
                if (editText2 != null) {
                    searchText = editText2.getText();
                }
                // When etSearch is null, String.valueOf yields the text "null", and that string is
                // passed on as the filter.
                historyViewModel.setQueryFilter(String.valueOf(searchText));
                return;
            case 2:
                HomeFragmentSonSearch homeFragmentSonSearch = (HomeFragmentSonSearch) obj;
                SearchView searchView = homeFragmentSonSearch.searchView;
                Intrinsics.checkNotNull(searchView);
                // Items are refreshed only while the search view is fully SHOWN. Edits made during
                // a transition or while it is hidden are ignored.
                if (searchView.getCurrentTransitionState() == SearchView.TransitionState.SHOWN) {
                    homeFragmentSonSearch.updateSearchViewItems(editable);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.classId;
        Object obj = this.owner;
        // 8 is View.GONE and 0 is View.VISIBLE. i5 starts as GONE, and a branch switches it to
        // VISIBLE only when its condition holds.
        int i5 = 8;
        switch (i4) {
            case 3:
                // Null or whitespace-only text hides the icon, and any non-blank character shows
                // it.
                if (charSequence != null ? !StringsKt.isBlank(charSequence) : false) {
                    ((ImageView) obj).setVisibility(0);
                    return;
                } else {
                    ((ImageView) obj).setVisibility(8);
                    return;
                }
            case 4:
                SearchView searchView2 = (SearchView) obj;
                ImageButton imageButton = searchView2.clearButton;
                // Whitespace counts here: a single space is enough to show the clear button.
                if (charSequence.length() > 0) {
                    i5 = 0;
                }
                imageButton.setVisibility(i5);
                return;
            default:
                return;
        }
    }
}
