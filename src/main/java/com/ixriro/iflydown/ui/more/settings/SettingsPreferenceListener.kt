/*
 * Dispatches preference changes and clicks from the settings screens by classId. On changes, 17
 * and the fallback toggle the alarm schedule, and 18 maps a seek bar step to a limit_rate string.
 * On clicks, 20 runs the backup dialog and any other id starts the update check. Each screen
 * builds the listener with a classId and the two objects that branch casts, so a wrong pairing
 * fails with ClassCastException on the first event. Beyond those three constructor values no state
 * is kept here.
 */
package com.ixriro.iflydown.ui.more.settings

import android.content.Intent
import android.content.SharedPreferences
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.SeekBarPreference
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixriro.iflydown.R
import com.ixriro.iflydown.receiver.AlarmStartReceiver
import com.ixriro.iflydown.work.AlarmScheduler
import kotlinx.coroutines.launch

/**
 * The preference listeners of the settings screens. One class serves them all: each method casts
 * first and second to the types its branch expects, and classId picks the branch.
 */
class SettingsPreferenceListener(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val classId: Int
) : Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    /**
     * Every branch returns true, so the preference always stores the new value.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        when (classId) {
            // Branch 17 is DownloadSettingsFragment's use_scheduler switch, and newValue is its
            // new Boolean.
            17 -> {
                val alarmScheduler = first as AlarmScheduler
                val fragment = second as DownloadSettingsFragment
                val enable = newValue as Boolean
                if (enable) {
                    // Schedule the alarm
                    alarmScheduler.schedule()
                } else {
                    // The alarm is cancelled before the broadcast is sent.
                    alarmScheduler.cancel()
                    // The explicit Intent targets AlarmStartReceiver and is sent from the
                    // fragment's activity, and requireActivity throws if the fragment is detached.
                    val intent = Intent(fragment.context, AlarmStartReceiver::class.java)
                    fragment.requireActivity().sendBroadcast(intent)
                }
            }
            // Branch 18 is the speed seek bar, and newValue is its new step as an Int.
            18 -> {
                // 9是特殊值，表示不限速
                val fragment: DownloadSettingsSimpleFragment = first as DownloadSettingsSimpleFragment
                val limitRate = second as SeekBarPreference
                var progress = newValue as Int

                // Any progress of 9 or more is clamped to 9 and stores an empty limit_rate. For
                // example, 12 becomes 9.
                if (progress >= 9) {
                    //表示不限速
                    progress = 9
                    // The safe calls skip the write while the fragment's sharedPreferences is
                    // null.
                    fragment.sharedPreferences?.edit()?.putString("limit_rate", "")?.apply()
                } else {
                    // Below 9, progress indexes limit_rate_value directly, so 3 stores element 3.
                    val valueArray: Array<String>? =
                        fragment.requireContext().resources.getStringArray(R.array.limit_rate_value)
                    // limit_rate_value needs an entry for every step below 9, or get throws.
                    val rateValue: String? = valueArray?.get(progress)
                    // The stored string comes straight from the array, while the seek bar stores
                    // only its step under limit_rate_step.
                    fragment.sharedPreferences?.edit()?.putString("limit_rate", rateValue)?.apply()
                }

                val title = fragment.getString(R.string.limit_rate)
                // The title reads element 9 when unlimited, so limit_rate_value needs at least ten
                // entries.
                val valueArray: Array<String>? =
                    fragment.requireContext().resources.getStringArray(R.array.limit_rate_value)
                // Setting the title before returning true keeps it in step with the value the seek
                // bar is about to store, in the same format onCreatePreferences uses.
                limitRate.title = "$title (${valueArray?.get(progress)})"
            }
            else -> {
                // Every change id other than 17 and 18 lands here, so it must be built with an
                // AlarmScheduler first and a DownloadSettingsSimpleFragment second. The logic is
                // the same as in branch 17.
                val alarmScheduler = first as AlarmScheduler
                val fragment: DownloadSettingsSimpleFragment = second as DownloadSettingsSimpleFragment
                val enable = newValue as Boolean
                if (enable) {
                    alarmScheduler.schedule()
                } else {
                    alarmScheduler.cancel()
                    val intent = Intent(fragment.context, AlarmStartReceiver::class.java)
                    fragment.requireActivity().sendBroadcast(intent)
                }
            }
        }
        return true
    }

    /**
     * Id 20 is the backup dialog, and every other click id is taken as the update check.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (classId) {
            20 -> {
                val fragment = first as MainSettingsFragment
                val sharedPref = second as SharedPreferences

                val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                builder.setTitle(fragment.getString(R.string.select_backup_categories))

                // The values are preference key prefixes and the entries are their labels.
                val categoryValues = fragment.resources.getStringArray(R.array.backup_category_values)
                val categoryEntries = fragment.resources.getStringArray(R.array.backup_category_entries)

                // Every category starts checked. Each toggle updates this list, so the OK button
                // sees the final choices. Entries and values are paired by index.
                val categoryChecked = java.util.ArrayList<Boolean>()
                for (ignored in categoryValues) {
                    categoryChecked.add(true)
                }
                // The BooleanArray is a one-time copy for the dialog's initial checks, and the
                // callback mirrors each toggle back into categoryChecked.
                builder.setMultiChoiceItems(
                    categoryEntries,
                    categoryChecked.toBooleanArray()
                ) { _, which, isChecked ->
                    categoryChecked[which] = isChecked
                }

                // For example, with only a prefix "a" checked, keys "a1" and "ab" are exported and
                // "b1" is not. A key that matches no prefix is never exported.
                builder.setPositiveButton(fragment.getString(R.string.ok)) { _, _ ->
                    val selectedCategoryValues = categoryValues.filterIndexed { index, _ -> categoryChecked[index] }
                    // Only preference keys that start with a selected category value are exported.
                    // If nothing is selected, an empty map is exported.
                    fragment.exportSettings(sharedPref.all.filterKeys {
                        // Filter based on selected categories
                        selectedCategoryValues.any { categoryValue -> it.startsWith(categoryValue) }
                    })
                }

                // 取消按钮
                builder.setNegativeButton(fragment.getString(R.string.cancel)) { dialog, _ ->
                    // 处理取消按钮的点击事件
                    dialog.dismiss()
                }

                // Showing does not wait, so the export happens later and only from the OK
                // callback.
                builder.create().show()
            }
            else -> {
                // first must be the UpdateSettingsFragment and second a SharedPreferences.Editor,
                // which is passed on to checkUpdate.
                val fragment = first as UpdateSettingsFragment
                val editor = second as SharedPreferences.Editor
                // lifecycleScope cancels the update check when the fragment's lifecycle is
                // destroyed.
                fragment.lifecycleScope.launch {
                    // checkUpdate suspends, so it runs in a coroutine instead of directly in the
                    // click callback.
                    fragment.checkUpdate(editor)
                }
            }
        }
        // Returning true marks the click as handled.
        return true
    }
}
