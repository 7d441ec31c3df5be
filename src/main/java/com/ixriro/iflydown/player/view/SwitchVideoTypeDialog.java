package com.ixriro.iflydown.player.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.ixriro.iflydown.R;

/**
 * Dialog built with R.style.dialog_style; the context, current definition text and fullscreen flag
 * are fixed once in the constructor.
 */
public final class SwitchVideoTypeDialog extends Dialog {

    public final String mDefinitionTextView;
    public final boolean mIfCurrentIsFullscreen;
    public final Context mContext;
    public SwitchVideoListener onItemClickListener;
    public ListView listView = null;

    public SwitchVideoTypeDialog(Context context, String currentTextView, boolean isFullscreen) {
        // A Dialog's theme can only be chosen at construction, so the style is passed here.
        super(context, R.style.dialog_style);
        mContext = context;
        mIfCurrentIsFullscreen = isFullscreen;
        mDefinitionTextView = currentTextView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
