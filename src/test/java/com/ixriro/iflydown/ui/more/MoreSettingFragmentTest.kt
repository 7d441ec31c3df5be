/*
 * Drives the settings tab of RealMainActivity, which is page 2 of its view pager. setUp starts
 * EngineTesting and StandIn, clears the account, builds the activity and calls showSettingsTab,
 * which finds the single MoreSettingFragment. showSettingsTab must run again after a configuration
 * change, because the activity and its fragments are replaced. Each test clicks a row of the tab,
 * drains the main looper, and then checks the app locale, the cache folder or the stored download
 * statuses. tearDown empties the app locales so that a chosen language never carries into the next
 * test.
 */
package com.ixriro.iflydown.ui.more

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.ixriro.iflydown.EngineTesting
import com.ixriro.iflydown.EngineTesting.io
import com.ixriro.iflydown.Option
import com.ixriro.iflydown.R
import com.ixriro.iflydown.RealMainActivity
import com.ixriro.iflydown.StandIn
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.database.repository.DownloadRepository.Status
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.ui.dialog.ChooseLanguageDialog
import com.ixriro.iflydown.ui.dialog.ConfirmDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.security.Permission

/** The settings tab of the main screen: language, clear cache and terminate. */
@RunWith(RobolectricTestRunner::class)
class MoreSettingFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = DBManager.getInstance(app)
    private lateinit var controller: ActivityController<RealMainActivity>
    private lateinit var main: RealMainActivity
    private lateinit var settings: MoreSettingFragment

    @Before
    fun setUp() {
        EngineTesting.start(app)
        StandIn.start()
        // Every test starts with no signed-in account.
        Option.account = null
        // Removes any process-wide handler for uncaught exceptions, so they take the JVM's default
        // path during this test.
        Thread.setDefaultUncaughtExceptionHandler(null)
        controller = Robolectric.buildActivity(RealMainActivity::class.java).setup()
        showSettingsTab()
    }

    private fun showSettingsTab() {
        main = controller.get()
        // single() below fails unless the pager has created exactly one MoreSettingFragment by the
        // time the looper is idle.
        main.mBinding.viewPager.currentItem = 2
        settings = main.supportFragmentManager.fragments.filterIsInstance<MoreSettingFragment>().single()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() = AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

    /**
     * Every click is followed by draining the main looper, so dialogs and posted work have run
     * before the test looks.
     */
    private fun click(id: Int) {
        settings.requireView().findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks the second language of the dialog (Español) and confirms it. */
    private fun chooseSecondLanguage() {
        click(R.id.tv_app_language)
        // The language dialog is a child fragment of the settings tab, found by its tag.
        val dialog = settings.childFragmentManager.findFragmentByTag("ChooseLanguageDialog") as ChooseLanguageDialog
        // Index 1 of the language list, so rvLanguage must already have laid out at least two
        // rows.
        dialog.rvLanguage.getChildAt(1).findViewById<View>(R.id.cl_container)!!.performClick()
        dialog.btnConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theChosenLanguageIsApplied() {
        chooseSecondLanguage()
        // The app locales must now report the second entry of language_values as their tag.
        assertEquals(app.resources.getStringArray(R.array.language_values)[1], AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }

    @Test
    fun theChosenSpanishShowsOnTheSettingsTab() {
        chooseSecondLanguage()
        // The system hands the app's new locales to the screen as a configuration change.
        RuntimeEnvironment.setQualifiers("+" + AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // Robolectric recreates the activity with the new qualifiers, so the tab and its fragment
        // must be fetched again.
        controller.configurationChange()
        showSettingsTab()
        // The label now comes from the Spanish resources.
        assertEquals("Idioma de la aplicación", settings.requireView().findViewById<TextView>(R.id.tv_app_language)!!.text.toString())
    }

    @Test
    fun clearCacheEmptiesTheDownloadsCacheFolder() {
        // A partial download file sits two folders below downloads, so clearing the cache has to
        // remove subfolders as well.
        val part = File(app.cacheDir, "downloads/clip/clip.mp4.part").apply { parentFile!!.mkdirs(); writeText("x") }
        click(R.id.tv_clear_cache)
        assertFalse(part.exists())
        // Not only the file but the downloads folder itself must be gone.
        assertFalse(File(app.cacheDir, "downloads").exists())
    }

    @Test
    fun terminateRequeuesTheActiveDownloadsAndEnds() {
        val model = DownloadViewModel(app)
        val ids = listOf("a", "b").map {
            // ids keeps whatever io returns for each insert; the final check passes those values
            // to getDownloadById.
            val item = model.createDownloadItemFromResult(model.createEmptyResultItem("https://www.youtube.com/watch?v=$it"), type = DownloadViewModel.Type.video)
            // Both items are marked Active, so terminate has running downloads to hand back.
            item.status = Status.Active.toString()
            io { runBlocking { db.downloadDao.insert(item) } }
        }
        click(R.id.terminate)
        val confirm = settings.childFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialog
        var exited = false
        // System.exit is intercepted here: checkExit records the call and throws, so the JVM
        // running the tests keeps going. The empty checkPermission grants every other check,
        // including the one needed to remove this manager again.
        @Suppress("DEPRECATION", "removal")
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exited = true
                throw SecurityException("exit")
            }
        })
        try {
            confirm.requireView().findViewById<View>(R.id.tv_confirm)!!.performClick()
        } finally {
            @Suppress("DEPRECATION", "removal")
            System.setSecurityManager(null)
        }
        // Terminate must both call System.exit and finish the activity.
        assertTrue(exited && main.isFinishing)
        // Every download that was Active is back to Queued in the database.
        assertEquals(listOf(Status.Queued.toString(), Status.Queued.toString()), ids.map { io { db.downloadDao.getDownloadById(it) }!!.status })
    }
}
