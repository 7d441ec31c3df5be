/*
 * Stand-in for the OAID SDK's DeviceID (com.github.gzuliyujiang.oaid, Android_CN_OAID): not
 * served by the registry. It reads no device id: every request reports that no OAID is available.
 */
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {

    private DeviceID() {
    }

    /** Answers at once, on the calling thread, through onOAIDGetError. */
    public static void getOAID(Context context, IGetter getter) {
        // Unlike the real SDK, which can report an id through onOAIDGetComplete, this stub never
        // calls it.
        getter.onOAIDGetError(new UnsupportedOperationException("OAID is not available"));
    }
}
