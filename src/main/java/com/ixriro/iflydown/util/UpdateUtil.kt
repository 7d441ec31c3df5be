/*
 * Updates yt-dlp through the YoutubeDL library on the IO dispatcher, choosing the update channel
 * from the "ytdlp_source" preference. A companion flag shared by every instance makes a call that
 * overlaps a running one return DONE without updating, and the flag is cleared whether the update
 * returns or throws.
 */
package com.ixriro.iflydown.util

import android.content.Context

import androidx.preference.PreferenceManager

import com.yausername.youtubedl_android.YoutubeDL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateUtil(val context: Context) {
    companion object {
        /**
         * True while a yt-dlp update is running
         */
        var updatingYTDL = false
    }

    /**
     * 更新ytdlp
     */
    suspend fun updateYoutubeDL(): YoutubeDL.UpdateStatus? = withContext(Dispatchers.IO) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        if (updatingYTDL) return@withContext YoutubeDL.UpdateStatus.DONE
        updatingYTDL = true
        // Stays null if the update throws, so the caller gets null instead of a status.
        var status: YoutubeDL.UpdateStatus? = null
        val mapChannel = mapOf(
            "stable" to YoutubeDL.UpdateChannel.STABLE,
            "nightly" to YoutubeDL.UpdateChannel.NIGHTLY,
            "master" to YoutubeDL.UpdateChannel.MASTER
        )
        val youtubedltag = sharedPreferences.getString("ytdlp_source", "nightly")
        try {
            // A preference value missing from the map, such as "beta", falls back to NIGHTLY, the
            // same as the default.
            status = YoutubeDL.updateYoutubeDL(context, mapChannel.get(youtubedltag) ?: YoutubeDL.UpdateChannel.NIGHTLY)
            updatingYTDL = false
        } catch (e: Exception) {
            e.printStackTrace()
            updatingYTDL = false
        }
        status
    }
}
