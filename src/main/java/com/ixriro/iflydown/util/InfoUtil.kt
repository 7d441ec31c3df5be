/*
 * Queries yt-dlp through YoutubeDL for a link or a search keyword and maps its JSON dump into
 * ResultItem and Format objects. It also builds fixed fallback format lists. getFromYTDL picks the
 * request target and playlist options, runs the request, parses the output from its first brace,
 * and sends either a playlist's entries or the single video through toResultItem, which turns each
 * format with toFormat. The companion holds the search size, the id patterns behind
 * getIDFromYoutubeURL, and formatDuration.
 */
package com.ixriro.iflydown.util

import android.content.Context
import android.content.res.Resources
import com.ixriro.iflydown.R
import com.ixriro.iflydown.database.models.Format
import com.ixriro.iflydown.database.models.ResultItem
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.YoutubeDLRequest
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/** Reads what a link or a search offers through yt-dlp. */
class InfoUtil(private val context: Context) {

    /** The video id of a link to the video site; see the companion. */
    fun getIDFromYoutubeURL(inputUrl: String?): String = Companion.getIDFromYoutubeURL(inputUrl)

    /**
     * Asks yt-dlp about a link or a keyword. A keyword gives the first SEARCH_RESULTS results of
     * the video site's search, each without formats. With playlist, a link is read as a list,
     * one item per entry and without formats; otherwise a link gives its one video (even when it
     * names a list too) with every format. Throws when yt-dlp fails.
     */
    fun getFromYTDL(query: String?, playlist: Boolean): List<ResultItem?> {
        // Null, empty or whitespace-only queries return at once without starting yt-dlp.
        if (query.isNullOrBlank()) return emptyList()
        val isLink = query.startsWith("http://") || query.startsWith("https://")
        // With SEARCH_RESULTS at 20, the keyword cats becomes "ytsearch20:cats".
        val request = YoutubeDLRequest(if (isLink) query else "ytsearch$SEARCH_RESULTS:$query")
        request.addOption("--dump-single-json")
        request.addOption("--no-warnings")
        if (!isLink || playlist) {
            request.addOption("--flat-playlist")
        } else {
            request.addOption("--no-playlist")
        }
        // execute returns only after yt-dlp ends, so this method blocks its caller's thread for
        // the whole query.
        val response = YoutubeDL.getInstance().execute(request, null, null)
        // Output is cut at the first '{' so that text printed before the JSON is skipped. With no
        // '{' at all, indexOf gives -1 and substring throws StringIndexOutOfBoundsException.
        val json = JSONObject(response.out.substring(response.out.indexOf('{')))
        if (json.optString("_type") == "playlist") {
            // A missing entries array counts as empty, and entries that are not objects are
            // dropped.
            val entries = json.optJSONArray("entries") ?: JSONArray()
            return (0 until entries.length()).mapNotNull { entries.optJSONObject(it) }
                .map { toResultItem(it, json.text("uploader")) }
        }
        // A dump that is not a playlist is one video, returned as a one-item list.
        return listOf(toResultItem(json, null))
    }

    /** What the download screens offer when a site lists no formats: quality steps for yt-dlp to pick. */
    fun getGenericVideoFormats(resources: Resources): List<Format> {
        // Each height h gives the selector bv*[height<=h]+ba/b[height<=h]. For example, 720 means
        // the best video up to 720p merged with the best audio, or else the best single file up to
        // 720p.
        val heights = listOf(2160, 1440, 1080, 720, 480, 360, 240)
        // Best comes first and worst last, with the seven capped heights between them, nine
        // formats in all.
        return listOf(Format("bv*+ba/b", "mp4", "", "", "", 0L, resources.getString(R.string.best_quality))) +
            heights.map { Format("bv*[height<=$it]+ba/b[height<=$it]", "mp4", "", "", "", 0L, "${it}p", it) } +
            Format("wv*+wa/w", "mp4", "", "", "", 0L, resources.getString(R.string.worst_quality))
    }

    /** The audio counterpart of getGenericVideoFormats, converted to mp3. */
    fun getGenericAudioFormats(resources: Resources): List<Format> = listOf(
        Format("ba/b", "mp3", "none", "mp3", "", 0L, resources.getString(R.string.best_quality) + " audio"),
        Format("wa/w", "mp3", "none", "mp3", "", 0L, resources.getString(R.string.worst_quality) + " audio"),
    )

