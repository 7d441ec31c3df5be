package com.ixriro.iflydown

import com.blankj.utilcode.util.Utils
import com.github.gzuliyujiang.oaid.DeviceID
import com.google.firebase.FirebaseApp
import com.ixriro.base.BaseApp
import com.ixriro.base.`BaseApp$Companion`

class App : BaseApp() {
    companion object {
        lateinit var instance: App
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Lets the utilcode helpers (ActivityUtils.getTopActivity among them) follow the activities.
        Utils.init(this)
        // Firebase reads its options from the google_app_id, google_api_key, ... string resources.
        FirebaseApp.initializeApp(this)
        DeviceID.getOAID(this, `BaseApp$Companion`())
    }
}
