/*
 * Stand-in for luckvideo's ChooseFile (com.newki.luckvideo): not served by the registry. Only
 * the two static slots this app sets before asking for a file; the stand-in chooser (see
 * ChooseFileConfig.forResult) opens nothing.
 */
package com.newki.luckvideo;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ChooseFile {

    /** The activity the chooser would open from; held weakly so it is never kept alive here. */
    public static WeakReference<Activity> activityRef;

    /** The configuration of the current request. */
    public static ChooseFileConfig config;

    private ChooseFile() {
    }
}
