/*
 * Stand-in for the GSYVideoPlayer exo2 bridge's ExoMediaSourceInterceptListener
 * (tv.danmaku.ijk.media.exo2): not served by the registry. The three hooks the app implements;
 * ExoSourceManager asks them when it builds a media3 source.
 */
package tv.danmaku.ijk.media.exo2;

import androidx.annotation.Nullable;
import androidx.media3.datasource.DataSink;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.source.MediaSource;

import java.io.File;
import java.util.Map;

public interface ExoMediaSourceInterceptListener {

    /** A source for dataSource, or null to let ExoSourceManager build its default one. */
    @Nullable
    MediaSource getMediaSource(String dataSource, boolean preview, boolean cacheEnable,
            boolean isLooping, @Nullable File cacheDir);

    /** A sink factory for the play-while-caching mode, or null for none. */
    @Nullable
    DataSink.Factory cacheWriteDataSinkFactory(String cachePath, String url);

    /** The factory of the HTTP data sources that the default source reads through. */
    DataSource.Factory getHttpDataSourceFactory(String userAgent, @Nullable TransferListener listener,
            int connectTimeoutMillis, int readTimeoutMillis, Map<String, String> mapHeadData,
            boolean allowCrossProtocolRedirects);
}
