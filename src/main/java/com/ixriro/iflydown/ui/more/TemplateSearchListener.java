/*
 * Passes each change of the query text to the fragment's CommandTemplateViewModel as its filter,
 * while submitting adds nothing. The fragment is held, not the view model, and the view model is
 * read on every change, so the fragment must have set commandTemplateViewModel before the first
 * keystroke.
 */
package com.ixriro.iflydown.ui.more;

import androidx.appcompat.widget.SearchView;

import com.ixriro.iflydown.database.viewmodel.CommandTemplateViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * The search box of the command templates menu: each change of its text filters the templates.
 */
public final class TemplateSearchListener implements SearchView.OnQueryTextListener {
    public final CommandTemplatesFragment fragment;

    public TemplateSearchListener(CommandTemplatesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets SearchView handle the submit itself, because the filter was already
        // set by the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        CommandTemplateViewModel commandTemplateViewModel = this.fragment.commandTemplateViewModel;
        // An unset view model throws UninitializedPropertyAccessException instead of skipping the
        // filter.
        if (commandTemplateViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commandTemplateViewModel");
            throw null;
        }
        commandTemplateViewModel.setQueryFilter(newText);
        // Returning true marks the change as handled.
        return true;
    }
}
