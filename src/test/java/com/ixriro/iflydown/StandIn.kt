package com.ixriro.iflydown

import com.ixriro.base.http.BaseRetrofitClient
import standin.StandInServer

/** Starts the stand-in server (stubs/standin) once per JVM and points the app's hosts at it. */
object StandIn {
    private const val STARTED = "standin.started"

    @Synchronized
    fun start(): String {
        // Robolectric may load this object in more than one class loader; the JVM-wide property
        // keeps it to one server.
        System.getProperty(STARTED)?.let { return it }
        val url = StandInServer.start(0).baseUrl()
        System.setProperty(BaseRetrofitClient.HOST_PROPERTY, url)
        System.setProperty(STARTED, url)
        return url
    }
}
