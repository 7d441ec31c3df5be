/*
 * Stand-in for GSYVideoPlayer's GSYSampleCallBack (com.shuyu.gsyvideoplayer.listener): not
 * served by the registry. The player's event callback with empty defaults, so the app overrides
 * only what it needs. objects[0] is the title and objects[1] the player.
 */
package com.shuyu.gsyvideoplayer.listener;

/**
 * Has only these callbacks; GSYVideoPlayer's version implements VideoAllCallBack, whose other
 * callbacks, such as onAutoComplete, are never called here.
 */
public class GSYSampleCallBack {

    /** startPlayLogic began preparing url. */
    public void onStartPrepared(String url, Object... objects) {
    }

    /** url is ready and playing. */
    public void onPrepared(String url, Object... objects) {
    }

    /** Start was asked for but there is nothing to play. */
    public void onClickStartError(String url, Object... objects) {
    }

    /** The start button paused playback. */
    public void onClickStop(String url, Object... objects) {
    }

    /** The start button resumed playback. */
    public void onClickResume(String url, Object... objects) {
    }

    /** url could not be prepared. */
    public void onPlayError(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
