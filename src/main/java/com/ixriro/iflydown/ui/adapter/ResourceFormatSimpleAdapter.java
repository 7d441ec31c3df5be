/*
 * Binds format choices in the same way as the plain format adapter, with header rows plus video
 * and audio rows that share one layout. It also gives each run of same-type rows a card look. A
 * row's position is checked against the first and last index of its type, found by scanning
 * getData(), to pick a rounded top, a rounded bottom or a plain white background.
 * getChooseResource returns the bean at currentPos, or null when that index is outside the data.
 * Clicks are handed to AdapterItemClickListener together with the holder and the bean.
 */
package com.ixriro.iflydown.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixriro.iflydown.Option;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixriro.iflydown.R;
import com.ixriro.iflydown.database.models.Format;
import com.ixriro.iflydown.database.models.ResourceFormatItemBean;
import com.ixriro.iflydown.util.AdapterItemClickListener;

import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceFormatSimpleAdapter
        extends BaseMultiItemQuickAdapter {
    /**
     * An index into getData(), checked against the list bounds by getChooseResource. It starts at
     * 1.
     */
    public int currentPos;

    public ResourceFormatSimpleAdapter() {
        this.currentPos = 1;
        addItemType(ResourceFormatItemBean.ITEM_HEADER, R.layout.item_resource_format_simple_header);
        addItemType(ResourceFormatItemBean.ITEM_VIDEO, R.layout.item_resource_format_video);
        addItemType(ResourceFormatItemBean.ITEM_AUDIO, R.layout.item_resource_format_video);
    }

    public final ResourceFormatItemBean getChooseResource() {
        // The upper bound is size - 1, so an empty list gives null for any currentPos. A negative
        // index also gives null.
        return this.currentPos >= 0 && this.currentPos <= this.getData().size() - 1 ? (ResourceFormatItemBean) this.getData().get(this.currentPos) : null;
    }


    /**
     * Scans forward from index 0 and returns the first index whose item type matches, or -1 when
     * no row has that type or the list is empty. For the types [header, video, video, audio],
     * asking for video returns 1.
     */
    public final int getFirstPositionForType(int type) {
        int size = this.getData().size();
        for (int index = 0; index < size; ++index) {
            if (
                    ((ResourceFormatItemBean) this.getData().get(index)).getItemType() == type)  {
                return index;
            }
        }
        return -1;
    }

    /**
     * Scans backward from the last index, so the first match found is the last one in the list.
     * For [header, video, video, audio], asking for video checks 3, then 2, and returns 2.
     */
    public final int getLastPositionForType(int type) {
        int index = this.getData().size() - 1;
        // An empty list gives a start index of -1, so it returns -1 without reading any element.
        if (index >= 0) {
            do {
                int previous = index - 1;
                if (((ResourceFormatItemBean) this.getData().get(index)).getItemType() == type) {
                    return index;
                }

                // Stops after index 0 has been checked, so get() is never called with a negative
                // index.
                if (previous < 0) {
                    return -1;
                }

                index = previous;
            } while (true);
        } else {
            return -1;
        }
    }

    public final void convert(BaseViewHolder holder, Object item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ResourceFormatItemBean bean = (ResourceFormatItemBean) item;
        String empty = "";
        int itemType = bean.getItemType();
        switch (itemType) {
            case ResourceFormatItemBean.ITEM_HEADER:
                TextView titleView = holder.getView(R.id.tv_title);
                String title = bean.getTitle();
                titleView.setText(title);
                return;
            case ResourceFormatItemBean.ITEM_VIDEO:
            case ResourceFormatItemBean.ITEM_AUDIO:
                Format format = bean.getFormat();
                String formatNote = empty;
                if (format != null) {
                    String it = format.getFormat_note();
                    formatNote = empty;
                    if (it != null) {
                        formatNote = it;
                    }
                }

                if (formatNote.length() == 0) {
                    String defaultValue = this.getContext().getString(R.string.defaultValue);
                    Intrinsics.checkNotNullExpressionValue(defaultValue, "context.getString(R.string.defaultValue)");
                    formatNote = defaultValue;
                } else if (Intrinsics.areEqual(formatNote, "best")) {
                    String bestQuality = this.getContext().getString(R.string.best_quality);
                    Intrinsics.checkNotNullExpressionValue(bestQuality, "context.getString(R.string.best_quality)");
                    formatNote = bestQuality;
                } else if (Intrinsics.areEqual(formatNote, "worst")) {
                    String worstQuality = this.getContext().getString(R.string.worst_quality);
                    Intrinsics.checkNotNullExpressionValue(worstQuality, "context.getString(R.string.worst_quality)");
                    formatNote = worstQuality;
                }

                View containerView = holder.getView(R.id.cl_container);
                ConstraintLayout container = (ConstraintLayout) containerView;

                // Round the top of the first item of a group and the bottom of the last one
                try {
                    // Each bind scans the whole list up to four times, so the cost per row grows
                    // with the number of formats.
                    int pos = holder.getLayoutPosition();
                    // The top check comes first. In a group with a single row, such as [header,
                    // video, video, video, header, audio], position 5 is both the first and the
                    // last audio row and gets the rounded top. Positions 1, 2 and 3 get the top,
                    // plain white and the bottom.
                    if (pos == getFirstPositionForType(ResourceFormatItemBean.ITEM_VIDEO) || pos == getFirstPositionForType(ResourceFormatItemBean.ITEM_AUDIO)) {
                        container.setBackgroundResource(R.drawable.shape_white_round14_top);
                    } else if (pos == getLastPositionForType(ResourceFormatItemBean.ITEM_VIDEO) || pos == getLastPositionForType(ResourceFormatItemBean.ITEM_AUDIO)) {
                        container.setBackgroundResource(R.drawable.shape_white_round14_bottom);
                    } else {
                        // Rows inside a group are plain white.
                        container.setBackgroundColor(Color.WHITE);
                    }
                } catch (Throwable e) {
                    // Any exception from the position lookups falls back to a plain white row, so
                    // the bind goes on.
                    container.setBackgroundColor(Color.WHITE);
                }
                View chooseView = holder.getView(R.id.iv_choose);
                ((ImageView) chooseView).setSelected(bean.isChoose());
                // The handler receives this adapter, the holder and the bean, and so can find the
                // clicked row's position and format.
                container.setOnClickListener(new AdapterItemClickListener(this, 7, holder, bean));
                String containerType = format != null ? format.getContainer() : null;
                // Video and audio rows need a format with a non-null container; without one this
                // throws, and the type, label and size are not set.
                Intrinsics.checkNotNull(containerType);
                String type;
                // m4a audio is labelled as mp3
                if (StringsKt.contains(containerType, "m4a", true)) {
                    type = "mp3";
                } else {
                    type = format != null ? format.getContainer() : null;
                    if (type == null) {
                        type = empty;
                    }
                }

                View typeView = holder.getView(R.id.tv_type);
                TextView typeTextView = (TextView) typeView;
                typeTextView.setText(type);
                View formatView = holder.getView(R.id.tv_format);
                TextView formatTextView = (TextView) formatView;
                String formatNoteStr = format.getFormatNoteStr();
                // Locale.ROOT lowercasing keeps the case-insensitive match the same on every
                // device locale. For example, "4320P60 HDR" becomes "4320p60 hdr" and is shown as
                // "8K60 HDR".
                String lowerFormatNote = formatNoteStr.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerFormatNote, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                // Show the high resolutions by their K names
                String formatLabel;
                switch (lowerFormatNote) {
                    case "2160p60 hdr":
                        formatLabel = "4K60 HDR";
                        break;
                    case "2160p60":
                        formatLabel = "4K60";
                        break;
                    case "4320p60 hdr":
                        formatLabel = "8K60 HDR";
                        break;
                    case "1440p":
                        formatLabel = "2K";
                        break;
                    case "1440p60":
                        formatLabel = "2K60";
                        break;
                    case "2160p":
                        formatLabel = "4K";
                        break;
                    case "4320p60":
                        formatLabel = "8K60";
                        break;
                    case "1440p60 hdr":
                        formatLabel = "2K60 HDR";
                        break;
                    case "4320p":
                        formatLabel = "8K";
                        break;
                    default:
                        // Notes with no K name, such as "720p", are shown with their original
                        // case.
                        formatLabel = formatNoteStr;
                }

                formatTextView.setText(formatLabel);
                formatTextView = holder.getView(R.id.file_size);
                // The byte count from getRealFileSize is formatted for display by
                // Option.convertFileSize.
                formatTextView.setText(Option.convertFileSize(bean.getRealFileSize()));
                // A recycled row hides the icon of its last format.
                if (bean.getNeedPro()) {
                    View needProView = holder.getView(R.id.needPro);
                    needProView.setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.needPro).setVisibility(View.GONE);
                }
        }

    }

}
