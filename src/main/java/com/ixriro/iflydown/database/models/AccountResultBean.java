/*
 * Immutable serializable result holding a message, an integer code and a nested
 * AccountResultDataBean; the constructor requires msg and data to be non-null, while code takes
 * any int.
 */
package com.ixriro.iflydown.database.models;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public class AccountResultBean implements Serializable {
    public final static int $stable = 0;
    private final String msg;
    private final int code;
    private final AccountResultDataBean data;

    /**
     * A null msg or data throws before any field is set, so a built instance never holds null
     * references.
     */
    public AccountResultBean(@NotNull String msg, int code, @NotNull AccountResultDataBean data) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(data, "data");
        this.msg = msg;
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    @NotNull
    public AccountResultDataBean getData() {
        return data;
    }

    @NotNull
    public String getMsg() {
        return msg;
    }
}
