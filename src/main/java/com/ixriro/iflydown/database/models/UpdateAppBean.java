/*
 * Serializable update result with a status string, a target version, a must-update flag, a package
 * URL and a String-to-String map of update details. The four object fields are null-checked, and
 * the flag takes any value.
 */
package com.ixriro.iflydown.database.models;

import java.io.Serializable;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public class UpdateAppBean implements Serializable {
    public final static int $stable = 8;
    private final String status;
    private final String targetVersion;
    /**
     * Not derived from targetVersion or status; the caller sets it directly.
     */
    private final boolean mustUpdate;
    private final String apkUrl;
    /**
     * The constructor stores the caller's map itself, and getUpdateInfo returns that same object.
     * Edits made through either reference therefore show in this bean, even though the field is
     * final.
     */
    private final HashMap<String, String> updateInfo;

    public UpdateAppBean(@NotNull String status,
                         @NotNull String targetVersion,
                         boolean mustUpdate,
                         @NotNull String apkUrl,
                         @NotNull HashMap<String, String> updateInfo) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(targetVersion, "targetVersion");
        Intrinsics.checkNotNullParameter(apkUrl, "apkUrl");
        Intrinsics.checkNotNullParameter(updateInfo, "updateInfo");
        this.status = status;
        this.targetVersion = targetVersion;
        this.mustUpdate = mustUpdate;
        this.apkUrl = apkUrl;
        this.updateInfo = updateInfo;
    }

    @NotNull
    public String getApkUrl() {
        return apkUrl;
    }

    public boolean getMustUpdate() {
        return mustUpdate;
    }

    @NotNull
    public String getStatus() {
        return status;
    }

    @NotNull
    public String getTargetVersion() {
        return targetVersion;
    }

    @NotNull
    public HashMap<String, String> getUpdateInfo() {
        return updateInfo;
    }
}
