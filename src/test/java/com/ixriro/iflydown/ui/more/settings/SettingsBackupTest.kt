/*
 * Checks the settings backup on SettingsActivity's root screen. The test seeds the default
 * preferences with three settings plus one key outside the backup categories. It opens the backup
 * row through the list adapter, unchecks the limit_rate category in the multi-choice dialog and
 * confirms. The JSON written to iFlyDown/settings_backup.json in the public Downloads folder must
 * then hold only the two categories still chosen.
 */
package com.ixriro.iflydown.ui.more.settings

import android.content.DialogInterface
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceManager
import com.ixriro.iflydown.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** SettingsActivity's root screen: the settings backup writes the chosen categories only. */
@RunWith(RobolectricTestRunner::class)
class SettingsBackupTest {

    @Test
    fun backupExportsOnlyTheChosenCategories() {
        val app = RuntimeEnvironment.getApplication()
        // commit() rather than apply() writes the values synchronously, before the activity reads
        // them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putInt("concurrent_downloads", 3).putString("limit_rate", "1M")
            .putBoolean("incognito", true).putString("beiPayload", "not a setting").commit()

        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.frame_layout) as NavHostFragment
        val main = host.childFragmentManager.primaryNavigationFragment as PreferenceFragmentCompat
        // The toolbar shows the settings title on the root screen.
        assertEquals(app.getString(R.string.settings), activity.binding.settingsToolbar.title)

        val list = main.listView
        val position = (list.adapter as PreferenceGroup.PreferencePositionCallback).getPreferenceAdapterPosition("backup")
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        // Every category starts checked; the user unchecks the speed limit.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog lists categories in the order of backup_category_values, so limit_rate's
        // index in that array is its row in the list.
        val limitRate = app.resources.getStringArray(R.array.backup_category_values).indexOf("limit_rate")
        // performItemClick toggles that row, as a tap would.
        dialog.listView.performItemClick(null, limitRate, limitRate.toLong())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        val backup = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "iFlyDown/settings_backup.json"
        )
        val exported = JSONObject(backup.readText())
        // beiPayload is absent as well, so only category keys are exported; limit_rate is missing
        // because it was unchecked.
        assertEquals(setOf("concurrent_downloads", "incognito"), exported.keys().asSequence().toSet())
        // The int keeps its type in the JSON.
        assertEquals(3, exported.getInt("concurrent_downloads"))
    }
}
