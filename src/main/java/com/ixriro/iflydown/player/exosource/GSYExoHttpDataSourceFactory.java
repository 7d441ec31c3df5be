/*
 * Wraps one media3 DefaultHttpDataSource.Factory: the constructor fixes its settings,
 * setDefaultRequestProperties updates its headers, and createDataSource hands out sources built
 * from whatever the delegate holds at that moment.
 */
package com.ixriro.iflydown.player.exosource;

import androidx.annotation.Nullable;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.TransferListener;

import java.util.Map;

/**
 * HTTP data source factory handed to the exo player kernel (RealMainActivity's
 * ExoSourceManager interceptor). Every data source it creates is a media3 DefaultHttpDataSource
 * with the given user agent, transfer listener, timeouts and redirect policy; the default
 * request properties (the player's headers) are sent with every request.
 */
public final class GSYExoHttpDataSourceFactory implements HttpDataSource.Factory {

    /**
     * All settings live in this delegate; the wrapper keeps no state of its own.
     */
    private final DefaultHttpDataSource.Factory delegate;

    public GSYExoHttpDataSourceFactory(String userAgent, @Nullable TransferListener listener,
            int connectTimeoutMillis, int readTimeoutMillis, boolean allowCrossProtocolRedirects) {
        // Each setter returns the same builder, so the chain configures one factory; both timeouts
        // are in milliseconds.
        delegate = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setTransferListener(listener)
                .setConnectTimeoutMs(connectTimeoutMillis)
                .setReadTimeoutMs(readTimeoutMillis)
                .setAllowCrossProtocolRedirects(allowCrossProtocolRedirects);
    }

    @Override
    public HttpDataSource createDataSource() {
        // Every call builds a new data source, so none is shared between loads.
        return delegate.createDataSource();
    }

    /** Replaces the properties sent with every request; they apply to sources created later. */
    @Override
    public GSYExoHttpDataSourceFactory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
        delegate.setDefaultRequestProperties(defaultRequestProperties);
        // Returns the wrapper, not the delegate, so chained calls keep using this factory.
        return this;
    }
}
