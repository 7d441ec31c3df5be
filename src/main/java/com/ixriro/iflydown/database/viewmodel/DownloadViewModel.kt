/*
 * Turns looked-up results into DownloadItem rows and hands them to WorkManager.
 * createDownloadSimple looks a link up and applies the free-account format rule and the daily
 * limit. It then passes the result to createDownloadItemFromResult, which picks the type through
 * getDownloadType and the format through getFormat. queueDownloads saves the rows and enqueues a
 * DownloadWorker. Refusals are not thrown but written to uiState, and preferences are read at each
 * call, so changed settings apply to the next download.
 */
package com.ixriro.iflydown.database.viewmodel

import android.app.Application
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import androidx.preference.PreferenceManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.ixriro.iflydown.CommonRegex
import com.ixriro.iflydown.Option
import com.ixriro.iflydown.R
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.database.models.AudioPreferences
import com.ixriro.iflydown.database.models.DownloadItem
import com.ixriro.iflydown.database.models.Format
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.database.models.VideoPreferences
import com.ixriro.iflydown.database.repository.DownloadRepository
import com.ixriro.iflydown.util.InfoUtil
import com.ixriro.iflydown.work.DownloadWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Builds download items from results and queues them for DownloadWorker. Downloads are saved to
 * the folder in the preference video_path (audio: music_path), by default Download/iFlyDown.
 */
class DownloadViewModel(application: Application) : AndroidViewModel(application) {

    /** What a download fetches; stored by name in downloads.type and history.type. */
    enum class Type {
        video, audio, muxed, command
    }

    /** What the download screens show about queueing: the reason the last request was refused. */
    data class DownloadsUiState(val errorMessage: String? = null)

    /**
     * Set only when a request is refused; each refusal replaces the whole state with a new
     * message.
     */
    val uiState = MutableStateFlow(DownloadsUiState())

