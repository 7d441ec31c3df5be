/*
 * One listener class serves three buttons: classId selects the branch and owner is cast to the
 * class that branch expects, so the pair must match or the cast throws.
 */
package com.ixriro.iflydown.ui.dialog;

import android.view.View;

import com.ixriro.iflydown.ui.adapter.ChooseLanguageAdapter;

/**
 * Click role class of the dialogs, chosen by classId: 0 ConfirmDialog's cancel (closes it),
 * 1 ConfirmDialog's OK (runs onConfirm, then closes it), 2 ChooseLanguageDialog's confirm (hands the
 * chosen language, if any, to its listener, then closes it).
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final Object owner;
    public final int classId;

    public DialogButtonClickListener(Object owner, int classId) {
        this.owner = owner;
        this.classId = classId;
    }

    @Override
    public final void onClick(View view) {
        // A classId other than 0, 1 or 2 does nothing.
        switch (this.classId) {
            case 0:
                ((ConfirmDialog) this.owner).dismiss();
                return;
            case 1:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.owner;
                confirmDialog.getOnConfirm().invoke();
                confirmDialog.dismiss();
                return;
            case 2:
                ChooseLanguageDialog languageDialog = (ChooseLanguageDialog) this.owner;
                ChooseLanguageAdapter adapter = languageDialog.chooseLanguageAdapter;
                // curChoose below zero means nothing was picked; then, or with no listener,
                // confirm only closes the dialog. Example: curChoose 3 hands on the value of the
                // fourth data entry.
                if (adapter.curChoose >= 0 && languageDialog.listener != null) {
                    languageDialog.listener.onLanguageChosen(adapter.getData().get(adapter.curChoose).getValue());
                }
                languageDialog.dismiss();
                return;
        }
    }
}
