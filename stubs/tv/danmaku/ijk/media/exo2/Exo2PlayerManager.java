/*
 * Stand-in for the GSYVideoPlayer exo2 bridge's Exo2PlayerManager (tv.danmaku.ijk.media.exo2):
 * not served by the registry. Selected through PlayerFactory; preparing builds the media3 source
 * through ExoSourceManager (and so through the app's interceptor) but creates no ExoPlayer, so
 * nothing is decoded or rendered.
 */
package tv.danmaku.ijk.media.exo2;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.source.MediaSource;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.io.File;
import java.util.Map;

public class Exo2PlayerManager implements IPlayerManager {

    @Nullable
    private MediaSource mMediaSource;

    @Override
    public void prepare(Context context, String url, @Nullable Map<String, String> mapHeadData,
            boolean cache, @Nullable File cachePath) {
        mMediaSource = ExoSourceManager.newInstance(context, mapHeadData)
                .getMediaSource(url, false, cache, false, cachePath);
    }

    @Override
    public void release() {
        mMediaSource = null;
    }
}
