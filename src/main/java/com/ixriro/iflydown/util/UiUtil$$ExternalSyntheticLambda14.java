package com.ixriro.iflydown.util;

import android.view.View;
import android.widget.CheckBox;

/**
 * Click role class. classId 6: a tap on a PlaylistAdapter card acts as a tap on its checkbox, so
 * the checkbox's own listener keeps the checked URLs.
 */
public final class UiUtil$$ExternalSyntheticLambda14 implements View.OnClickListener {
    public final Object f$0;
    public final Object owner;
    public final int classId;

    public UiUtil$$ExternalSyntheticLambda14(Object a, Object owner, int classId) {
        this.f$0 = a;
        this.owner = owner;
        this.classId = classId;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            default:
                ((CheckBox) this.f$0).performClick();
        }
    }
}
