package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.ixriro.iflydown.database.viewmodel.CommandTemplateViewModel;
import com.ixriro.iflydown.database.viewmodel.HistoryViewModel;
import com.ixriro.iflydown.ui.downloads.HistoryFragment;
import com.ixriro.iflydown.ui.homeson.HomeFragmentSonSearch;
import com.ixriro.iflydown.ui.more.CommandTemplatesFragment$initMenu$1;
import com.ixriro.iflydown.ui.search.SearchView$TransitionState;

import kotlin.text.StringsKt__StringsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * One TextWatcher class serves several owners. classId chooses the behaviour and the type that
 * owner is cast to, so a mismatched pair fails with ClassCastException at the first text change.
 */
public final class SearchView$10 implements TextWatcher {
    public final int classId;
    public final Object owner;

    public SearchView$10(Object obj, int i) {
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
                com.ixriro.iflydown.ui.search.SearchView searchView = homeFragmentSonSearch.searchView;
                Intrinsics.checkNotNull(searchView);
                // Items are refreshed only while the search view is fully SHOWN. Edits made during
                // a transition or while it is hidden are ignored.
                if (searchView.getCurrentTransitionState() == SearchView$TransitionState.SHOWN) {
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
            case 0:
                SearchView searchView = (SearchView) obj;
                searchView.mUserQuery = searchView.mSearchSrcTextView.getText();
                boolean hasQuery = true ^ TextUtils.isEmpty(searchView.mUserQuery);
                searchView.updateSubmitButton(hasQuery);
                // The voice button shows only when voice is enabled, the view is expanded and the
                // query is empty. At that point the go button is hidden, so the two never show
                // together.
                if (searchView.mVoiceButtonEnabled && !searchView.mIconified && !hasQuery) {
                    searchView.mGoButton.setVisibility(8);
                    i5 = 0;
                }
                searchView.mVoiceButton.setVisibility(i5);
                searchView.updateCloseButton();
                searchView.updateSubmitArea();
                // The listener is called only when the text differs from the last reported query,
                // so repeated callbacks with equal text are skipped.
                if (!(searchView.mOnQueryChangeListener == null || TextUtils.equals(charSequence, searchView.mOldQueryText))) {
                    SearchView$OnQueryTextListener searchView$OnQueryTextListener = searchView.mOnQueryChangeListener;
                    String newText = charSequence.toString();
                    CommandTemplatesFragment$initMenu$1 commandTemplatesFragment$initMenu$1 = (CommandTemplatesFragment$initMenu$1) searchView$OnQueryTextListener;
                    Intrinsics.checkNotNullParameter(newText, "newText");
                    CommandTemplateViewModel commandTemplateViewModel = commandTemplatesFragment$initMenu$1.this$0.commandTemplateViewModel;
                    if (commandTemplateViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commandTemplateViewModel");
                        throw null;
                    }
                    commandTemplateViewModel.setQueryFilter(newText);
                }
                // This is stored after notifying, so the check above always compares against the
                // previous text.
                searchView.mOldQueryText = charSequence.toString();
                return;
            case 1:
            case 2:
                return;
            case 3:
                // Null or whitespace-only text hides the icon, and any non-blank character shows
                // it.
                if (charSequence != null ? !StringsKt__StringsKt.isBlank(charSequence) : false) {
                    ((ImageView) obj).setVisibility(0);
                    return;
                } else {
                    ((ImageView) obj).setVisibility(8);
                    return;
                }
            case 4:
                com.ixriro.iflydown.ui.search.SearchView searchView2 = (com.ixriro.iflydown.ui.search.SearchView) obj;
                ImageButton imageButton = searchView2.clearButton;
                // Whitespace counts here: a single space is enough to show the clear button.
                if (charSequence.length() > 0) {
                    i5 = 0;
                }
                imageButton.setVisibility(i5);
                return;
            default:
                com.google.android.material.search.SearchView searchView3 = (com.google.android.material.search.SearchView) obj;
                ImageButton imageButton2 = searchView3.clearButton;
                if (charSequence.length() > 0) {
                    i5 = 0;
                }
                imageButton2.setVisibility(i5);
                return;
        }
    }
}
