/*
 * Sends one player request per call for a fixed client profile and turns the JSON reply into a
 * ResultItem. The five public functions differ only in the YoutubeiClient they hand to
 * queryPlayer. queryPlayer builds the request body, posts it through
 * RetrofitClient.youtubeiService with that profile's user agent, and passes the parsed reply to
 * playerReplyToResultItem. That function collects streams through toFormat and formats the length
 * with formatDuration. The client profiles are immutable top-level values, so calls share no
 * changing state.
 */
package com.ixriro.iflydown.database.viewmodel

import android.content.Context
import com.ixriro.iflydown.database.models.Format
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.http.RetrofitClient
import com.ixriro.iflydown.util.log
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/*
 * The video site's player endpoint (youtubei/v1/player), asked as one of its clients. Each
 * api*ByIdFromYoutubei returns the video with the formats that client is given, or null when the
 * reply has no playable formats or the request fails, so that CommonServiceViewModel.queryById
 * goes on to the next client.
 */

/** A client of the player endpoint: the name and version it reports, and its user agent. */
private class YoutubeiClient(
    val name: String,
    val version: String,
    val userAgent: String,
    val extra: Map<String, Any> = emptyMap(),
    val embedded: Boolean = false,
)

private const val ANDROID_AGENT = "com.google.android.youtube/17.31.35 (Linux; U; Android 11) gzip"
private const val IOS_AGENT = "com.google.ios.youtube/17.33.2 (iPhone14,3; U; CPU iOS 15_6 like Mac OS X)"
// The TV player runs in a browser.
private const val TV_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/110.0.0.0 Safari/537.36"

private val ANDROID = YoutubeiClient("ANDROID", "17.31.35", ANDROID_AGENT, mapOf("androidSdkVersion" to 30))
private val IOS = YoutubeiClient("IOS", "17.33.2", IOS_AGENT, mapOf("deviceModel" to "iPhone14,3"))
private val ANDROID_EMBEDDED = YoutubeiClient("ANDROID_EMBEDDED_PLAYER", "17.31.35", ANDROID_AGENT, mapOf("androidSdkVersion" to 30), true)
private val IOS_EMBEDDED = YoutubeiClient("IOS_MESSAGES_EXTENSION", "17.33.2", IOS_AGENT, mapOf("deviceModel" to "iPhone14,3"), true)
private val TV_EMBEDDED = YoutubeiClient("TVHTML5_SIMPLY_EMBEDDED_PLAYER", "2.0", TV_AGENT, embedded = true)

/**
 * context is not read; the result depends only on the profile and the id.
 */
suspend fun apiAndroidByIdFromYoutubei(context: Context, id: String): ResultItem? = queryPlayer(ANDROID, id)

suspend fun apiIOSByIdFromYoutubei(context: Context, id: String): ResultItem? = queryPlayer(IOS, id)

suspend fun apiAndroidEmbeddedByIdFromYoutubei(context: Context, id: String): ResultItem? = queryPlayer(ANDROID_EMBEDDED, id)

suspend fun apiIOSEmbeddedByIdFromYoutubei(context: Context, id: String): ResultItem? = queryPlayer(IOS_EMBEDDED, id)

suspend fun apiTVEmbeddedByIdFromYoutubei(context: Context, id: String): ResultItem? = queryPlayer(TV_EMBEDDED, id)

private suspend fun queryPlayer(client: YoutubeiClient, id: String): ResultItem? {
    val clientJson = JSONObject()
        .put("clientName", client.name)
        .put("clientVersion", client.version)
        .put("hl", "en")
    // extra is merged after the fixed keys, so an extra key named clientName or hl would replace
    // the value set above.
    client.extra.forEach { (key, value) -> clientJson.put(key, value) }
    val contextJson = JSONObject().put("client", clientJson)
    if (client.embedded) {
        // Embedded players say which page embeds them.
        contextJson.put("thirdParty", JSONObject().put("embedUrl", "https://www.youtube.com/"))
    }
    val body = JSONObject()
        .put("context", contextJson)
        .put("videoId", id)
        .put("contentCheckOk", true)
        .put("racyCheckOk", true)
    return try {
        // No API key is sent (null leaves the key parameter out).
        val reply = RetrofitClient.youtubeiService.queryById(
            client.userAgent,
            null,
            body.toString().toRequestBody("application/json".toMediaType())
        ).use { it.string() }
        playerReplyToResultItem(JSONObject(reply))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        log("${client.name} player error: ${e.message}")
        null
    }
}

