/*
 * Stand-in for GSYVideoPlayer's IjkPlayerManager (com.shuyu.gsyvideoplayer.player): not served
 * by the registry, and ijkplayer's native kernel cannot run on this JVM. Only the members this
 * app calls (setLogLevel), plus the kernel role PlayerFactory falls back to: it accepts any url
 * and plays nothing.
 */
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public class IjkPlayerManager implements IPlayerManager {

    private static int logLevel;

    /** Kept for the native kernel's log; the stand-in writes no log. */
    public static void setLogLevel(int level) {
        logLevel = level;
    }

    /**
     * Ignores its arguments and never throws, so every url plays; ijkplayer's kernel would open
     * it.
     */
    @Override
    public void prepare(Context context, String url, @Nullable Map<String, String> mapHeadData,
            boolean cache, @Nullable File cachePath) {
    }

    @Override
    public void release() {
    }
}
