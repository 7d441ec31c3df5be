package com.google.firebase.components

import android.animation.Animator
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.CancellationSignal
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.FlagSet
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.preference.Preference
import androidx.preference.SeekBarPreference
import com.ixriro.iflydown.R
import com.ixriro.iflydown.receiver.AlarmStartReceiver
import com.ixriro.iflydown.ui.more.settings.DownloadSettingsFragment
import com.ixriro.iflydown.ui.more.settings.DownloadSettingsSimpleFragment
import com.ixriro.iflydown.ui.more.settings.MainSettingsFragment
import com.ixriro.iflydown.ui.more.settings.UpdateSettingsFragment
import com.ixriro.iflydown.work.AlarmScheduler
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.inject.Deferred.DeferredHandler
import com.google.firebase.inject.Provider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

/**
 * One class serves many listener interfaces. Each method casts first and second to the types its
 * branch expects, and classId picks the branch.
 */
@Suppress("UNCHECKED_CAST")
class OptionalProviderExternalSyntheticLambda0<T : DefaultTrackSelector.TrackInfo<T>>(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val classId: Int
) : CancellationSignal.OnCancelListener, ListenerSet.Event<Any>, ListenerSet.IterationFinishedEvent<Any>,
    DefaultTrackSelector.TrackInfo.Factory<T>, CallbackToFutureAdapter.Resolver<Any?>,
    Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener,
    SynchronizationGuard.CriticalSection<Any?>, DeferredHandler<Any?> {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val deferred = first as Deferred<*>
        // Forward the outcome of the deferred to the completer
        deferred.invokeOnCompletion { cause ->
            if (cause != null) {
                // A cancelled Deferred completes with a CancellationException, so the future is
                // cancelled rather than failed.
                if (cause is CancellationException) {
                    completer.setCancelled()
                } else {
                    completer.setException(cause)
                }
            } else {
                // The cause is null here, so the Deferred completed normally and getCompleted()
                // returns its value instead of throwing.
                completer.set(deferred.getCompleted())
            }
        }
        // Second is returned at once. The completer is settled only later, from the completion
        // callback.
        return second
    }

    override fun create(
        rendererIndex: Int,
        group: TrackGroup,
        trackIndices: IntArray
    ): List<T> {
        // Id 13 expects an IntArray in second. Any other id expects a String.
        return when (classId) {
            13 -> DefaultTrackSelector.`$r8$lambda$ELOXSFplNaGOjG1NrH5V6M8LGfU`(
                first as DefaultTrackSelector.Parameters,
                second as IntArray,
                rendererIndex,
                group,
                trackIndices
            ) as List<T>
            else -> DefaultTrackSelector.`$r8$lambda$nKnVgnUxQrpIOqVUInkENhQUjU4`(
                first as DefaultTrackSelector.Parameters,
                second as String,
                rendererIndex,
                group,
                trackIndices
            ) as List<T>
        }
    }

    override fun execute(): Any? {
        // Id 22 marks the given events as uploaded. Any other id treats second as dropped-event
        // counts keyed by log source.
        when (classId) {
            22 -> {
                val uploader = first as Uploader
                val persistedEvents = second as Iterable<PersistedEvent>
                (uploader.eventStore as SQLiteEventStore).recordSuccess(persistedEvents)
                return null
            }
            else -> {
                val uploader = first as Uploader
                val countMap = second as Map<String, Int>
                for (entry in countMap.entries) {
                    // The Int count is widened to Long. For example, an entry of key "a" and value
                    // 3 records 3 drops for source "a" with reason INVALID_PAYLOD.
                    val count = entry.value.toLong()
                    val reason = LogEventDropped.Reason.INVALID_PAYLOD
                    val logSource = entry.key
                    val clientHealthMetricsStore = uploader.clientHealthMetricsStore as SQLiteEventStore
                    clientHealthMetricsStore.recordLogEventDropped(count, reason, logSource)
                }
                return null
            }
        }
    }

    /**
     * Both handlers get the same provider, first before second, so handlers chained earlier run
     * earlier.
     */
    override fun handle(provider: Provider<Any?>) {
        val firstHandler = first as DeferredHandler<Any?>
        val secondHandler = second as DeferredHandler<Any?>
        firstHandler.handle(provider)
        secondHandler.handle(provider)
    }

    override fun invoke(listener: Any?) {
        // Every branch expects an EventTime in first. Ids not listed fall through to the VideoSize
        // branch.
        when (classId) {
            2 -> DefaultAnalyticsCollector.`$r8$lambda$gMY6pqt3whmB6oXT18_zHhJ3WnY`(
                first as AnalyticsListener.EventTime,
                second as PlaybackParameters,
                listener as AnalyticsListener
            )
            3 -> DefaultAnalyticsCollector.`$r8$lambda$YzPRTWpdDzqwtmgQSdMmGjaBixs`(
                first as AnalyticsListener.EventTime,
                second as TrackSelectionParameters,
                listener as AnalyticsListener
            )
            4 -> DefaultAnalyticsCollector.`$r8$lambda$Wn7Kj6J2pz8seUT0mHb8XX_FVUg`(
                first as AnalyticsListener.EventTime,
                second as Player.Commands,
                listener as AnalyticsListener
            )
            5 -> DefaultAnalyticsCollector.`$r8$lambda$uQteAKQZefjExR4ze2rntu0irrk`(
                first as AnalyticsListener.EventTime,
                second as DeviceInfo,
                listener as AnalyticsListener
            )
            6 -> DefaultAnalyticsCollector.`$r8$lambda$9JLByTz9piwjmoY3tAXhJJ8JZPY`(
                first as AnalyticsListener.EventTime,
                second as Tracks,
                listener as AnalyticsListener
            )
            8 -> DefaultAnalyticsCollector.`$r8$lambda$ALQm_UWsXdtjRXtQLYRc2jrCXq0`(
                first as AnalyticsListener.EventTime,
                second as List<Cue>,
                listener as AnalyticsListener
            )
            9 -> DefaultAnalyticsCollector.`$r8$lambda$GfSiTdrfs7tfkWCeZke4imWmXVk`(
                first as AnalyticsListener.EventTime,
                second as Metadata,
                listener as AnalyticsListener
            )
            10 -> DefaultAnalyticsCollector.`$r8$lambda$mnfcOXvIrBOrbwBVv9DfOkDe5wE`(
                first as AnalyticsListener.EventTime,
                second as CueGroup,
                listener as AnalyticsListener
            )
            11 -> DefaultAnalyticsCollector.`$r8$lambda$sGolLeq9t66qzdTT2dT_to4LkZE`(
                first as AnalyticsListener.EventTime,
                second as AudioAttributes,
                listener as AnalyticsListener
            )
            else -> DefaultAnalyticsCollector.`$r8$lambda$Aq4xAC3_yY6TSXZZHCxd1Ub2svo`(
                first as AnalyticsListener.EventTime,
                second as VideoSize,
                listener as AnalyticsListener
            )
        }
    }

    override fun onCancel() {
        val animator = first as Animator
        val operation = second
        // end() moves the animator to its final values, so the view is not left mid-animation.
        animator.end()
        // Level 2 is Log.VERBOSE, matching the Log.v call below.
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v(
                "FragmentManager",
                "Animator from operation " + operation + " has been canceled."
            )
        }
    }

    /**
     * Every branch returns true, so the preference always stores the new value.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        when (classId) {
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
                    val intent = Intent(fragment.context, AlarmStartReceiver::class.java)
                    fragment.requireActivity().sendBroadcast(intent)
                }
            }
            18 -> {
                // 9是特殊值，表示不限速
                val fragment: DownloadSettingsSimpleFragment = first as DownloadSettingsSimpleFragment
                val p = second as SeekBarPreference
                var progress = newValue as Int

                // Any progress of 9 or more is clamped to 9 and stores an empty limit_rate. For
                // example, 12 becomes 9.
                if (progress >= 9) {
                    //表示不限速
                    progress = 9
                    fragment.sharedPreferences?.edit()?.putString("limit_rate", "")?.apply()
                } else {
                    // Below 9, progress indexes limit_rate_value directly, so 3 stores element 3.
                    val valueArray: Array<String>? =
                        fragment.requireContext().resources.getStringArray(R.array.limit_rate_value)
                    val rateValue: String? = valueArray?.get(progress)
                    fragment.sharedPreferences?.edit()?.putString("limit_rate", rateValue)?.apply()
                }

                val title = fragment.getString(R.string.limit_rate)
                // The title reads element 9 when unlimited, so limit_rate_value needs at least ten
                // entries.
                val valueArray: Array<String>? =
                    fragment.requireContext().resources.getStringArray(R.array.limit_rate_value)
                p.title = "$title (${valueArray?.get(progress)})"
            }
            else -> {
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

    override fun onPreferenceClick(preference: Preference): Boolean {
        when (classId) {
            20 -> {
                val fragment = first as MainSettingsFragment
                val sharedPref = second as SharedPreferences

                val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                builder.setTitle(fragment.getString(R.string.select_backup_categories))

                val categoryValues = fragment.resources.getStringArray(R.array.backup_category_values)
                val categoryEntries = fragment.resources.getStringArray(R.array.backup_category_entries)

                // Every category starts checked. Each toggle updates this list, so the OK button
                // sees the final choices. Entries and values are paired by index.
                val notIncluded = java.util.ArrayList<Boolean>()
                for (ignored in categoryValues) {
                    notIncluded.add(true)
                }
                builder.setMultiChoiceItems(
                    categoryEntries,
                    notIncluded.toBooleanArray()
                ) { _, which, isChecked ->
                    notIncluded[which] = isChecked
                }

                builder.setPositiveButton(fragment.getString(R.string.ok)) { _, _ ->
                    val selectedCategoryValues = categoryValues.filterIndexed { index, _ -> notIncluded[index] }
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

                builder.create().show()
            }
            else -> {
                val fragment = first as UpdateSettingsFragment
                val editor = second as SharedPreferences.Editor
                // lifecycleScope cancels the update check when the fragment's lifecycle is
                // destroyed.
                fragment.lifecycleScope.launch {
                    fragment.checkUpdate(editor)
                }
            }
        }
        // Returning true marks the click as handled.
        return true
    }

    /**
     * This runs once per listener after an iteration of events, with the flags of the events that
     * were sent.
     */
    override fun invoke(listener: Any?, flags: FlagSet) {
        DefaultAnalyticsCollector.`$r8$lambda$jkdNgF6pLu9A9h86YXT1MXSbNQs`(
            first as DefaultAnalyticsCollector,
            second as Player,
            listener as AnalyticsListener,
            flags
        )
    }
}