    private fun toResultItem(json: JSONObject, listAuthor: String?): ResultItem {
        val formats = ArrayList<Format>()
        val formatArray = json.optJSONArray("formats")
        if (formatArray != null) {
            for (i in 0 until formatArray.length()) formatArray.optJSONObject(i)?.let { formats.add(toFormat(it)) }
        }
        val requested = json.optJSONArray("requested_formats")
        // A merged download lists one url per requested format joined by "~~~~~~". A video with
        // formats but no requested list uses its top-level url, and a flat entry with neither gets
        // an empty string.
        val urls = if (requested != null) {
            (0 until requested.length()).mapNotNull { requested.optJSONObject(it)?.optString("url") }.joinToString("~~~~~~")
        } else if (formats.isNotEmpty()) json.optString("url") else ""
        // NaN marks a missing duration, so a real duration of 0 is still formatted.
        val seconds = json.optDouble("duration", Double.NaN)
        // duration_string is used when present; otherwise the seconds are formatted, so 3725 gives
        // "1:02:05" and 65 gives "1:05".
        val duration = json.optString("duration_string").ifEmpty { null }
            ?: if (seconds.isNaN()) null else formatDuration(seconds.toLong())
        return ResultItem(
            url = json.optString("webpage_url").ifEmpty { json.optString("url") },
            title = json.optString("title").ifEmpty { null },
            author = json.text("uploader") ?: json.text("channel") ?: listAuthor,
            duration = duration,
            thumb = json.optString("thumbnail").ifEmpty { null },
            formats = formats,
            urls = urls,
        )
    }

    /** The key's text; null when the key is missing, JSON null (which optString reads as "null") or empty. */
    private fun JSONObject.text(key: String): String? = if (isNull(key)) null else optString(key).ifEmpty { null }

    private fun toFormat(json: JSONObject): Format {
        // isNull covers both a missing key and JSON null, so height stays null instead of optInt's
        // 0.
        val height = if (json.isNull("height")) null else json.optInt("height")
        val vcodec = json.optString("vcodec").takeUnless { json.isNull("vcodec") }.orEmpty()
        val note = json.optString("format_note").takeUnless { json.isNull("format_note") }.orEmpty()
        return Format(
            format_id = json.optString("format_id"),
            container = json.optString("ext"),
            vcodec = vcodec,
            acodec = json.optString("acodec").takeUnless { json.isNull("acodec") }.orEmpty(),
            url = json.optString("url").ifEmpty { null },
            filesize = json.optLong("filesize").takeIf { it > 0 } ?: json.optLong("filesize_approx").takeIf { it > 0 },
            format_note = note.ifEmpty {
                when {
                    vcodec == "none" -> "audio"
                    height != null -> "${height}p"
                    else -> json.optString("format_id")
                }
            },
            height = height,
        )
    }

    companion object {
        /** How many results a keyword search gives. */
        const val SEARCH_RESULTS = 20

        private val idPatterns = listOf(
            Regex("""[?&]v=([\w-]+)"""),
            Regex("""youtu\.be/([\w-]+)"""),
            Regex("""/(?:shorts|embed|live|v)/([\w-]+)"""),
        )

        /**
         * The video id in a link to the video site: watch?v=ID (also on the music and mobile
         * sites), youtu.be/ID, shorts/ID, embed/ID, live/ID and v/ID. An empty string when the link
         * names none.
         */
        fun getIDFromYoutubeURL(inputUrl: String?): String {
            if (inputUrl == null) return ""
            for (pattern in idPatterns) {
                // Patterns are tried in order and the first match wins, so a v= parameter beats
                // any path form; groupValues[1] is the id capture.
                pattern.find(inputUrl)?.let { return it.groupValues[1] }
            }
            return ""
        }

        private fun formatDuration(seconds: Long): String {
            val h = seconds / 3600
            val m = seconds % 3600 / 60
            val s = seconds % 60
            // Hours appear only when non-zero, and minutes go unpadded when there are no hours.
            return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%d:%02d", m, s)
        }
    }
}
