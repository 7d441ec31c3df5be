/*
 * Loads the simple download preferences and titles the speed seek bar with the value of its
 * current step. It then hands the seek bar and the scheduler switch to SettingsPreferenceListener,
 * branches 18 and 19.
 */
package com.ixriro.iflydown.ui.more.settings

import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreferenceCompat
import com.ixriro.iflydown.R
import com.ixriro.iflydown.work.AlarmScheduler

/**
 * The download settings of DownloadSettingsActivity: the speed limit and the scheduled download.
 * The seek bar keeps its step under limit_rate_step; its listener stores the step's value under
 * limit_rate, the key the downloads read.
 */
class DownloadSettingsSimpleFragment : PreferenceFragmentCompat() {
    /**
     * Set in onCreatePreferences. Branch 18 writes limit_rate through it and skips the write while
     * it is still null.
     */
    var sharedPreferences: SharedPreferences? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.download_settings_simple_preferences, rootKey)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())

        val limitRate = findPreference<SeekBarPreference>("limit_rate_step")!!
        val values = resources.getStringArray(R.array.limit_rate_value)
        // The stored step indexes limit_rate_value, so step 2 shows element 2. The array needs an
        // entry for every step the bar allows.
        limitRate.title = "${getString(R.string.limit_rate)} (${values[limitRate.value]})"
        // Branch 18 expects this fragment first and the seek bar second.
        limitRate.onPreferenceChangeListener = SettingsPreferenceListener(this, limitRate, 18)

        // Id 19 falls to the else branch of onPreferenceChange, which expects the AlarmScheduler
        // first and this fragment second.
        findPreference<SwitchPreferenceCompat>("use_scheduler")!!.onPreferenceChangeListener =
            SettingsPreferenceListener(AlarmScheduler(requireContext()), this, 19)
    }
}
