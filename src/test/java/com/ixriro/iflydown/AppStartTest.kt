/*
 * Each test runs under Robolectric after setUp records the default uncaught-exception handler and
 * calls Screens.start. Screens.idle and Screens.until drive the looper between actions. Results
 * are read off the shadows: started activities, requested permissions and the shown dialog. The
 * crash test follows the recorded handler's fields to find GlobalUncaughtExceptionHandler behind
 * any handlers that wrap it.
 */
package com.ixriro.iflydown

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.preference.PreferenceManager
import com.ixriro.iflydown.Screens.find
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.database.models.AccountItem
import com.ixriro.iflydown.database.repository.AccountRepository
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.ui.homeson.HomeFragmentSonSearch
import kotlinx.coroutines.runBlocking
import com.ixriro.iflydown.exceptionHandler.GlobalUncaughtExceptionHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The splash, the main screen's bottom bar, the crash relaunch and the startup account re-check. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The handler in place as each test begins; the crash test inspects it.
     */
    private var installed: Thread.UncaughtExceptionHandler? = null

    @Before
    fun setUp() {
        installed = Thread.getDefaultUncaughtExceptionHandler()
        Screens.start()
    }

    @Test
    fun splashStartsTheMainScreenAfterASecond() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Firebase's background stores advance Robolectric's clock when they sleep (SystemClock.sleep),
        // so the wait is checked as not over at once and over after a second.
        Screens.idle()
        // peek leaves the intent in place, so the later nextStartedActivity still sees it.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity())
        Screens.idle(1000)
        val started = shadowOf(splash).nextStartedActivity
        assertEquals(RealMainActivity::class.java.name, started.component!!.className)
        // With -1 as the default, a missing index extra fails the check rather than passing as 0.
        assertEquals(0, started.getIntExtra("index", -1))
    }

    @Test
    fun bottomBarSwitchesThePagesAndBackReturnsHome() {
        val main = Robolectric.buildActivity(RealMainActivity::class.java).setup().get()
        val pager = main.mBinding.viewPager
        val bar = main.mBinding.rvBottom
        for (page in listOf(1, 2)) {
            // The bar's child at position 1 or 2 is clicked through its cl_container view, and the
            // pager must then show the page of the same index.
            bar.getChildAt(page).findViewById<View>(R.id.cl_container)!!.performClick()
            Screens.idle()
            assertEquals(page, pager.currentItem)
        }
        // Back from page 2 lands on page 0 directly, not on page 1.
        main.onBackPressed()
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun aCrashRelaunchesTheMainScreenWithTheCrashExtras() {
        // App installed the crash handler (Crashlytics, once it has started, records a crash first and
        // then hands it on).
        assertTrue(reaches(installed))
        val crash = IllegalStateException("boom")
        // The handler is called directly on this thread with a made-up crash, whose message the
        // relaunch must carry.
        assertTrue(Screens.trapExit { GlobalUncaughtExceptionHandler(app).uncaughtException(Thread.currentThread(), crash) })
        val relaunch = shadowOf(app).nextStartedActivity
        assertEquals(RealMainActivity::class.java.name, relaunch.component!!.className)
        // All three flags must be set together, so the relaunch starts a new task with nothing
        // left of the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK, relaunch.flags)
        assertEquals("boom", (relaunch.getSerializableExtra("throwable") as Throwable).message)
        // Starting the main screen with the relaunch intent must leave the crash preference set to
        // true.
        Robolectric.buildActivity(RealMainActivity::class.java, relaunch).setup()
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("crash", false))
    }

    /**
     * True when the handler is the app's own, or when any UncaughtExceptionHandler field of it
     * leads to one, followed level by level; a null ends a branch as false. A wrapper whose stored
     * handler is GlobalUncaughtExceptionHandler returns true through one level.
     */
    private fun reaches(handler: Thread.UncaughtExceptionHandler?): Boolean =
        handler is GlobalUncaughtExceptionHandler || handler != null && handler.javaClass.declaredFields
            .filter { it.type == Thread.UncaughtExceptionHandler::class.java }
            .any { reaches(it.apply { isAccessible = true }.get(handler) as Thread.UncaughtExceptionHandler?) }

    @Test
    fun aStoredAccountIsCheckedAgainAtStart() {
        // A token the server never gave: it answers 401 (signed in elsewhere), which signs out.
        val stored = AccountItem(0, "demo@example.com", "", "Phone", "android", "device-1", "en", "stale-token",
            false, 0, "", "", "", false, false, "2020-01-01", true)
        val accounts = AccountRepository(DBManager.getInstance(app).accountDao)
        // Room refuses queries on the main thread, so the insert runs through EngineTesting.io.
        EngineTesting.io { runBlocking { accounts.insert(stored) } }
        Robolectric.buildActivity(RealMainActivity::class.java).setup()
        // Passes once the stored account's loginState turns false, which happens when the start-up
        // re-check has signed it out. Otherwise it fails at waitUntil's timeout.
        EngineTesting.waitUntil { EngineTesting.io { accounts.account }?.loginState == false }
    }

    @Test
    fun aDeniedMediaPermissionShowsTheWarningAtFirstStart() {
        val main = Screens.main()
        val asked = shadowOf(main).lastRequestedPermission
        // Only notifications are granted; every media permission asked for is denied.
        val results = asked.requestedPermissions.map {
            if (it == Manifest.permission.POST_NOTIFICATIONS) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results.toIntArray())
        assertEquals(main.getString(R.string.warning), Screens.dialogTitle())
        // The warning stays on this screen, and no other activity is started.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aSharedFileOpensTheSearchWithItsLinkOrTheCommandSheet() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.POST_NOTIFICATIONS)
        // The shared text holds a link among other words, so the search field must end up with the
        // link alone.
        val file = java.io.File(app.cacheDir, "shared.txt").apply { writeText("watch https://www.youtube.com/watch?v=stdBars0001 now") }
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
        val main = Screens.main(share)
        Screens.until { main.find<HomeFragmentSonSearch>()?.searchView?.editText?.text?.toString() == "https://www.youtube.com/watch?v=stdBars0001" }
        assertEquals("https://www.youtube.com/watch?v=stdBars0001",
            PreferenceManager.getDefaultSharedPreferences(app).getString("share_url", null))

        // commit() writes at once, so the second main screen reads the command type when it
        // handles the same share.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("preferred_download_type", "command").commit()
        val sheet = Screens.main(share).supportFragmentManager.findFragmentByTag("DownloadBottomSheetSimpleDialog")!!
        assertEquals(DownloadViewModel.Type.command, sheet.requireArguments().getSerializable("type"))
    }
}
