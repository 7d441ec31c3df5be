/*
 * Stand-in for GSYVideoPlayer's IPlayerManager (com.shuyu.gsyvideoplayer.player): not served by
 * the registry. The common type of the player kernels that PlayerFactory hands out; only what
 * the stand-in GSYVideoManager needs from them.
 */
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public interface IPlayerManager {

    /** Gets ready to play url; throws when the url cannot be opened. */
    void prepare(Context context, String url, @Nullable Map<String, String> mapHeadData,
            boolean cache, @Nullable File cachePath);

    void release();
}
