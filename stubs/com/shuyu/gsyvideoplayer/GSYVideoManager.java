/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer): not served by the
 * registry. Only the members this app calls, plus what the stand-in player needs: one shared
 * slot for the player that owns the media, the kernel from PlayerFactory, and the player shown
 * fullscreen. Nothing is decoded or rendered.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.Nullable;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.Map;

public class GSYVideoManager {

    private static GSYVideoManager videoManager;

    @Nullable
    private StandardGSYVideoPlayer listener;
    @Nullable
    private StandardGSYVideoPlayer fullscreenPlayer;
    @Nullable
    private IPlayerManager playerManager;

    private GSYVideoManager() {
    }

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** The player whose video is loaded, or null when none is. */
    public StandardGSYVideoPlayer listener() {
        return listener;
    }

    /**
     * Makes player the owner of the media. A different previous owner is reset first, since
     * only one video plays at a time.
     */
    public void setListener(@Nullable StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer previous = listener;
        listener = player;
        if (previous != null && previous != player) {
            previous.onVideoReset();
        }
    }

    /** Loads url with a fresh kernel from PlayerFactory; throws when it cannot be opened. */
    public void prepare(Context context, String url, @Nullable Map<String, String> mapHeadData, boolean cache) {
        releaseMediaPlayer();
        IPlayerManager manager = PlayerFactory.getPlayManager();
        manager.prepare(context, url, mapHeadData, cache, null);
        playerManager = manager;
    }

    /** Drops the loaded media. The player keeps its state until it is set up again. */
    public void releaseMediaPlayer() {
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
    }

    public void setFullscreenPlayer(@Nullable StandardGSYVideoPlayer player) {
        fullscreenPlayer = player;
    }

    /**
     * Leaves fullscreen when a player of this activity is fullscreen. Returns true when it did,
     * so the caller treats the back press as handled.
     */
    public static boolean backFromWindowFull(Context context) {
        // The library finds the fullscreen view inside the activity's content; this stub only
        // knows a player passed to setFullscreenPlayer, so it returns false when none was set.
        GSYVideoManager manager = instance();
        StandardGSYVideoPlayer player = manager.fullscreenPlayer;
        if (player == null || !player.isIfCurrentIsFullscreen()
                || findActivity(player.getContext()) != findActivity(context)) {
            return false;
        }
        manager.fullscreenPlayer = null;
        player.onBackFullscreen();
        return true;
    }

    /** Stops and resets the current video and forgets the fullscreen player. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        manager.fullscreenPlayer = null;
        manager.releaseMediaPlayer();
        StandardGSYVideoPlayer player = manager.listener;
        manager.listener = null;
        if (player != null) {
            player.onVideoReset();
        }
    }

    public static void onPause() {
        StandardGSYVideoPlayer player = instance().listener;
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void onResume() {
        StandardGSYVideoPlayer player = instance().listener;
        if (player != null) {
            player.onVideoResume();
        }
    }

    @Nullable
    private static Activity findActivity(@Nullable Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
