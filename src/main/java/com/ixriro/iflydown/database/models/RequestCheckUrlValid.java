/*
 * Immutable pair of an app name and a URL, both required non-null, exposed through final getters
 * that subclasses cannot override.
 */
package com.ixriro.iflydown.database.models;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public class RequestCheckUrlValid {
    public final static int $stable = 0;
    private final String appName;
    private final String url;

    /**
     * Only null is rejected; an empty or malformed url is stored unchanged.
     */
    public RequestCheckUrlValid(@NotNull String appName, @NotNull String url) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(url, "url");
        this.appName = appName;
        this.url = url;
    }

    @NotNull
    public final String getAppName() {
        return appName;
    }

    @NotNull
    public final String getUrl() {
        return url;
    }
}
