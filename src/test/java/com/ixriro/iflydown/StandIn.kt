/*
 * Starts one local HTTP server for the whole JVM and points BaseRetrofitClient's host property at
 * it. It also lets a test swap the server's data folder for an edited copy for the length of a
 * block. waitFor and await block a test until Robolectric's main looper has delivered a wanted
 * result.
 */
package com.ixriro.iflydown

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.ixriro.base.http.BaseRetrofitClient
import java.io.File
import org.robolectric.Shadows.shadowOf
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
        // Set only after the host property, so a caller that finds STARTED also finds the host
        // already in place.
        System.setProperty(STARTED, url)
        return url
    }

    /** Runs block while the server answers from a copy of its data folder that change has edited. */
    fun <R> withData(change: (File) -> Unit, block: () -> R): R {
        // Each call gets its own temporary copy, so the shared folder under stubs is never edited.
        val copy = kotlin.io.path.createTempDirectory("standin").toFile()
        File("stubs/standin/data").copyRecursively(copy, overwrite = true)
        change(copy)
        // Set only after change has edited the copy, so the server never reads a half-edited
        // folder.
        System.setProperty("standin.data", copy.path)
        try {
            return block()
        } finally {
            // Cleared before the copy is deleted, so the server goes back to its own folder even
            // when block throws.
            System.clearProperty("standin.data")
            copy.deleteRecursively()
        }
    }
}

/** Lets the main looper run until condition holds (10 s at most). */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        // Unlike Screens.until, this only runs tasks already due and never moves the looper clock
        // ahead.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Waits for this LiveData to get a value that until accepts, and returns it. */
@Suppress("UNCHECKED_CAST")
fun <T> LiveData<T>.await(until: (T) -> Boolean = { true }): T {
    var found = false
    var result: T? = null
    // observeForever hands over a value the LiveData already holds at once, so a value set before
    // the call counts too. The until filter lets a test skip such an old value.
    val observer = Observer<T> {
        if (until(it)) {
            found = true
            result = it
        }
    }
    observeForever(observer)
    try {
        waitFor { found }
    } finally {
        removeObserver(observer)
    }
    // The unchecked cast lets T be a nullable type; the value is read after the observer has been
    // removed.
    return result as T
}
