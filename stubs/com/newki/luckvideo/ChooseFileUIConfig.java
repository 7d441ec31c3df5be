/*
 * Stand-in for luckvideo's ChooseFileUIConfig (com.newki.luckvideo): not served by the registry.
 * Only the two constructors this app calls; the stand-in chooser has no UI to style.
 */
package com.newki.luckvideo;

import androidx.annotation.Nullable;

public final class ChooseFileUIConfig {

    public ChooseFileUIConfig() {
    }

    /** Builds a configuration from another one; there are no settings to copy. */
    public ChooseFileUIConfig(@Nullable ChooseFileUIConfig from) {
    }
}
