/*
 * Dialog that lists the video sources held by the listener's player and passes row taps to a
 * SwitchVideoItemClickListener built around the dialog itself. The constructor only stores the
 * context and the values it is given; the layout, the list and its adapter exist only once
 * initList has run, so initList has to be called before the list can be shown or used.
 */
package com.ixriro.iflydown.player.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixriro.iflydown.player.model.SwitchVideoModel;

import java.util.List;

import com.ixriro.iflydown.R;

public final class SwitchVideoTypeDialog extends Dialog {

    public final String mDefinitionText;
    public final boolean mIfCurrentIsFullscreen;
    public final Context mContext;
    public SwitchVideoListener onItemClickListener;
    public ListView listView = null;

    public SwitchVideoTypeDialog(Context context, String currentDefinition, boolean isFullscreen) {
        super(context, R.style.dialog_style);
        mContext = context;
        mIfCurrentIsFullscreen = isFullscreen;
        mDefinitionText = currentDefinition;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Lists the qualities of the listener's player (name, and the pro mark for pro sources); a tap
     * goes to SwitchVideoItemClickListener.
     */
    public void initList(SwitchVideoListener listener) {
        onItemClickListener = listener;
        setContentView(R.layout.switch_video_dialog);
        // This lookup works only after setContentView above; before it, the dialog has no layout
        // to search.
        listView = findViewById(R.id.switch_dialog_list);
        // The adapter keeps this reference, not a copy, and reads sizes and entries from it each
        // time the list asks.
        final List<SwitchVideoModel> models = listener.player.mUrlList;
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return models.size();
            }

            @Override
            public Object getItem(int position) {
                return models.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The position doubles as the id, so an id matches its row only while the order of
                // the list stays the same.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused when the ListView offers one; otherwise a new one is
                // inflated with attachToRoot false, because the ListView adds the row to itself.
                View row = convertView != null ? convertView
                        : LayoutInflater.from(mContext).inflate(R.layout.switch_video_dialog_item, parent, false);
                ((TextView) row.findViewById(R.id.text_view)).setText(models.get(position).getName());
                // Visibility is set on every bind because a recycled row may still carry the
                // previous entry's state; GONE rather than INVISIBLE lets the row collapse the
                // space the mark would take.
                row.findViewById(R.id.needPro).setVisibility(models.get(position).getNeedPro() ? View.VISIBLE : View.GONE);
                return row;
            }
        });
        // The click listener is given the dialog rather than the list.
        listView.setOnItemClickListener(new SwitchVideoItemClickListener(this));
    }

}
