package com.ixriro.iflydown.util;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixriro.iflydown.database.models.LanguageItemBean;
import com.ixriro.iflydown.database.models.ResourceFormatItemBean;
import com.ixriro.iflydown.database.models.ResultItem;
import com.ixriro.iflydown.ui.adapter.ChooseLanguageAdapter;
import com.ixriro.iflydown.ui.adapter.PlaylistAdapter;
import com.ixriro.iflydown.ui.adapter.ResourceFormatAdapter;
import com.ixriro.iflydown.ui.adapter.ResourceFormatSimpleAdapter;

/**
 * Click role class of the list adapters, chosen by classId:
 * 2 a ChooseLanguageAdapter row (a = its LanguageItemBean, b = the holder): the row becomes the only
 * chosen one and curChoose its position;
 * 5 a PlaylistAdapter checkbox (a = the CheckBox, b = its ResultItem): a checked box adds the
 * item's URL to checkedItems, an unchecked one removes it;
 * 6 and 7 a format row of ResourceFormatAdapter / ResourceFormatSimpleAdapter (a = the holder,
 * b = its ResourceFormatItemBean): the row becomes the only chosen one and currentPos its position.
 */
public final class UiUtil$$ExternalSyntheticLambda10 implements View.OnClickListener {
    public final Object owner;
    public final int classId;
    public final Object f$1;
    public final Object f$2;

    public UiUtil$$ExternalSyntheticLambda10(Object owner, int classId, Object a, Object b) {
        this.owner = owner;
        this.classId = classId;
        this.f$1 = a;
        this.f$2 = b;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onClick(View view) {
        switch (this.classId) {
            case 2:
                ChooseLanguageAdapter languageAdapter = (ChooseLanguageAdapter) this.owner;
                for (LanguageItemBean language : languageAdapter.getData()) {
                    language.setChoose(false);
                }
                ((LanguageItemBean) this.f$1).setChoose(true);
                languageAdapter.curChoose = ((BaseViewHolder) this.f$2).getLayoutPosition();
                languageAdapter.notifyDataSetChanged();
                return;
            case 5:
                PlaylistAdapter playlistAdapter = (PlaylistAdapter) this.owner;
                String url = ((ResultItem) this.f$2).getUrl();
                if (((CheckBox) this.f$1).isChecked()) {
                    if (!playlistAdapter.checkedItems.contains(url)) {
                        playlistAdapter.checkedItems.add(url);
                    }
                } else {
                    playlistAdapter.checkedItems.remove(url);
                }
                return;
            case 6:
                ResourceFormatAdapter formatAdapter = (ResourceFormatAdapter) this.owner;
                formatAdapter.currentPos = choose(formatAdapter);
                return;
            case 7:
                ResourceFormatSimpleAdapter simpleAdapter = (ResourceFormatSimpleAdapter) this.owner;
                simpleAdapter.currentPos = choose(simpleAdapter);
                return;
        }
    }

    /** Marks the clicked row as the only chosen one and returns its position. */
    private int choose(BaseMultiItemQuickAdapter adapter) {
        for (Object item : adapter.getData()) {
            ((ResourceFormatItemBean) item).setChoose(false);
        }
        ((ResourceFormatItemBean) this.f$2).setChoose(true);
        int position = ((BaseViewHolder) this.f$1).getLayoutPosition();
        adapter.notifyDataSetChanged();
        return position;
    }
}
