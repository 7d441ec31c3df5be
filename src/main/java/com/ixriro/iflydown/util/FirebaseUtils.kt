/*
 * Gathers analytics logging behind one object and a few FirebaseAnalytics extensions, all of which
 * end in the private logAppEvent. logAppEvent builds a Bundle holding user_flag from
 * getUserDeviceFlag and action_time from getCurrentTime, adds each parameter pair as a string, and
 * logs the event while swallowing any Exception. Most helpers use the shared lazily created
 * instance through the object's own logEvent, which wraps a second catch around the call. loginLog
 * and loginErrorLog instead log on the analytics instance their caller passes in.
 */
package com.ixriro.iflydown.util

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixriro.base.BaseApp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's analytics events. Every event carries the device's user flag and the time it
 * happened; a failure to log is ignored, so an event never stops what the user is doing.
 * FirebaseApp must have been initialised first (App.onCreate does it).
 */
object FirebaseUtils {
    /**
     * Reads BaseApp.appContext when first accessed, not when the object loads.
     */
    @JvmStatic
    val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(BaseApp.appContext) }

    @JvmStatic
    val firebaseCrashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

    /** The local time now, as "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun getCurrentTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())

    /** An activity was opened; name is the activity or the address it shows. */
    @JvmStatic
    fun logActivityEvent(name: String) {
        logEvent("ifly_open_activity", "activity_name" to name)
    }

    /** A screen (fragment) was shown. */
    @JvmStatic
    fun logFragmentEvent(name: String) {
        firebaseAnalytics.logFragmentEvent(name)
    }

    /** The download button was tapped for url. */
    @JvmStatic
    fun clickDownloadEvent(url: String) {
        logEvent("ifly_click_download", "download_url" to url)
    }

    /** A search or link lookup failed with message. */
    @JvmStatic
    fun searchErrorEvent(message: String) {
        logEvent("ifly_search_error", "error_msg" to message)
    }

    /** The player moved on from currentUrl to nextUrl. */
    @JvmStatic
    fun nextVideoEvent(currentUrl: String, nextUrl: String?) {
        // nextUrl may be null, and Bundle.putString then stores null as that value.
        logEvent("ifly_play_next", "current_url" to currentUrl, "next_url" to nextUrl)
    }

    /** A downloaded video was deleted. */
    @JvmStatic
    fun reportDeleteVideo(url: String) {
        logEvent("ifly_delete_video", "video_url" to url)
    }

    /** A downloaded file was played. */
    @JvmStatic
    fun reportPlayLocalVideo(path: String) {
        logEvent("ifly_play_local_video", "video_path" to path)
    }

    /** username signed in; pro tells whether the account has pro. */
    @JvmStatic
    fun loginLog(username: String, pro: Boolean, analytics: FirebaseAnalytics) {
        // login_time and action_time come from separate clock reads, so they can differ when a
        // second boundary falls between them.
        analytics.logAppEvent(
            "ifly_account_login",
            "login_time" to getCurrentTime(), "username" to username, "pro" to pro.toString()
        )
    }

    /** Signing in as username failed with message. */
    @JvmStatic
    fun loginErrorLog(username: String, message: String, analytics: FirebaseAnalytics) {
        analytics.logAppEvent("ifly_account_login_error", "username" to username, "error_msg" to message)
    }

    private fun logEvent(name: String, vararg params: Pair<String, String?>) {
        try {
            firebaseAnalytics.logAppEvent(name, *params)
        } catch (e: Exception) {
            // analytics must not get in the way
        }
    }
}

/** The app's analytics instance (FirebaseUtils.firebaseAnalytics). */
val firebaseAnalytics: FirebaseAnalytics
    get() = FirebaseUtils.firebaseAnalytics

/** A screen (fragment) named fragmentName was shown. */
fun FirebaseAnalytics.logFragmentEvent(fragmentName: String) {
    logAppEvent("ifly_open_fragment", "fragment_name" to fragmentName)
}

/** The user came into the app (login true) or left it (login false). */
fun FirebaseAnalytics.loginLogoutEvent(login: Boolean) {
    // true gives ifly_login and false gives ifly_logout, and both carry login_time.
    logAppEvent(if (login) "ifly_login" else "ifly_logout", "login_time" to FirebaseUtils.getCurrentTime())
}

/** Logs event name with the user flag, the action time and params; failures are ignored. */
private fun FirebaseAnalytics.logAppEvent(name: String, vararg params: Pair<String, String?>) {
    try {
        val bundle = Bundle()
        // These are set before the params loop, so a param named user_flag or action_time would
        // overwrite them, and a later duplicate key replaces an earlier one.
        bundle.putString("user_flag", getUserDeviceFlag())
        bundle.putString("action_time", FirebaseUtils.getCurrentTime())
        for ((key, value) in params) {
            bundle.putString(key, value)
        }
        // This resolves to the FirebaseAnalytics member logEvent(String, Bundle), since this
        // function is top-level and outside FirebaseUtils.
        logEvent(name, bundle)
    } catch (e: Exception) {
        // analytics must not get in the way
    }
}
