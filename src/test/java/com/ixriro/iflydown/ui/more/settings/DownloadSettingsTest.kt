/*
 * Tests the preference screen of DownloadSettingsActivity through the rows the user sees, not
 * through the Preference objects. row looks up a preference's adapter position by key and returns
 * the item view of that holder, which exists only for rows the list has laid out. The limit-rate
 * test moves the seek bar and ends the drag, then checks the stored limit_rate and the updated
 * title. The scheduler test toggles use_scheduler and checks the alarm and the broadcast that
 * follows.
 */
package com.ixriro.iflydown.ui.more.settings

import android.app.AlarmManager
import android.content.Context
import android.widget.SeekBar
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceManager
import com.ixriro.iflydown.R
import com.ixriro.iflydown.receiver.AlarmStartReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The download settings: the speed limit and the scheduled download, as the user sets them. */
@RunWith(RobolectricTestRunner::class)
class DownloadSettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    private fun open(): PreferenceFragmentCompat {
        val activity = Robolectric.buildActivity(DownloadSettingsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.findFragmentById(R.id.frame_layout) as PreferenceFragmentCompat
    }

    /** The row of the preference with this key, as the list shows it. */
    private fun row(fragment: PreferenceFragmentCompat, key: String) =
        fragment.listView.findViewHolderForAdapterPosition(
            (fragment.listView.adapter as PreferenceGroup.PreferencePositionCallback)
                .getPreferenceAdapterPosition(key)
        )!!.itemView

    private fun slideTo(fragment: PreferenceFragmentCompat, step: Int) {
        // androidx.preference.R.id.seekbar is the SeekBar inside the library's seek bar row
        // layout.
        val seekBar = row(fragment, "limit_rate_step").findViewById<SeekBar>(androidx.preference.R.id.seekbar)!!
        seekBar.progress = step
        // Setting progress from code is followed by onStopTrackingTouch, as at the end of a real
        // drag, so a listener that commits on release also runs.
        shadowOf(seekBar).onSeekBarChangeListener!!.onStopTrackingTouch(seekBar)
    }

    @Test
    fun limitRateStoresTheValueOfItsStepAndTheLastStepMeansNoLimit() {
        val fragment = open()
        val values = app.resources.getStringArray(R.array.limit_rate_value)
        val seekBar = fragment.findPreference<Preference>("limit_rate_step")!!

        slideTo(fragment, 3)
        // Step 3 stores values[3]; the step and the array index are the same.
        assertEquals(values[3], prefs.getString("limit_rate", null))
        assertEquals("${app.getString(R.string.limit_rate)} (${values[3]})", seekBar.title)

        slideTo(fragment, 9)
        // Step 9 is the last step: the stored limit is an empty string, yet the title still shows
        // values[9].
        assertEquals("", prefs.getString("limit_rate", null))
        assertEquals("${app.getString(R.string.limit_rate)} (${values[9]})", seekBar.title)
    }

    @Test
    fun scheduleOnSetsAnAlarmAndOffCancelsItAndStartsTheDownloads() {
        val fragment = open()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

        row(fragment, "use_scheduler").performClick()
        assertTrue(prefs.getBoolean("use_scheduler", false))
        // Turning the scheduler on stores true and schedules an alarm.
        assertNotNull(alarms.nextScheduledAlarm)

        row(fragment, "use_scheduler").performClick()
        // Turning it off cancels the alarm and also broadcasts to AlarmStartReceiver.
        assertNull(alarms.nextScheduledAlarm)
        // last() takes the newest broadcast the app sent.
        val started = shadowOf(app).broadcastIntents.last()
        assertEquals(AlarmStartReceiver::class.java.name, started.component!!.className)
    }
}
