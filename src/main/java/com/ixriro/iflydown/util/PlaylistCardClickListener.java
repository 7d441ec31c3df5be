/*
 * Forwards a tap on a playlist card to its checkbox. performClick toggles the box and runs the
 * box's own click listener, so card taps and box taps share one path. Every classId takes the
 * default branch.
 */
package com.ixriro.iflydown.util;

import android.view.View;
import android.widget.CheckBox;

/**
 * Click role class. classId 6: a tap on a PlaylistAdapter card acts as a tap on its checkbox, so
 * the checkbox's own listener keeps the checked URLs.
 */
public final class PlaylistCardClickListener implements View.OnClickListener {
    public final Object checkBox;
    public final Object owner;
    public final int classId;

    public PlaylistCardClickListener(Object checkBox, Object owner, int classId) {
        this.checkBox = checkBox;
        this.owner = owner;
        this.classId = classId;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            default:
                ((CheckBox) this.checkBox).performClick();
        }
    }
}
