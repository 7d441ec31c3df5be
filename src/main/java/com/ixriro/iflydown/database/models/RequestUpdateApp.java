/*
 * Immutable request pairing an app name with its current version string, both checked non-null in
 * the constructor and read through final getters.
 */
package com.ixriro.iflydown.database.models;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public class RequestUpdateApp {
    public final static int $stable = 0;

    private final String appName;
    /**
     * Stored as free text; no version format is parsed or compared here.
     */
    private final String currentVersion;

    public RequestUpdateApp(@NotNull String appName, @NotNull String currentVersion) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(currentVersion, "currentVersion");
        this.appName = appName;
        this.currentVersion = currentVersion;
    }

    @NotNull
    public final String getAppName() {
        return appName;
    }

    @NotNull
    public final String getCurrentVersion() {
        return currentVersion;
    }
}
