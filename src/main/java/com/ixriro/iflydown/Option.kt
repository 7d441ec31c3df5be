/*
 * Holds the current account for the whole process and a daily download allowance kept as two
 * preference entries, a day string and a count. checkReachDownloadLimit both tests and uses up one
 * allowance, so it must be called once for each download actually queued. convertFileSize is a
 * separate formatting helper. The top-level account property forwards to Option.account, so Kotlin
 * code can reach it without the object name.
 */
package com.ixriro.iflydown

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.ixriro.iflydown.database.models.AccountItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The signed-in account that every screen shares, and the daily download limit. Accounts that are
 * signed in with pro download without limit; everybody else (free accounts, and users who are not
 * signed in) gets FREE_DAILY_DOWNLOADS downloads a day, counted in the default preferences.
 */
object Option {
    /** Downloads a day for users without pro. */
    const val FREE_DAILY_DOWNLOADS = 5

    private const val KEY_DOWNLOAD_DAY = "download_limit_day"
    private const val KEY_DOWNLOAD_COUNT = "download_limit_count"

    /** The signed-in account, or null before a stored account has been read or after sign-out. */
    @JvmField
    var account: AccountItem? = null

    /**
     * Called when a download is about to be queued. True when the user has no pro and today's
     * downloads are used up; then nothing may be queued. Otherwise false, and a user without pro
     * has this download counted.
     */
    @JvmStatic
    fun checkReachDownloadLimit(): Boolean {
        val current = account
        // Pro counts only while loginState is true; an account that is pro but signed out is
        // limited.
        if (current != null && current.loginState && current.pro) {
            return false
        }
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.instance)
        // Locale.US keeps the digits ASCII, so the stored day compares equal whatever the device
        // locale is. The date uses the device's default time zone.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // The count belongs to the day it was made on, so a new day starts again from 0.
        val count = if (preferences.getString(KEY_DOWNLOAD_DAY, null) == today) {
            preferences.getInt(KEY_DOWNLOAD_COUNT, 0)
        } else {
            0
        }
        // With a stored count of 4, the download is allowed and 5 is stored; the next call sees 5
        // and returns true.
        if (count >= FREE_DAILY_DOWNLOADS) {
            return true
        }
        // apply writes to disk in the background, but the preferences in memory already hold the
        // new count for the next call.
        preferences.edit().putString(KEY_DOWNLOAD_DAY, today).putInt(KEY_DOWNLOAD_COUNT, count + 1).apply()
        return false
    }

    /** A byte count as the file-size label of a format ("850 KB", "12.4 MB"); null when unknown. */
    @JvmStatic
    fun convertFileSize(size: Long?): String? {
        // Zero and negative sizes are treated as unknown.
        if (size == null || size <= 0L) {
            return null
        }
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size.toDouble()
        var unit = 0
        // Divides by 1024 until the value is below 1024 or the unit is TB. For example, 13002342
        // bytes become 12697.6 KB and then 12.4 MB.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        // Bytes, and values of 100 or more, show no decimal: 870400 bytes give 850 KB and 150
        // bytes give 150 B.
        return if (unit == 0 || value >= 100) {
            String.format(Locale.US, "%.0f %s", value, units[unit])
        } else {
            String.format(Locale.US, "%.1f %s", value, units[unit])
        }
    }
}

/** The signed-in account (Option.account). */
var account: AccountItem?
    get() = Option.account
    set(value) {
        Option.account = value
    }
