/*
 * Tests the check-update entry of SettingsActivity's update screen after StandIn.start().
 * installedVersion sets the version the package manager reports. checkUpdate opens the root
 * screen, taps the update_settings row, checks the toolbar title and taps check_update. An
 * installed 1.0.0 must lead to an UpgradeDialog offering 1.1.0. An installed 1.1.0 must lead to a
 * toast saying the app is the latest version, and that text is read from the toast's custom view
 * when the toast has no plain text.
 */
package com.ixriro.iflydown.ui.more.settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import com.ixriro.iflydown.R
import com.ixriro.iflydown.StandIn
import com.ixriro.iflydown.waitFor
import com.ixriro.iflydown.ui.dialog.UpgradeDialog
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The update entry of the settings graph, asking the stand-in server (its latest version is 1.1.0). */
@RunWith(RobolectricTestRunner::class)
class UpdateSettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        StandIn.start()
    }

    private fun installedVersion(version: String) {
        // getInternalMutablePackageInfo changes the package info that the app itself reads.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = version
    }

    /** Opens Settings, then its update screen, and taps the check-update entry. */
    private fun checkUpdate(): UpdateSettingsFragment {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.frame_layout) as NavHostFragment
        click(host.childFragmentManager.primaryNavigationFragment as PreferenceFragmentCompat, "update_settings")
        // Navigation runs on the main looper, so the looper is idled before the new
        // primaryNavigationFragment is read.
        ShadowLooper.idleMainLooper()
        val update = host.childFragmentManager.primaryNavigationFragment as UpdateSettingsFragment
        assertEquals(app.getString(R.string.update_settings), activity.binding.settingsToolbar.title)
        // The answer arrives later; each test waits for it itself.
        click(update, "check_update")
        return update
    }

    private fun click(fragment: PreferenceFragmentCompat, key: String) {
        val list = fragment.listView
        // The position is looked up by key, so the tap lands on the right row however the list is
        // ordered.
        val position = (list.adapter as PreferenceGroup.PreferencePositionCallback).getPreferenceAdapterPosition(key)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun olderVersionIsOfferedTheUpdate() {
        installedVersion("1.0.0")
        val update = checkUpdate()
        // The dialog is added as a child of the update fragment once the server's answer has
        // arrived.
        waitFor { update.childFragmentManager.findFragmentByTag("UpgradeDialog") != null }
        val dialog = update.childFragmentManager.findFragmentByTag("UpgradeDialog") as UpgradeDialog
        // apkBean carries the target version from the server record.
        assertEquals("1.1.0", dialog.apkBean!!.targetVersion)
    }

    @Test
    fun latestVersionIsToldItIsNewest() {
        installedVersion("1.1.0")
        checkUpdate()
        // Only the toast count is awaited; the text is read afterwards.
        waitFor { ShadowToast.shownToastCount() > 0 }
        assertEquals(app.getString(R.string.text_already_the_latest_version), toastText())
    }

    /** The text of the last toast; ToastUtils shows it in a view of its own. */
    private fun toastText(): String? {
        val toast = ShadowToast.getLatestToast()
        // When the shadow has no plain text, the text of the first TextView found depth first in
        // the toast's view is used.
        return ShadowToast.getTextOfLatestToast() ?: texts(toast.view).firstOrNull()
    }

    /**
     * Collects texts depth first in child order. TextView is tested before ViewGroup, and any
     * other view, or null, gives an empty list.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
