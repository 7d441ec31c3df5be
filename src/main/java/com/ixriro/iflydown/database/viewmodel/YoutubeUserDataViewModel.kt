/*
 * Fetches the video site's feeds over HTTP and turns the JSON replies into ResultItems. Each
 * public loader runs on the IO dispatcher and goes through get or post, which share one
 * OkHttpClient and throw on a failed status. The loader parses the reply with toResultItems and
 * posts the list to its LiveData. Failures are logged and posted as failure values instead of
 * being thrown, and the up-next loaders share postUpNext, which feeds both the up-next list and
 * the next-video field.
 */
package com.ixriro.iflydown.database.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixriro.base.http.BaseRetrofitClient
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.database.models.HistoryItem
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.util.InfoUtil
import com.ixriro.iflydown.util.log
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The video site's lists: the home feed, the music feed, and the videos that come up next after
 * the one playing. Each list arrives as ResultItems without formats; the detail screen asks the
 * player endpoint for those.
 */
class YoutubeUserDataViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One client serves all requests, so they share its connection pool.
     */
    private val client = OkHttpClient()

    private val historyDao = DBManager.getInstance(application).historyDao

    /** The home feed; null when it could not be loaded. */
    val youtubePbjVideoSuccess = MutableLiveData<ArrayList<ResultItem>>()

    /** The music feed. */
    val youtubeBrowseMusicSuccess = MutableLiveData<List<ResultItem>?>()

    /** The reason the music feed could not be loaded. */
    val youtubeBrowseMusicFailing = MutableLiveData<String?>()

    /** The up-next list: 0 while it loads, 1 when it failed, otherwise the List<ResultItem>. */
    val youtubeWatchNextVideoSuccess = MutableLiveData<Any?>()

    /** The video the next button plays: the first of the up-next list. */
    val youtubeNextVideoSuccess = MutableLiveData<ResultItem?>()

    fun pbjVideoRefresh() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val reply = JSONObject(get("https://www.youtube.com/?pbj=1"))
                // The home reply wraps its list in a response object, while the music and next
                // replies are read by toResultItems directly.
                youtubePbjVideoSuccess.postValue(toResultItems(reply.getJSONObject("response"), WATCH_URL))
            } catch (e: Exception) {
                log("pbjVideoRefresh error: ${e.message}")
                youtubePbjVideoSuccess.postValue(null)
            }
        }
    }

    fun youtubeiV1BrowseMusic() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val reply = JSONObject(post("https://music.youtube.com/youtubei/v1/browse", MUSIC_CLIENT, "browseId", "FEmusic_home"))
                // Music entries get music watch links, so getDownloadType later treats them as
                // audio.
                youtubeBrowseMusicSuccess.postValue(toResultItems(reply, MUSIC_WATCH_URL))
            } catch (e: Exception) {
                log("youtubeiV1BrowseMusic error: ${e.message}")
                // A failure posts only the message and leaves youtubeBrowseMusicSuccess unchanged.
                youtubeBrowseMusicFailing.postValue(e.message.toString())
            }
        }
    }

    /**
     * Opens the watch page of url (its JSON form, url ending in "&pbj=1"), which records the
     * video as watched and lists what comes up next.
     */
    fun updateWatchedVideo(url: String) {
        // 0 is posted before the launch, so observers are set to loading before the request is
        // sent.
        youtubeWatchNextVideoSuccess.postValue(0)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val reply = JSONObject(get(url))
                postUpNext(toResultItems(reply.getJSONObject("response"), WATCH_URL))
            } catch (e: Exception) {
                log("updateWatchedVideo error: ${e.message}")
                youtubeWatchNextVideoSuccess.postValue(1)
            }
        }
    }

    /** Asks the next endpoint what comes up after the video at url. */
    suspend fun queryYoutubeVideoforWatchNext(url: String?) {
        // This uses the same 0, 1 and list values as updateWatchedVideo, but the caller suspends
        // until the answer is posted.
        youtubeWatchNextVideoSuccess.postValue(0)
        withContext(Dispatchers.IO) {
            try {
                val id = InfoUtil.getIDFromYoutubeURL(url)
                val reply = JSONObject(post("https://www.youtube.com/youtubei/v1/next", WEB_CLIENT, "videoId", id))
                postUpNext(toResultItems(reply, WATCH_URL))
            } catch (e: Exception) {
                log("queryYoutubeVideoforWatchNext error: ${e.message}")
                youtubeWatchNextVideoSuccess.postValue(1)
            }
        }
    }

    /** The downloaded video of url in the history, or null when it was never downloaded. */
    fun getHistoryItemYoutubeUserData(url: String?): Flow<HistoryItem?> = flow {
        // Reads the whole history and compares links exactly, so the same video stored under
        // another link form is not found.
        emit(historyDao.getAll().firstOrNull { it.url == url })
    }

    private fun postUpNext(items: ArrayList<ResultItem>) {
        youtubeWatchNextVideoSuccess.postValue(items)
        // An empty list posts null as the next video.
        youtubeNextVideoSuccess.postValue(items.firstOrNull())
    }

    private fun get(url: String): String =
        execute(Request.Builder().url(BaseRetrofitClient.pointAtHost(url)).get().build())

    /** Posts the site's request form: the client that asks, and one field naming what it asks for. */
    private fun post(url: String, clientJson: JSONObject, field: String, value: String): String {
        // Example: post(url, WEB_CLIENT, "videoId", "abc") sends
        // {"context":{"client":{"clientName":"WEB",...}},"videoId":"abc"}.
        val body = JSONObject()
            .put("context", JSONObject().put("client", clientJson))
            .put(field, value)
        return execute(
            Request.Builder()
                .url(BaseRetrofitClient.pointAtHost(url))
                .post(body.toString().toRequestBody("application/json".toMediaType()))
                .build()
        )
    }

    private fun execute(request: Request): String {
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                // Any status outside 200 to 299 becomes an IOException, which the callers' catch
                // turns into their failure value.
                throw IOException("HTTP ${response.code}")
            }
            // use closes the response even when this line throws.
            return response.body!!.string()
        }
    }

    companion object {
        private const val WATCH_URL = "https://www.youtube.com/watch?v="
        private const val MUSIC_WATCH_URL = "https://music.youtube.com/watch?v="

        /**
         * The getter builds a new object on every read, so requests never share or change one
         * client object.
         */
        private val WEB_CLIENT: JSONObject
            get() = JSONObject().put("clientName", "WEB").put("clientVersion", "2.20220801.00.00").put("hl", "en")

        private val MUSIC_CLIENT: JSONObject
            get() = JSONObject().put("clientName", "WEB_REMIX").put("clientVersion", "1.20220727.01.00").put("hl", "en")

        private fun text(json: JSONObject?): String? {
            if (json == null) return null
            // Example: {"simpleText":"3:05"} gives 3:05, and {"runs":[{"text":"Live
            // "},{"text":"now"}]} gives Live now. An object with neither field gives null.
            json.optString("simpleText").takeIf { it.isNotEmpty() }?.let { return it }
            val runs = json.optJSONArray("runs") ?: return null
            return (0 until runs.length()).joinToString("") { runs.optJSONObject(it)?.optString("text").orEmpty() }
        }

        /** The videoRenderer entries of a list reply's contents, each as a ResultItem at watchUrl + id. */
        private fun toResultItems(reply: JSONObject, watchUrl: String): ArrayList<ResultItem> {
            // A reply without contents gives an empty list rather than an error.
            val contents = reply.optJSONArray("contents") ?: JSONArray()
            val items = ArrayList<ResultItem>()
            for (i in 0 until contents.length()) {
                // Only entries at the top level of contents that hold a videoRenderer become
                // items; all others are skipped.
                val video = contents.optJSONObject(i)?.optJSONObject("videoRenderer") ?: continue
                // The last thumbnail is taken: three thumbnails give index 2. An empty array gives
                // index -1, for which optJSONObject returns null, so thumb is null.
                val thumbnails = video.optJSONObject("thumbnail")?.optJSONArray("thumbnails")
                items.add(
                    ResultItem(
                        url = watchUrl + video.optString("videoId"),
                        title = text(video.optJSONObject("title")),
                        author = text(video.optJSONObject("ownerText")),
                        duration = text(video.optJSONObject("lengthText")),
                        thumb = thumbnails?.optJSONObject(thumbnails.length() - 1)?.optString("url"),
                    )
                )
            }
            return items
        }
    }
}
