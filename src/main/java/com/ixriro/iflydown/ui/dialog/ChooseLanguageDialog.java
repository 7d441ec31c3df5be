/*
 * Dialog fragment that offers a list of languages and a confirm button. In setupDialog it inflates
 * its layout and reads the parallel language_entries and language_values string arrays. It pairs
 * them index by index into LanguageItemBean rows and gives them to a ChooseLanguageAdapter shown
 * in a vertical RecyclerView. onStart then sizes the dialog window to full width and content
 * height. Confirm clicks are handled by a DialogButtonClickListener built with this fragment.
 */
package com.ixriro.iflydown.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriro.iflydown.R;
import com.ixriro.iflydown.database.models.LanguageItemBean;
import com.ixriro.iflydown.ui.adapter.ChooseLanguageAdapter;
import com.ixriro.iflydown.ui.more.ChooseLanguageListener;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ChooseLanguageDialog extends AppCompatDialogFragment {
    /**
     * Root of the inflated dialog layout, set as the dialog's content in setupDialog.
     */
    public View view;
    public RecyclerView rvLanguage;
    public ChooseLanguageAdapter chooseLanguageAdapter;
    public Button btnConfirm;
    public ChooseLanguageListener listener;

    public ChooseLanguageDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        Dialog dialog = getDialog();
        if (dialog != null) {

            Window window = dialog.getWindow();
            if (window != null) {
                // Width fills the parent and height follows the content; this is set in onStart,
                // once the dialog and its window exist.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated with no parent because the view is attached through setContentView rather than
        // a container.
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_language, null);
        CircularProgressIndicator cpiLoading = view.findViewById(R.id.cpi_loading);
        rvLanguage = view.findViewById(R.id.rv_language);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        dialog.setContentView(view);
        Resources resources;
        Context ctx = getContext();
        // The array is null when there is no context or no resources, and that case leaves the
        // list empty below.
        String[] languageEntries = (ctx != null && (resources = ctx.getResources()) != null) ? resources.getStringArray(R.array.language_entries) : null;
        ctx = getContext();
        // The context is fetched again, so the values array is null under the same conditions as
        // the entries array.
        String[] languageValues = (ctx != null && (resources = ctx.getResources()) != null) ? resources.getStringArray(R.array.language_values) : null;


        final String currentLanguage = Locale.getDefault().getLanguage();
        chooseLanguageAdapter = new ChooseLanguageAdapter();
        rvLanguage.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLanguage.setAdapter(chooseLanguageAdapter);
        // Pair each entry with its value only when both arrays line up
        List<LanguageItemBean> list = Collections.emptyList();
        // Rows are built only when both arrays exist, are non-empty and have equal length; for
        // example, 5 entries with 4 values leaves the list empty and no rows are shown.
        if (languageEntries != null && languageEntries.length != 0
                && languageValues != null && languageEntries.length == languageValues.length) {
            list = new ArrayList<>(languageEntries.length);
            for (int index = 0; index < languageEntries.length; index++) {
                // The entry at index i is paired with the value at the same index, so the two
                // arrays must list the same languages in the same order.
                list.add(new LanguageItemBean(languageEntries[index], languageValues[index]));
            }
        }

        // With an empty list the adapter is given no data and keeps its initial contents.
        if (!list.isEmpty()) {
            // Passes a new ArrayList copy, so the adapter does not hold the local list.
            chooseLanguageAdapter.setData$com_github_CymChad_brvah(new ArrayList<>(list));
        }
        dialog.setOnShowListener((e) -> {
        });
        btnConfirm.setOnClickListener(new DialogButtonClickListener(this, 2));
    }
}
