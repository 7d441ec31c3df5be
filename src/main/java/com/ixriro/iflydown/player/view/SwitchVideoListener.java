/*
 * Holds only the player reference; the dialog's item click listener reaches that player's mUrlList
 * and state through it.
 */
package com.ixriro.iflydown.player.view;

import com.ixriro.iflydown.player.video.SampleCoverVideo;

/**
 * What a SwitchVideoTypeDialog switches: the player whose quality list (mUrlList) it shows.
 */
public final class SwitchVideoListener {
    public final SampleCoverVideo player;

    public SwitchVideoListener(SampleCoverVideo player) {
        this.player = player;
    }
}
