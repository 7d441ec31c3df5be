package com.ixriro.iflydown

import com.ixriro.iflydown.database.DBManager
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.security.Permission
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shared set-up of the screen tests: fresh engine, the stand-in server, no account. */
object Screens {
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        EngineTesting.start(app)
        StandIn.start()
        Option.account = null
        // App installs the crash handler, which ends the process; a test JVM keeps running instead.
        Thread.setDefaultUncaughtExceptionHandler(null)
    }

    /** Lets the main looper run for ms of its clock, with real time for background work. */
    fun idle(ms: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The main screen, with its permission request (left unanswered) taken off the started list. */
    fun main(intent: android.content.Intent? = null): RealMainActivity {
        val main = (if (intent == null) org.robolectric.Robolectric.buildActivity(RealMainActivity::class.java)
            else org.robolectric.Robolectric.buildActivity(RealMainActivity::class.java, intent)).setup().get()
        shadowOf(main).nextStartedActivity
        return main
    }

    /** Lets the main looper (and its frames) run until condition holds; fails after 20 s. */
    fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** Runs block, turning System.exit into ExitCalled (the code under test ends the process). */
    fun trapExit(block: () -> Unit): Boolean {
        @Suppress("DEPRECATION", "removal")
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw ExitCalled()
        })
        try {
            block()
        } catch (e: ExitCalled) {
            return true
        } finally {
            @Suppress("DEPRECATION", "removal")
            System.setSecurityManager(null)
        }
        return false
    }

    class ExitCalled : SecurityException()

    /** The fragment of this class that the activity (or one of its fragments) holds now. */
    inline fun <reified T : Fragment> FragmentActivity.find(): T? = supportFragmentManager.find(T::class.java)

    fun <T : Fragment> androidx.fragment.app.FragmentManager.find(cls: Class<T>): T? {
        for (f in fragments) {
            if (cls.isInstance(f)) return cls.cast(f)
            runCatching { f.childFragmentManager.find(cls) }.getOrNull()?.let { return it }
        }
        return null
    }

    /** Rows in downloads and history together: a queued download is in one or the other. */
    fun downloadsAndHistory(): Int = EngineTesting.io {
        DBManager.getInstance(RuntimeEnvironment.getApplication())
            .query("SELECT (SELECT COUNT(*) FROM downloads) + (SELECT COUNT(*) FROM history)", null)
            .use { it.moveToFirst(); it.getInt(0) }
    }
}
