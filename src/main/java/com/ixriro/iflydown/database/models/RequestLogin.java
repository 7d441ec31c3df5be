/*
 * Immutable bundle of login input: a username and password plus a device name, type and identifier
 * and a language string. All six are required non-null and are read through final getters.
 */
package com.ixriro.iflydown.database.models;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public class RequestLogin {
    public final static int $stable = 0;
    private final String username;
    private final String password;
    private final String deviceName;
    private final String deviceType;
    /**
     * Taken as given; nothing here generates or checks the identifier.
     */
    private final String deviceIdentifier;
    private final String lang;

    /**
     * Each argument is checked in declaration order, and the first null one throws. Empty strings,
     * whitespace and any format pass unchanged, because no trimming or format check happens here.
     */
    public RequestLogin(@NotNull String username,
                        @NotNull String password,
                        @NotNull String deviceName,
                        @NotNull String deviceType,
                        @NotNull String deviceIdentifier,
                        @NotNull String lang) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(deviceIdentifier, "deviceIdentifier");
        Intrinsics.checkNotNullParameter(lang, "lang");
        this.username = username;
        // The password is held exactly as passed, in a plain String field, and getPassword returns
        // that same reference.
        this.password = password;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.deviceIdentifier = deviceIdentifier;
        this.lang = lang;
    }

    @NotNull
    public final String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    @NotNull
    public final String getDeviceName() {
        return deviceName;
    }

    @NotNull
    public final String getDeviceType() {
        return deviceType;
    }

    @NotNull
    public final String getLang() {
        return lang;
    }

    @NotNull
    public final String getPassword() {
        return password;
    }

    @NotNull
    public final String getUsername() {
        return username;
    }
}
