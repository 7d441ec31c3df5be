package com.ixriro.iflydown

import com.ixriro.base.BaseApp

class App : BaseApp() {
    companion object {
        lateinit var instance: App
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }
}
