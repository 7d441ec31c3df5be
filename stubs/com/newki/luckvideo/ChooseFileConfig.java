/*
 * Stand-in for luckvideo's ChooseFileConfig (com.newki.luckvideo): not served by the registry.
 * Only the members this app calls. forResult opens no chooser and reports that no file was
 * chosen.
 */
package com.newki.luckvideo;

import androidx.annotation.Nullable;

public final class ChooseFileConfig {

    /** Receives the outcome of a request: the chosen file and its folder, both null for none. */
    public interface OnResultListener {
        void onResult(@Nullable String result, @Nullable String path);
    }

    /** The folder or file the chooser starts at. */
    @Nullable
    public String mTagPath;

    @Nullable
    public ChooseFileUIConfig mUIConfig;

    /**
     * Runs the request configured in ChooseFile.config. There is no chooser here, so the listener
     * is told at once that nothing was chosen.
     */
    public static void forResult(@Nullable OnResultListener listener) {
        if (listener != null) {
            listener.onResult(null, null);
        }
    }
}