/** The video of a player reply with its formats; null when the reply offers no format with a url. */
internal fun playerReplyToResultItem(reply: JSONObject): ResultItem? {
    val details = reply.optJSONObject("videoDetails") ?: return null
    val streamingData = reply.optJSONObject("streamingData") ?: return null
    val formats = ArrayList<Format>()
    // Streams keep their reply order: every usable entry of formats, then every usable entry of
    // adaptiveFormats. Either array may be absent.
    for (key in listOf("formats", "adaptiveFormats")) {
        val array = streamingData.optJSONArray(key) ?: continue
        for (i in 0 until array.length()) {
            array.optJSONObject(i)?.let { toFormat(it) }?.let { formats.add(it) }
        }
    }
    if (formats.isEmpty()) {
        return null
    }
    // An empty thumbnails array makes the index -1, which optJSONObject answers with null, so
    // thumb is null.
    val thumbnails: JSONArray? = details.optJSONObject("thumbnail")?.optJSONArray("thumbnails")
    // lengthSeconds arrives as a string. "212" gives 212 and then "3:32", while a missing or
    // non-numeric value leaves duration null.
    val seconds = details.optString("lengthSeconds").toLongOrNull()
    // The url uses videoDetails.videoId, not the requested id; a missing videoId leaves the url
    // ending in "v=".
    return ResultItem(
        url = "https://www.youtube.com/watch?v=" + details.optString("videoId"),
        title = details.optString("title").ifEmpty { null },
        author = details.optString("author").ifEmpty { null },
        duration = seconds?.let { formatDuration(it) },
        // The last thumbnail is the largest.
        thumb = thumbnails?.optJSONObject(thumbnails.length() - 1)?.optString("url"),
        formats = formats,
    )
}

/**
 * One stream as a Format, in the form the format lists read: video notes are the quality label
 * ("720p"), audio notes the quality with " audio" ("medium audio"), and a video-only stream has
 * an empty acodec. A stream without a direct url (a signed cipher) gives null.
 */
private fun toFormat(stream: JSONObject): Format? {
    // optString yields an empty string for a missing url, and ifEmpty then returns null from
    // toFormat.
    val url = stream.optString("url").ifEmpty { return null }
    val mimeType = stream.optString("mimeType")
    val type = mimeType.substringBefore(';').trim()
    // For audio/webm; codecs="opus" this gives type audio/webm, subtype webm and codecs [opus].
    // Without a codecs part the list is empty and every codec below becomes an empty string.
    val codecs = mimeType.substringAfter("codecs=\"", "").substringBefore('"')
        .split(',').map { it.trim() }.filter { it.isNotEmpty() }
    val isAudio = type.startsWith("audio/")
    val subtype = type.substringAfter('/')
    // height stays null when the key is absent; a present but non-numeric value becomes 0.
    val height = if (stream.has("height")) stream.optInt("height") else null
    // An audio/mp4 stream is labelled m4a; every other container is the mime subtype.
    return Format(
        format_id = stream.optString("itag"),
        container = if (isAudio && subtype == "mp4") "m4a" else subtype,
        vcodec = if (isAudio) "" else codecs.getOrElse(0) { "" },
        acodec = if (isAudio) codecs.getOrElse(0) { "" } else codecs.getOrElse(1) { "" },
        url = url,
        filesize = stream.optString("contentLength").toLongOrNull(),
        format_note = if (isAudio) {
            // AUDIO_QUALITY_MEDIUM gives "medium audio"; a missing value gives " audio".
            stream.optString("audioQuality").removePrefix("AUDIO_QUALITY_").lowercase(Locale.US) + " audio"
        } else {
            // An empty qualityLabel with height 720 gives "720p"; with neither, the note is empty.
            stream.optString("qualityLabel").ifEmpty { height?.let { "${it}p" } ?: "" }
        },
        height = height,
    )
}

/** Seconds as "m:ss", or "h:mm:ss" from an hour on. */
internal fun formatDuration(seconds: Long): String {
    // 3725 gives h 1, m 2, s 5 and "1:02:05"; 65 gives "1:05", with the minutes unpadded.
    val h = seconds / 3600
    val m = seconds % 3600 / 60
    val s = seconds % 60
    return if (h > 0) {
        String.format(Locale.US, "%d:%02d:%02d", h, m, s)
    } else {
        String.format(Locale.US, "%d:%02d", m, s)
    }
}
