package com.ixriro.iflydown.util

import android.content.Context
import com.ixriro.iflydown.database.models.ResultItem

/**
 * Placeholder with the members CommonServiceViewModel calls, so that the web-service layer
 * compiles on its own; issue 9 brings the real class (yt-dlp), which replaces this file.
 */
class InfoUtil(private val context: Context) {

    fun getIDFromYoutubeURL(inputUrl: String?): String = Companion.getIDFromYoutubeURL(inputUrl)

    fun getFromYTDL(query: String?, playlist: Boolean): List<ResultItem?> =
        throw UnsupportedOperationException("yt-dlp is not joined yet")

    companion object {
        fun getIDFromYoutubeURL(inputUrl: String?): String =
            inputUrl?.let { Regex("""[?&]v=([\w-]+)|youtu\.be/([\w-]+)""").find(it) }
                ?.groupValues?.drop(1)?.firstOrNull { it.isNotEmpty() }.orEmpty()
    }
}
