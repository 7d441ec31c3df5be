/*
 * Stand-in for the GSYVideoPlayer exo2 bridge's ExoSourceManager (tv.danmaku.ijk.media.exo2):
 * not served by the registry. Holds the app's interceptor and builds a media3 MediaSource for a
 * url through it; nothing is prepared or played, and there is no cache.
 */
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ExoSourceManager {

    @Nullable
    private static ExoMediaSourceInterceptListener sExoMediaSourceInterceptListener;

    private final Context mAppContext;
    private final Map<String, String> mMapHeadData;

    private ExoSourceManager(Context context, @Nullable Map<String, String> mapHeadData) {
        mAppContext = context.getApplicationContext();
        // The interceptor's Kotlin override takes a non-null map, so a missing one becomes empty.
        mMapHeadData = mapHeadData == null ? new HashMap<>() : new HashMap<>(mapHeadData);
    }

    public static ExoSourceManager newInstance(Context context, @Nullable Map<String, String> mapHeadData) {
        return new ExoSourceManager(context, mapHeadData);
    }

    public static void setExoMediaSourceInterceptListener(@Nullable ExoMediaSourceInterceptListener listener) {
        sExoMediaSourceInterceptListener = listener;
    }

    @Nullable
    public static ExoMediaSourceInterceptListener getExoMediaSourceInterceptListener() {
        return sExoMediaSourceInterceptListener;
    }

    /**
     * The interceptor's source when it gives one; otherwise a default source that reads http urls
     * through the interceptor's HTTP factory (or media3's own) and anything else, such as a file
     * path, through media3's DefaultDataSource.
     */
    public MediaSource getMediaSource(String dataSource, boolean preview, boolean cacheEnable,
            boolean isLooping, @Nullable File cacheDir) {
        ExoMediaSourceInterceptListener listener = sExoMediaSourceInterceptListener;
        if (listener != null) {
            MediaSource intercepted = listener.getMediaSource(dataSource, preview, cacheEnable, isLooping, cacheDir);
            if (intercepted != null) {
                return intercepted;
            }
        }
        DataSource.Factory dataSourceFactory =
                new DefaultDataSource.Factory(mAppContext, getHttpDataSourceFactory(listener));
        // In this stub, preview, cacheEnable, isLooping and cacheDir reach only the interceptor;
        // the default source built here ignores them. The library's ExoSourceManager uses
        // cacheEnable and cacheDir to read through a disk cache and wraps the source for looping
        // when isLooping is set.
        return new DefaultMediaSourceFactory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(dataSource)));
    }

    private DataSource.Factory getHttpDataSourceFactory(@Nullable ExoMediaSourceInterceptListener listener) {
        String userAgent = Util.getUserAgent(mAppContext, "ExoSourceManager");
        int connectTimeout = DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS;
        int readTimeout = DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS;
        if (listener != null) {
            DataSource.Factory factory = listener.getHttpDataSourceFactory(userAgent, null,
                    connectTimeout, readTimeout, mMapHeadData, false);
            if (factory != null) {
                return factory;
            }
        }
        return new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setConnectTimeoutMs(connectTimeout)
                .setReadTimeoutMs(readTimeout)
                .setDefaultRequestProperties(mMapHeadData);
    }
}
