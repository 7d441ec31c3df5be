/*
 * Binds a list of ResourceFormatItemBean rows for choosing a download format, using the multi-type
 * BaseMultiItemQuickAdapter. Header rows show only a title, while video and audio rows share one
 * layout that shows the container type, a quality label, the file size, a selection icon and a
 * flag for formats that need a paid tier. Row clicks go to AdapterItemClickListener.
 * getChooseResource reads the row at currentPos and returns null when that index is outside the
 * data.
 */
package com.ixriro.iflydown.ui.adapter;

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

public final class ResourceFormatAdapter
extends BaseMultiItemQuickAdapter {
    /**
     * An index into getData() that getChooseResource reads. It starts at 1, and getChooseResource
     * checks that it lies within the data.
     */
    public int currentPos;

    public ResourceFormatAdapter() {
        this.currentPos = 1;
        // Each item type maps to a layout. Video and audio use the same layout, so convert binds
        // them with the same code.
        addItemType(ResourceFormatItemBean.ITEM_HEADER, R.layout.item_resource_format_simple_header);
        addItemType(ResourceFormatItemBean.ITEM_VIDEO, R.layout.item_resource_format_video);
        addItemType(ResourceFormatItemBean.ITEM_AUDIO, R.layout.item_resource_format_video);
    }

    public final void convert(BaseViewHolder holder, Object item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ResourceFormatItemBean bean = (ResourceFormatItemBean)item;
        String empty = "";
        int itemType = bean.getItemType();
        // An item type not registered in the constructor matches no case, so its row is left
        // unbound.
        switch(itemType) {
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
                ConstraintLayout container = (ConstraintLayout)containerView;
                View chooseView = holder.getView(R.id.iv_choose);
                ((ImageView)chooseView).setSelected(bean.isChoose());
                // Passes the holder and the bean, so the click handler can find the row's position
                // and its format.
                container.setOnClickListener(new AdapterItemClickListener(this, 6, holder, bean));
                String containerType = format != null ? format.getContainer() : null;
                // Video and audio rows require a format with a non-null container; otherwise this
                // throws before the type text is set.
                Intrinsics.checkNotNull(containerType);
                String type;
                // m4a audio is labelled as mp3
                if (StringsKt.contains(containerType, "m4a", true)) {
                    type = "mp3";
                } else {
                    // Any other container is shown unchanged, for example "webm".
                    type = format != null ? format.getContainer() : null;
                    if (type == null) {
                        type = empty;
                    }
                }

                View typeView = holder.getView(R.id.tv_type);
                TextView typeTextView = (TextView)typeView;
                typeTextView.setText(type);
                View formatView = holder.getView(R.id.tv_format);
                TextView formatTextView = (TextView)formatView;
                String formatNoteStr = format.getFormatNoteStr();
                // Lowercasing with Locale.ROOT keeps the match the same on every device locale.
                // For example, "2160p60 HDR" becomes "2160p60 hdr" and maps to "4K60 HDR".
                String lowerFormatNote = formatNoteStr.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerFormatNote, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                // Show the high resolutions by their K names
                String formatLabel;
                switch(lowerFormatNote) {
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
                        // Unmatched notes keep their original case. For example, "1080p60" is
                        // shown as it is.
                        formatLabel = formatNoteStr;
                }

                formatTextView.setText(formatLabel);
                formatTextView = holder.getView(R.id.file_size);
                // The raw size from getRealFileSize is turned into display text by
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

    public final ResourceFormatItemBean getChooseResource() {
        // The upper bound is size - 1, so an empty list gives -1 and always returns null. With
        // three rows and currentPos 1, it returns the second row.
        return this.currentPos >= 0 && this.currentPos <= this.getData().size() - 1 ? (ResourceFormatItemBean)this.getData().get(this.currentPos) : null;
    }
}
