/*
 * doWork starts one loop per allowed concurrent download, and each loop claims a due row through
 * takeNext, runs it through download and repeats until takeNext gives null. The claimed ids live
 * in the companion's running set behind one mutex, so every DownloadWorker in the process shares
 * the limit and no row is claimed twice. download feeds yt-dlp the request from buildRequest and
 * writes progress to the row, the notification and the work progress as it goes. It ends in
 * history rows, an error log or a Cancelled status.
 */
package com.ixriro.iflydown.work

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.database.models.DownloadItem
import com.ixriro.iflydown.database.models.HistoryItem
import com.ixriro.iflydown.database.models.LogItem
import com.ixriro.iflydown.database.repository.DownloadRepository.Status
import com.ixriro.iflydown.database.viewmodel.CookieViewModel
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.util.NotificationUtil
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.YoutubeDLRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Runs the queued downloads through yt-dlp, oldest start time first, at most as many at once as
 * the preference concurrent_downloads allows (in the whole process). A finished download becomes
 * one history row per saved file and leaves the queue; a failed one is marked Error with its
 * yt-dlp output saved as a log. Cancelling the work (tag "download") ends the running yt-dlp
 * processes and marks their downloads Cancelled.
 */
class DownloadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    private val db = DBManager.getInstance(context)
    private val dao = db.downloadDao
    private val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val notificationUtil = NotificationUtil(context)

    override suspend fun doWork(): Result {
        val limit = sharedPreferences.getInt("concurrent_downloads", 1).coerceAtLeast(1)
        // coroutineScope returns only after every loop has ended, so success is reported once no
        // loop can take another row.
        coroutineScope {
            repeat(limit) {
                launch {
                    while (true) {
                        // takeNext also gives null when other workers fill the limit, so the loop
                        // ends instead of waiting for a free slot.
                        val item = takeNext(limit) ?: break
                        try {
                            download(item)
                        } finally {
                            lock.withLock(NonCancellable) { running.remove(item.id) }
                        }
                    }
                }
            }
        }
        return Result.success()
    }

    /** Marks the next due Queued download Active and returns it; null when none or at the limit. */
    private suspend fun takeNext(limit: Int): DownloadItem? = lock.withLock {
        // running counts the claims of every worker in the process, not only this one's.
        if (running.size >= limit) return@withLock null
        val now = System.currentTimeMillis()
        // Rows are checked again here: only Queued ones whose start time has come and that no loop
        // holds qualify. The first of these in the list's order is taken.
        val next = dao.getQueuedDownloadsList().firstOrNull {
            it.status == Status.Queued.toString() && it.downloadStartTime <= now && it.id !in running
        } ?: return@withLock null
        // Claiming the id and writing Active inside the same lock keeps two loops from taking one
        // row.
        running.add(next.id)
        next.status = Status.Active.toString()
        dao.update(next)
        next
    }

    private suspend fun download(item: DownloadItem) {
        val id = item.id.toInt()
        val log = StringBuilder()
        // Starting at -1 makes the first callback, even at 0 percent, write and report progress.
        var lastProgress = -1
        notificationUtil.updateDownloadNotification(id, item.title, 0, null, TAG)
        try {
            // runInterruptible runs the blocking call on the IO pool and interrupts it when this
            // coroutine is cancelled, which arrives below as CancellationException.
            val response = runInterruptible(Dispatchers.IO) {
                YoutubeDL.getInstance().execute(buildRequest(item), item.id.toString()) { progress, _, line ->
                    log.append(line).append('\n')
                    // Only changes of a whole percent are written: 12.3 then 12.8 make one write,
                    // and 13.0 makes the next.
                    if (progress.toInt() != lastProgress) {
                        lastProgress = progress.toInt()
                        item.progress = lastProgress
                        // Progress alone: a whole-row write would undo a cancel or pause made meanwhile.
                        db.openHelper.writableDatabase.execSQL("UPDATE downloads SET progress=? WHERE id=?", arrayOf<Any>(lastProgress, item.id))
                        notificationUtil.updateDownloadNotification(id, item.title, lastProgress, line, TAG)
                        setProgressAsync(workDataOf("id" to item.id, "progress" to lastProgress, "output" to line))
                    }
                }
            }
            // With --print after_move:filepath, yt-dlp prints each final path; only lines naming
            // an existing file are kept.
            val paths = response.out.lines().filter { it.isNotBlank() && File(it).isFile }
            for (path in paths) {
                // The size stored is the saved file's length, not the size the format listed.
                val format = item.format.copy(filesize = File(path).length())
                db.historyDao.insert(HistoryItem(0, item.url, item.title, item.author, item.thumb, path, item.type, format))
            }
            dao.delete(item.id)
            notificationUtil.createDownloadFinished(id, item.title, paths)
        } catch (e: YoutubeDL.CanceledException) {
            // Ended through destroyProcessById: whoever ended it decides what becomes of the row.
            notificationUtil.cancelDownloadNotification(id)
        } catch (e: CancellationException) {
            // The process is ended by the same id given to execute. The status write runs under
            // NonCancellable so that it completes although this coroutine is cancelled.
            YoutubeDL.destroyProcessById(item.id.toString())
            withContext(NonCancellable) {
                item.status = Status.Cancelled.toString()
                dao.update(item)
            }
            notificationUtil.cancelDownloadNotification(id)
            // Rethrown so the loop stops instead of treating the download as handled.
            throw e
        } catch (e: Exception) {
            // The error text is appended to the captured yt-dlp output, and the whole text becomes
            // one log row whose id the download keeps.
            log.append(e.message)
            item.logID = db.logDao.insert(LogItem(0, item.title, log.toString(), System.currentTimeMillis()))
            item.status = Status.Error.toString()
            dao.update(item)
            notificationUtil.createDownloadErrored(id, item.title, e.message)
        }
    }

    /**
     * The yt-dlp options for the item and the download preferences; yt-dlp prints each saved file.
     * Without a template of its own, the file is named by the title and the download's id, so that
     * no download takes an earlier one's file for its own.
     */
    private fun buildRequest(item: DownloadItem): YoutubeDLRequest {
        val request = YoutubeDLRequest(item.url.orEmpty())
        request.addOption("--progress")
        request.addOption("--print", "after_move:filepath")
        request.addOption("-P", item.downloadPath ?: applicationContext.filesDir.absolutePath)
        // A download with id 42 titled Clip is saved as "Clip (42).mp4" for an mp4. A blank custom
        // template counts as none.
        request.addOption("-o", item.customFileNameTemplate?.ifBlank { null } ?: "%(title)s (${item.id}).%(ext)s")
        sharedPreferences.getString("limit_rate", "")?.ifBlank { null }?.let { request.addOption("-r", it) }
        val fragments = sharedPreferences.getInt("concurrent_fragments", 1)
        if (fragments > 1) request.addOption("-N", fragments)
        val cookies = CookieViewModel.cookiesFile(applicationContext)
        if (sharedPreferences.getBoolean("use_cookies", false) && cookies.isFile) request.addOption("--cookies", cookies.absolutePath)
        item.downloadSections?.ifBlank { null }?.let { request.addOption("--download-sections", it) }
        if (item.SaveThumb) request.addOption("--write-thumbnail")
        val formatId = item.format.format_id
        // When the chosen id is not offered: a format no taller than the chosen one, never the best.
        val fallback = item.format.height?.let { "b[height<=$it]" } ?: "w"
        when (item.type) {
            DownloadViewModel.Type.audio -> {
                // Audio: id 140 with no height gives "140/ba/w", meaning that id, else the best
                // audio, else the worst overall. A selector such as "ba[ext=m4a]" goes in
                // unchanged, and a blank id gives "ba/w".
                request.addOption("-f", if (isPlainId(formatId)) "$formatId/ba/$fallback" else formatId.ifBlank { "ba/$fallback" })
                request.addOption("-x")
                request.addOption("--audio-format", item.container?.takeIf { it in AUDIO_FORMATS } ?: "mp3")
            }
            DownloadViewModel.Type.command -> {}
            else -> {
                val audio = item.videoPreferences.audioFormatIDs.filter { it.isNotBlank() }
                val selector = when {
                    !isPlainId(formatId) -> formatId.ifBlank { fallback }
                    // Video: id 137 with audio ids 140 and 251 and height 1080 gives
                    // "137+140+251/137/b[height<=1080]". If any audio entry is a selector rather
                    // than an id, the audio is left out: "137/b[height<=1080]".
                    audio.isNotEmpty() && audio.all { isPlainId(it) } -> "$formatId+${audio.joinToString("+")}/$formatId/$fallback"
                    else -> "$formatId/$fallback"
                }
                request.addOption("-f", selector)
                if (audio.size > 1) request.addOption("--audio-multistreams")
                item.container?.takeIf { it in VIDEO_CONTAINERS }?.let { request.addOption("--merge-output-format", it) }
            }
        }
        item.extraCommands?.ifBlank { null }?.let { request.addCommands(splitArguments(it)) }
        return request
    }

    companion object {
        const val TAG = "download"
        private val AUDIO_FORMATS = setOf("mp3", "m4a", "aac", "opus", "flac", "wav", "vorbis", "alac")
        private val VIDEO_CONTAINERS = setOf("mp4", "mkv", "webm")
        /**
         * The mutex guards running, which holds the row ids claimed and not yet released by any
         * worker in this process.
         */
        private val lock = Mutex()
        private val running = HashSet<Long>()

        /** A format id as the site lists it, as opposed to a yt-dlp format selector. */
        private fun isPlainId(id: String) = id.matches(Regex("[\\w-]+"))

        /** Splits typed command-line text at spaces outside quotes. */
        private fun splitArguments(text: String): List<String> =
            Regex("\"([^\"]*)\"|'([^']*)'|\\S+").findAll(text)
                .map { it.groups[1]?.value ?: it.groups[2]?.value ?: it.value }.toList()
    }
}
