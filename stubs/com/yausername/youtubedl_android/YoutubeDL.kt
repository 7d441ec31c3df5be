/*
 * Stand-in for youtubedl-android's YoutubeDL (com.yausername.youtubedl_android): the library runs
 * yt-dlp on a Python built for Android, which cannot start on this JVM. This object runs Debian's
 * yt-dlp (packages yt-dlp and ffmpeg) instead, with the options of the request, and has only the
 * members the app calls. When the system property iflydown.host is set, the video site's links
 * and ytsearchN: queries go to that server instead, and its page links in the output read as
 * the site's again (see SiteRedirect).
 */
package com.yausername.youtubedl_android

import android.content.Context
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object YoutubeDL {

    /** The update channels the app offers; the stand-in updates nothing on any of them. */
    enum class UpdateChannel { STABLE, NIGHTLY, MASTER }

    enum class UpdateStatus { DONE, ALREADY_UP_TO_DATE }

    /** Thrown by execute when its process was ended through destroyProcessById. */
    class CanceledException : Exception()

    private const val BINARY = "yt-dlp"
    private val progressLine = Regex("""\[download]\s+(\d+(?:\.\d+)?)%(?:.*ETA (\d+):(\d+))?""")
    private val processes = ConcurrentHashMap<String, Process>()
    private val destroyed = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

    @JvmStatic
    fun getInstance(): YoutubeDL = this

    /** Checks that yt-dlp is on the PATH. */
    @Throws(YoutubeDLException::class)
    fun init(appContext: Context) {
        // appContext is ignored. The library uses it to unpack its bundled Python and yt-dlp into
        // the app's files; here the only check is for a yt-dlp executable in a PATH folder.
        val found = System.getenv("PATH").orEmpty().split(File.pathSeparator).any { File(it, BINARY).canExecute() }
        if (!found) throw YoutubeDLException("$BINARY is not installed")
    }

    /**
     * Runs yt-dlp with the request's options and waits for it. Each output line goes to the
     * callback with the progress in percent and the ETA in seconds that the line shows (-1 when it
     * shows none). A processId lets destroyProcessById end the run, which then throws
     * CanceledException; a non-zero exit throws YoutubeDLException with yt-dlp's error output.
     */
    @JvmOverloads
    @Throws(YoutubeDLException::class, InterruptedException::class, CanceledException::class)
    fun execute(
        request: YoutubeDLRequest,
        processId: String? = null,
        callback: ((Float, Long, String) -> Unit)? = null,
    ): YoutubeDLResponse {
        if (processId != null && processes.containsKey(processId)) {
            throw YoutubeDLException("Process ID already exists")
        }
        // The arguments pass through SiteRedirect.rewrite, and each output line passes through
        // SiteRedirect.restore; the library does no such host rewriting.
        val command = listOf(BINARY) + SiteRedirect.rewrite(request.buildCommand())
        val start = System.currentTimeMillis()
        val process = try {
            ProcessBuilder(command).start()
        } catch (e: Exception) {
            throw YoutubeDLException(e)
        }
        if (processId != null) processes[processId] = process
        val err = StringBuilder()
        val out = StringBuilder()
        val errReader = Thread { readLines(process.errorStream) { synchronized(err) { err.append(it).append('\n') } } }
        val outReader = Thread {
            readLines(process.inputStream) { raw ->
                val line = SiteRedirect.restore(raw)
                synchronized(out) { out.append(line).append('\n') }
                val match = progressLine.find(line)
                val progress = match?.groupValues?.get(1)?.toFloatOrNull() ?: 0f
                val eta = match?.groupValues?.get(2)?.takeIf { it.isNotEmpty() }
                    ?.let { it.toLong() * 60 + match.groupValues[3].toLong() } ?: -1L
                callback?.invoke(progress, eta, line)
            }
        }
        errReader.start()
        outReader.start()
        try {
            // Waiting here, not in a read, lets an interrupt of this thread end the run.
            val exitCode = process.waitFor()
            outReader.join()
            errReader.join()
            if (processId != null && destroyed.remove(processId)) throw CanceledException()
            if (exitCode != 0) throw YoutubeDLException(synchronized(err) { err.toString() })
            return YoutubeDLResponse(command, exitCode, System.currentTimeMillis() - start, out.toString(), err.toString())
        } catch (e: InterruptedException) {
            process.descendants().forEach { it.destroyForcibly() }
            process.destroyForcibly()
            // The readers stop once the pipes close; no callback comes after execute ends.
            outReader.join(5000)
            errReader.join(5000)
            throw e
        } finally {
            if (processId != null) {
                processes.remove(processId)
                destroyed.remove(processId)
            }
        }
    }

    /** Ends the run started with this id and its child processes; false when none runs. */
    @JvmStatic
    fun destroyProcessById(id: String): Boolean {
        val process = processes[id] ?: return false
        destroyed.add(id)
        process.descendants().forEach { it.destroyForcibly() }
        process.destroyForcibly()
        return true
    }

    /** There is nothing to update: the installed yt-dlp is the one that runs. */
    @JvmStatic
    fun updateYoutubeDL(appContext: Context, updateChannel: UpdateChannel = UpdateChannel.STABLE): UpdateStatus =
        UpdateStatus.ALREADY_UP_TO_DATE

    /** The installed yt-dlp's version, or null when it cannot be started. */
    @JvmStatic
    fun version(appContext: Context?): String? = try {
        // appContext is ignored, and the installed binary is asked; the library returns the
        // version it recorded when it last updated yt-dlp.
        val process = ProcessBuilder(BINARY, "--version").redirectErrorStream(true).start()
        val text = process.inputStream.bufferedReader().readText().trim()
        if (process.waitFor() == 0) text else null
    } catch (e: Exception) {
        null
    }

    /**
     * Hands each line of the stream to onLine; yt-dlp ends progress lines with \r. A run that is
     * ended closes the pipe under the reader, which then stops.
     */
    private fun readLines(stream: InputStream, onLine: (String) -> Unit) {
        try {
            InputStreamReader(stream, Charsets.UTF_8).use { reader ->
                val line = StringBuilder()
                while (true) {
                    val c = reader.read()
                    if (c == -1 || c == '\n'.code || c == '\r'.code) {
                        if (line.isNotBlank()) onLine(line.toString())
                        line.setLength(0)
                        if (c == -1) return
                    } else {
                        line.append(c.toChar())
                    }
                }
            }
        } catch (e: IOException) {
        }
    }
}
