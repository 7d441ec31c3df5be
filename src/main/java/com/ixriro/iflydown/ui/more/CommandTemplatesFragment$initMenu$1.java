package com.ixriro.iflydown.ui.more;

import androidx.appcompat.widget.SearchView;

import com.ixriro.iflydown.database.viewmodel.CommandTemplateViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * The search box of the command templates menu: each change of its text filters the templates.
 */
public final class CommandTemplatesFragment$initMenu$1 implements SearchView.OnQueryTextListener {
    public final CommandTemplatesFragment this$0;

    public CommandTemplatesFragment$initMenu$1(CommandTemplatesFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        CommandTemplateViewModel commandTemplateViewModel = this.this$0.commandTemplateViewModel;
        if (commandTemplateViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commandTemplateViewModel");
            throw null;
        }
        commandTemplateViewModel.setQueryFilter(newText);
        return true;
    }
}
