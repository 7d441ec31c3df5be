/*
 * Handles item clicks for four adapters in one listener class, with behaviour chosen by the
 * classId fixed at construction together with the owner adapter and two role-specific objects.
 * Roles 2, 6 and 7 follow one single-choice pattern: clear every item's choose flag, set the flag
 * on the clicked item, store the holder's layout position in the adapter, then redraw the list.
 * Role 5 instead keeps the playlist adapter's checkedItems in step with a checkbox and does not
 * redraw. Any other id does nothing.
 */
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
 * 2 a ChooseLanguageAdapter row (first = its LanguageItemBean, second = the holder): the row
 * becomes the only chosen one and curChoose its position;
 * 5 a PlaylistAdapter checkbox (first = the CheckBox, second = its ResultItem): a checked box adds
 * the item's URL to checkedItems, an unchecked one removes it;
 * 6 and 7 a format row of ResourceFormatAdapter / ResourceFormatSimpleAdapter (first = the holder,
 * second = its ResourceFormatItemBean): the row becomes the only chosen one and currentPos its
 * position.
 */
public final class AdapterItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final int classId;
    public final Object first;
    public final Object second;

    public AdapterItemClickListener(Object owner, int classId, Object first, Object second) {
        this.owner = owner;
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onClick(View view) {
        switch (this.classId) {
            case 2:
                ChooseLanguageAdapter languageAdapter = (ChooseLanguageAdapter) this.owner;
                // Clearing every row first leaves exactly one chosen row, so the previous choice
                // does not stay marked.
                for (LanguageItemBean language : languageAdapter.getData()) {
                    language.setChoose(false);
                }
                ((LanguageItemBean) this.first).setChoose(true);
                // getLayoutPosition is read at click time, so it reports where the row sits now,
                // even if it moved after binding.
                languageAdapter.curChoose = ((BaseViewHolder) this.second).getLayoutPosition();
                // A full redraw is needed because the previously chosen row, wherever it is in the
                // list, must lose its mark too.
                languageAdapter.notifyDataSetChanged();
                return;
            case 5:
                PlaylistAdapter playlistAdapter = (PlaylistAdapter) this.owner;
                String url = ((ResultItem) this.second).getUrl();
                if (((CheckBox) this.first).isChecked()) {
                    // The contains check keeps each URL in checkedItems at most once, even if this
                    // runs again while the box is checked.
                    if (!playlistAdapter.checkedItems.contains(url)) {
                        playlistAdapter.checkedItems.add(url);
                    }
                } else {
                    // Unchecking a URL that was never added leaves the collection unchanged.
                    playlistAdapter.checkedItems.remove(url);
                }
                return;
            case 6:
                ResourceFormatAdapter formatAdapter = (ResourceFormatAdapter) this.owner;
                // Both format adapters share choose, which sets the flag and returns the position
                // stored here.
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
        // Every data entry must be a ResourceFormatItemBean, or this cast throws
        // ClassCastException.
        for (Object item : adapter.getData()) {
            ((ResourceFormatItemBean) item).setChoose(false);
        }
        ((ResourceFormatItemBean) this.second).setChoose(true);
        // The position is read before notifyDataSetChanged, while the holder is still bound to the
        // clicked row.
        int position = ((BaseViewHolder) this.first).getLayoutPosition();
        adapter.notifyDataSetChanged();
        return position;
    }
}
