/*
 * start() walks a chain of activities. It builds the launcher activity, lets the looper run, then
 * prints and saves the screen. It then takes the next activity that screen started and repeats,
 * stopping when nothing was started. screenNumber ties the printed headings to the PNG names, and
 * runLooper's real sleeps give threads outside the looper time to post their results.
 */
package com.ixriro.iflydown

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command, not part of the test suite (surefire picks only *Test classes): it
 * starts the stand-in server, which points the host setting at it, launches the launcher
 * activity under Robolectric, runs the main looper, follows each activity that is started and
 * prints what each screen shows. Each screen is also saved as a PNG in the folder that the
 * property iflydown.screens names (default: the system temp folder), as far as Robolectric's
 * graphics allow. On the main screen it also opens the video feed tab.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    /**
     * Images go to an iflydown-screens folder inside that location, created when the first one is
     * saved.
     */
    private val screensDir = File(System.getProperty("iflydown.screens") ?: System.getProperty("java.io.tmpdir"), "iflydown-screens")
    private var screenNumber = 0

    @Test
    fun start() {
        println("Stand-in server: ${StandIn.start()}")
        val app: Application = RuntimeEnvironment.getApplication()
        // The user grants what the main screen asks for, so its startup calls run.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.POST_NOTIFICATIONS,
        )
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // At most ten screens, so two screens that start each other cannot loop for ever.
        while (intent != null && screenNumber < 10) {
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(intent.component!!.className) as Class<out Activity>
            // setup() takes the activity through create, start, resume and visible, as a user
            // launch would.
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            runLooper()
            show(activity)
            if (activity is RealMainActivity) {
                // If the layout or the tab is missing, the null checks skip the click instead of
                // failing.
                activity.findViewById<TabLayout>(R.id.tab_layout)?.getTabAt(1)?.select()
                runLooper()
                show(activity)
            }
            // Taking the next started intent also removes it, so each started activity is followed
            // once.
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    /** Lets the main looper run for a while, giving background work time to post its results. */
    private fun runLooper() {
        // In total this is five seconds of looper time (20 × 250 ms) and two seconds of real time
        // (20 × 100 ms).
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(100)
        }
    }

    private fun show(activity: Activity) {
        screenNumber++
        val name = "$screenNumber-${activity.javaClass.simpleName}"
        println("== Screen $name")
        printViews(activity.window.decorView, 1)
        // runCatching keeps a drawing or file failure from stopping the walk; that screen is just
        // not saved.
        runCatching {
            val root = activity.window.decorView
            // A view not yet laid out has zero size, which createBitmap refuses, so each side is
            // at least 1 pixel.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            screensDir.mkdirs()
            val png = File(screensDir, "$name.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   (saved ${png.path})")
        }
    }

    /** The visible texts, and how many items each visible list holds. */
    private fun printViews(view: View, depth: Int) {
        // isShown is false when the view or any ancestor is not visible, so hidden branches are
        // skipped whole.
        if (!view.isShown) return
        if (view is TextView && !view.text.isNullOrBlank()) {
            println("  ".repeat(depth) + view.text.toString().replace('\n', ' '))
        }
        if (view is RecyclerView) {
            println("  ".repeat(depth) + "[list of ${view.adapter?.itemCount ?: 0} items]")
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printViews(view.getChildAt(i), depth + 1)
        }
    }
}
