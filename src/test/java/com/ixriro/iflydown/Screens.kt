/*
 * Helpers that the screen tests share. start() resets the engine, the local server, the account
 * and the crash handler before each test. The other helpers drive the main screen under
 * Robolectric's main looper, find fragments in the activity's fragment tree, and read the
 * downloads database through EngineTesting.io. The waits (until, finishDownloads) poll a condition
 * while stepping the looper, so background threads progress in real time while UI work runs on the
 * looper's clock. trapExit swaps the JVM security manager for the length of a block and always
 * puts the previous one back.
 */
package com.ixriro.iflydown

import com.ixriro.iflydown.database.DBManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import com.ixriro.iflydown.ui.homeson.HomeFragmentSonHome
import com.ixriro.iflydown.ui.homeson.HomeFragmentSonSearch
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.security.Permission
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shared set-up of the screen tests: fresh engine, the stand-in server, no account. */
object Screens {
    /**
     * The crash handler is cleared last, so a handler installed by any step above does not outlive
     * the set-up.
     */
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        EngineTesting.start(app)
        // A fresh process has no player; one an earlier test left may react to being released.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos()
        StandIn.start()
        Option.account = null
        // A device creates the manifest's content providers at start; Robolectric only when first
        // asked for one. Picasso (the playlist picker's cards) needs its provider created.
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        // App installs the crash handler, which ends the process; a test JVM keeps running instead.
        Thread.setDefaultUncaughtExceptionHandler(null)
    }

    /** Lets the main looper run for ms of its clock, with real time for background work. */
    fun idle(ms: Long = 0) {
        // idleFor moves the looper clock ahead by ms and runs what falls due; the idle() after it
        // runs whatever those tasks posted for now. With ms = 0 only tasks already due run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The main screen, with its permission request (left unanswered) taken off the started list. */
    fun main(intent: android.content.Intent? = null): RealMainActivity {
        // setup() takes the activity through create, start and resume, so its views exist on
        // return.
        val main = (if (intent == null) org.robolectric.Robolectric.buildActivity(RealMainActivity::class.java)
            else org.robolectric.Robolectric.buildActivity(RealMainActivity::class.java, intent)).setup().get()
        // Reading nextStartedActivity removes the permission request from Robolectric's record of
        // started activities, so a test that checks the next started activity sees only what it
        // caused itself.
        shadowOf(main).nextStartedActivity
        return main
    }

    /** Lets the main looper (and its frames) run until condition holds; fails after 20 s. */
    fun until(condition: () -> Boolean) {
        // The deadline is wall-clock time, not looper time. Each round moves the looper 20 ms
        // ahead and sleeps 10 ms of real time, which lets background threads progress.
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
        val outer = System.getSecurityManager()
        @Suppress("DEPRECATION", "removal")
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw ExitCalled()
        })
        // ExitCalled is a SecurityException, so System.exit throws it out of block, and it is
        // reported here as true.
        try {
            block()
        } catch (e: ExitCalled) {
            return true
        } finally {
            @Suppress("DEPRECATION", "removal")
            System.setSecurityManager(outer)
        }
        // Reached only when block returned normally; any other exception propagates, after the
        // outer manager has been restored.
        return false
    }

    /**
     * A SecurityException, because that is what checkExit throws to refuse an exit.
     */
    class ExitCalled : SecurityException()

    /** The fragment of this class that the activity (or one of its fragments) holds now. */
    inline fun <reified T : Fragment> FragmentActivity.find(): T? = supportFragmentManager.find(T::class.java)

    /**
     * Depth first: each fragment is tested before its children, so an outer match wins over a
     * nested one. childFragmentManager throws for a fragment with no host; runCatching turns that
     * branch into no match.
     */
    fun <T : Fragment> androidx.fragment.app.FragmentManager.find(cls: Class<T>): T? {
        for (f in fragments) {
            if (cls.isInstance(f)) return cls.cast(f)
            runCatching { f.childFragmentManager.find(cls) }.getOrNull()?.let { return it }
        }
        return null
    }

    /** Opens the search from the home landing's search bar. */
    fun openSearch(main: RealMainActivity): HomeFragmentSonSearch {
        // The search bar drops a tap within 500 ms of the last tap, which may be another screen's.
        com.ixriro.iflydown.util.UiUtil.lastClickTime = 0
        // Waits for the home landing to have a view, so findViewById below has something to
        // search.
        until { main.find<HomeFragmentSonHome>()?.view != null }
        main.find<HomeFragmentSonHome>()!!.requireView().findViewById<View>(R.id.search_bar)!!.performClick()
        // The tap opens the search through the looper, so its fragment is waited for before it is
        // returned.
        until { main.find<HomeFragmentSonSearch>()?.view != null }
        return main.find<HomeFragmentSonSearch>()!!
    }

    /** Opens the search and submits query there. */
    fun search(main: RealMainActivity, query: String): HomeFragmentSonSearch = openSearch(main).also { submit(it, query) }

    /** Types query into the search and submits it; a submit within 500 ms of the last is dropped. */
    fun submit(search: HomeFragmentSonSearch, query: String) {
        search.searchView!!.editText.setText(query)
        // Sends the keyboard's search action to the field, as pressing search on the keyboard
        // would; idle() then runs what the submit posted.
        search.searchView!!.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
    }

    /** Rows in downloads and history together: a queued download is in one or the other. */
    fun downloadsAndHistory(): Int = EngineTesting.io {
        // Both counts come from one statement, so a row moving from downloads to history during
        // the read is neither counted twice nor missed.
        DBManager.getInstance(RuntimeEnvironment.getApplication())
            .query("SELECT (SELECT COUNT(*) FROM downloads) + (SELECT COUNT(*) FROM history)", null)
            .use { it.moveToFirst(); it.getInt(0) }
    }

    /** How many downloads this test queued (the queue's last row id). */
    fun queuedCount(): Int = EngineTesting.io {
        // sqlite_sequence keeps the highest AUTOINCREMENT id handed out in downloads, so rows that
        // have already moved to history still count. Example: three queued and two of them
        // finished still reads 3. With no sequence row yet (nothing queued) it reads 0.
        DBManager.getInstance(RuntimeEnvironment.getApplication())
            .query("SELECT seq FROM sqlite_sequence WHERE name = 'downloads'", null)
            .use { if (it.moveToFirst()) it.getInt(0) else 0 }
    }

    /**
     * Waits until the downloads this test queued have left the queue: one still running when the
     * test ends would go on writing into the next test's database.
     */
    fun finishDownloads() = EngineTesting.waitUntil {
        EngineTesting.io {
            DBManager.getInstance(RuntimeEnvironment.getApplication()).query("SELECT COUNT(*) FROM downloads", null)
                .use { it.moveToFirst(); it.getInt(0) } == 0
        }
    }

    /** The links in the queue and in the history of finished downloads. */
    fun queuedLinks(): Set<String> = EngineTesting.io {
        // UNION drops duplicates, so a link that is both queued and in history counts once. The
        // list is sized from the cursor's count and filled by stepping the cursor once per row.
        DBManager.getInstance(RuntimeEnvironment.getApplication())
            .query("SELECT url FROM downloads UNION SELECT url FROM history", null)
            .use { c -> List(c.count) { c.moveToNext(); c.getString(0) }.toSet() }
    }

    /** The title of the last dialog shown, when it is an alert (the buy dialog, the mix question). */
    fun dialogTitle(): String? = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)
        ?.findViewById<android.widget.TextView>(R.id.alertTitle)?.text?.toString()
}
