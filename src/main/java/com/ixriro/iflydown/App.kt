/*
 * Application class that stores itself in a static instance and installs the crash handler. It
 * then initialises utilcode, Firebase, the OAID lookup and YoutubeDL before any screen starts. It
 * also gives WorkManager its configuration when WorkManager first asks. instance is set first, so
 * code reached from the later steps can use App.instance.
 */
package com.ixriro.iflydown

import androidx.work.Configuration
import com.blankj.utilcode.util.Utils
import com.github.gzuliyujiang.oaid.DeviceID
import com.google.firebase.FirebaseApp
import com.ixriro.base.BaseApp
import com.ixriro.base.`BaseApp$Companion`
import com.ixriro.iflydown.exceptionHandler.GlobalUncaughtExceptionHandler
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.YoutubeDLException

class App : BaseApp(), Configuration.Provider {
    companion object {
        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // A crash relaunches the main screen with the crash extras (see RealMainActivity.onCreate).
        Thread.setDefaultUncaughtExceptionHandler(GlobalUncaughtExceptionHandler(this))
        // Lets the utilcode helpers (ActivityUtils.getTopActivity among them) follow the activities.
        Utils.init(this)
        // Firebase reads its options from the google_app_id, google_api_key, ... string resources.
        FirebaseApp.initializeApp(this)
        DeviceID.getOAID(this, `BaseApp$Companion`())
        try {
            // A failed init is only printed, so the app still starts.
            YoutubeDL.getInstance().init(this)
        } catch (e: YoutubeDLException) {
            e.printStackTrace()
        }
    }

    /**
     * WorkManager starts on first use with this configuration (the manifest has no initializer).
     * The app runs in one process, named after its package: WorkManager runs work only there.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setDefaultProcessName(packageName).build()
}
