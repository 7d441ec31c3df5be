/*
 * A Runnable that, for classId 1, casts its owner to SwitchVideoListener and on that player sets
 * up the stored url, seeks to the stored position and starts it; other classId values do nothing.
 */
package com.ixriro.iflydown.player.view;

import android.widget.TextView;

import com.ixriro.iflydown.player.video.SampleCoverVideo;

/**
 * Posted after a quality switch: plays the new source from where the old one stopped. classId 1
 * takes its player from a SwitchVideoListener.
 */
public final class SwitchVideoRestart implements Runnable {
    public final int classId;
    public final Object owner;
    public final String url;
    public final long position;

    public SwitchVideoRestart(Object owner, String url, long position, int classId) {
        this.classId = classId;
        this.owner = owner;
        this.url = url;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (classId) {
            case 1:
                SampleCoverVideo player = ((SwitchVideoListener) owner).player;
                // The title stays the one of the video; only its source changes.
                TextView titleView = player.getTitleTextView();
                // cacheWithPlay is false, so the new source is not cached while it plays; this
                // setUp also recomputes mSourcePosition.
                player.setUp(url, false, titleView != null ? titleView.getText().toString() : null);
                // The seek must be set before startPlayLogic so playback begins at position.
                player.setSeekOnStart(position);
                player.startPlayLogic();
                return;
            default:
                return;
        }
    }
}