    private val downloadDao = DBManager.getInstance(application).downloadDao
    private val infoUtil = InfoUtil(application)
    private val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)

    /** How many downloads are running or waiting; follows every change. */
    val activeDownloadsCount: Flow<Int> = downloadDao.getActiveDownloadsCountFlow()

    /**
     * The format a download of this type starts with: the format whose id the preference format_id
     * (audio: format_id_audio) holds, otherwise the tallest video format (audio: the largest audio
     * format). Throws NoSuchElementException when the list has no format of that kind.
     */
    fun getFormat(formats: List<Format>, type: Type): Format {
        if (type == Type.audio) {
            val audio = formats.filter { isAudio(it) }
            val preferred = sharedPreferences.getString("format_id_audio", "")
            // Example: with no stored audio id, audio formats of 3 MB and 5 MB and one without a
            // filesize (counted as 0) give the 5 MB one.
            return audio.firstOrNull { it.format_id == preferred } ?: audio.maxBy { it.filesize ?: 0L }
        }
        val video = formats.filterNot { isAudio(it) }
        val preferred = sharedPreferences.getString("format_id", "")
        // Ties on height go to the larger file: two 1080 formats of 40 MB and 60 MB give the 60 MB
        // one. A missing height counts as 0, so such formats lose to any format that has a height.
        return video.firstOrNull { it.format_id == preferred }
            ?: video.maxWith(compareBy<Format>({ it.height ?: 0 }, { it.filesize ?: 0L }))
    }

    /** The given type; without one, audio for the music site and otherwise preferred_download_type. */
    fun getDownloadType(type: Type? = null, url: String?): Type {
        if (type != null) return type
        // The link test comes before the preference, so a music link is audio even when
        // preferred_download_type says video.
        if (url?.contains("music.youtube.com") == true) return Type.audio
        val preferred = sharedPreferences.getString("preferred_download_type", Type.video.toString())
        // A stored value that matches no enum name falls back to video.
        return Type.values().firstOrNull { it.toString() == preferred } ?: Type.video
    }

    /** A result that knows only its link, for links that were not looked up. */
    fun createEmptyResultItem(url: String?): ResultItem =
        ResultItem(url = url, title = "", author = "", duration = "", thumb = "", formats = ArrayList(), urls = "")

    /**
     * A download of the result in the given type. Callers name the link url or givenUrl (default:
     * the result's link) and the type type or givenType (default: getDownloadType). The format is
     * getFormat's choice among the result's formats, or among the generic ones when it has none
     * of that kind;
     * a video format without sound gets the best audio format merged in.
     */
    fun createDownloadItemFromResult(
        result: ResultItem,
        url: String? = null,
        type: Type? = null,
        givenUrl: String? = null,
        givenType: Type? = null,
    ): DownloadItem {
        val link = url ?: givenUrl ?: result.url
        val downloadType = getDownloadType(type ?: givenType, link)
        val resources = getApplication<Application>().resources
        val generic = infoUtil.getGenericVideoFormats(resources) + infoUtil.getGenericAudioFormats(resources)
        // choices is a var because the audio merge below must search the same list the format came
        // from.
        var choices = result.formats.ifEmpty { generic }
        // When the result's own formats have none of the asked kind, getFormat throws and the
        // generic list is used instead. For example, an audio download of a result with only video
        // formats takes a generic audio format. If even the generic list lacks that kind, the
        // throw reaches the caller.
        val format = runCatching { getFormat(choices, downloadType) }.getOrElse {
            choices = generic
            getFormat(generic, downloadType)
        }
        val audioIDs = mutableListOf<String>()
        // yt-dlp marks a video without sound acodec "none"; the player reply leaves its acodec empty.
        if (downloadType != Type.audio && (format.acodec == "none" || format.acodec.isEmpty() && format.vcodec.isNotEmpty())) {
            // runCatching leaves audioIDs empty when choices hold no audio format, so the video is
            // queued without merged sound rather than failing.
            runCatching { audioIDs.add(getFormat(choices, Type.audio).format_id) }
        }
        // A stored path wins; only a missing preference falls back to the public Download folder.
        val folder = sharedPreferences.getString(if (downloadType == Type.audio) "music_path" else "video_path", null)
            ?: File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "iFlyDown").absolutePath
        // The id 0 marks a new row, which queueDownloads turns into an insert.
        return DownloadItem(
            0, link, result.title, result.author, result.thumb, result.duration, downloadType, format,
            format.container, null, ArrayList(result.formats), folder, website(link), null, null,
            AudioPreferences(), VideoPreferences(audioIDs), null, null, false,
            DownloadRepository.Status.Queued.toString(), 0L, null, null, null, 0, false,
        )
    }

    /**
     * Saves the items as Queued (new ones get an id) and starts DownloadWorker, tagged "download",
     * when the earliest of them is due.
     */
    suspend fun queueDownloads(items: List<DownloadItem>) {
        // Returning here keeps minOf, which throws on an empty list, from running, and enqueues no
        // worker.
        if (items.isEmpty()) return
        for (item in items) {
            item.status = DownloadRepository.Status.Queued.toString()
            // Items that already have an id are updated in place, so queueing an item twice does
            // not add a second row.
            if (item.id == 0L) item.id = downloadDao.insert(item) else downloadDao.update(item)
        }
        // Example: if the earliest item is due 60000 ms from now, the worker is delayed 60000 ms.
        // A start time already past gives a negative value, which is raised to 0 for an immediate
        // start.
        val delay = items.minOf { it.downloadStartTime } - System.currentTimeMillis()
        val request = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
            .addTag("download")
            .setInitialDelay(delay.coerceAtLeast(0L), TimeUnit.MILLISECONDS)
            .build()
        // One worker request is enqueued per call, however many items were saved.
        WorkManager.getInstance(getApplication()).enqueue(request)
    }

    fun getActiveDownloads(): List<DownloadItem> = downloadDao.getActiveDownloadsList()

    suspend fun updateDownload(item: DownloadItem) = downloadDao.update(item)

    suspend fun createDownloadsSimpleAudio(url: String?) = createDownloadSimple(url, Type.audio)

    suspend fun createDownloadSimpleMuxed(url: String?) = createDownloadSimple(url, Type.muxed)

    suspend fun createDownloadCommand(url: String?) = createDownloadSimple(url, Type.command)

    /**
     * Looks the link up and queues it in its default format, without a screen to choose one.
     * Without pro only the free formats are offered, and the daily limit applies: without a free
     * format of the asked kind, or past the limit, nothing is queued and uiState says why.
     */
    suspend fun createDownloadSimple(url: String?, type: Type?) = withContext(Dispatchers.IO) {
        // A failed or empty lookup does not stop the download: the link is queued with an empty
        // result, so the generic formats are used.
        val result = runCatching { infoUtil.getFromYTDL(url, false).firstOrNull() }.getOrNull() ?: createEmptyResultItem(url)
        val current = Option.account
        // A missing account, a logged-out one and one without pro are all treated as free.
        if (current == null || !current.loginState || !current.pro) {
            val resources = getApplication<Application>().resources
            val formats = result.formats.ifEmpty { infoUtil.getGenericVideoFormats(resources) + infoUtil.getGenericAudioFormats(resources) }
            // Example: for a video-site link a 1080 format is dropped and a 720 one kept; for
            // other sites the cap is 480. Formats with no height are kept only when they count as
            // audio.
            val freeHeight = if (website(url).contains("youtube")) 720 else 480
            result.formats = formats.filter { isAudio(it) || (it.height != null && it.height!! <= freeHeight) }.toMutableList()
            // Without a free video format, createDownloadItemFromResult would take a generic one of any height.
            if (getDownloadType(type, url) != Type.audio && result.formats.all { isAudio(it) }) {
                // getDownloadType gets the same arguments here as in createDownloadItemFromResult,
                // so the refusal judges the type that would be downloaded.
                uiState.value = DownloadsUiState(getApplication<Application>().getString(R.string.only_supports_premium))
                return@withContext
            }
        }
        // The item is built before the limit check, so a refused request still costs the lookup
        // but saves no row.
        val item = createDownloadItemFromResult(result, url, type)
        if (Option.checkReachDownloadLimit()) {
            uiState.value = DownloadsUiState(getApplication<Application>().getString(R.string.reached_daily_download_limit))
            return@withContext
        }
        queueDownloads(listOf(item))
    }

    /**
     * Example: a format whose note reads "Audio only" counts as audio even if vcodec is set, since
     * the match ignores case.
     */
    private fun isAudio(format: Format) = format.vcodec == "none" || format.format_note.contains("audio", true)

    /** "youtube" for the video site (the pro rule reads it), otherwise the link's host. */
    private fun website(url: String?): String = when {
        url == null -> ""
        // The regex is tested before parsing, so any link the pattern matches reads "youtube"
        // whatever its host; a link without a host gives an empty string.
        Regex(CommonRegex.YOUTUBE_ALL_REGEX).containsMatchIn(url) -> "youtube"
        else -> Uri.parse(url).host.orEmpty()
    }
}
