/*
 * Runs terminal commands through YoutubeDL and keeps their state in two places. The rows hold each
 * command's log, rewritten as output arrives, and runningIds holds the ids whose process has not
 * ended. startTerminalDownload inserts the row, marks it running and launches the run in
 * viewModelScope. cancelTerminalDownload ends the process under the same process id, and the run's
 * finally step then clears it from running.
 */
package com.ixriro.iflydown.database.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ixriro.iflydown.Option
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.database.models.TerminalItem
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.YoutubeDLRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The terminal's runs: each yt-dlp command is stored in terminalDownloads and run through YoutubeDL,
 * its output written to the row's log as it comes. TerminalFragment and TerminalDownloadsListFragment
 * share one instance per activity.
 */
class TerminalViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = DBManager.getInstance(application).terminalDao
    private val runningIds = MutableStateFlow(emptySet<Long>())

    /** The ids of the runs whose yt-dlp process has not ended yet. */
    val running: StateFlow<Set<Long>> = runningIds

    fun getTerminals(): Flow<List<TerminalItem>> = dao.getTerminalsFlow()

    fun getTerminal(id: Long): Flow<TerminalItem?> = dao.getTerminalFlow(id)

    /**
     * Stores command as a new run, starts it and returns its id. Without pro a run counts as a
     * download: past the daily limit nothing runs and the answer is null.
     */
    suspend fun startTerminalDownload(command: String): Long? = withContext(Dispatchers.IO) {
        if (Option.checkReachDownloadLimit()) return@withContext null
        val id = dao.insert(TerminalItem(command = command))
        // The id is marked running before the launch, so a screen sees the run as running as soon
        // as the id comes back.
        runningIds.update { it + id }
        // The run is launched rather than awaited, so the caller gets the id at once while the
        // process goes on.
        viewModelScope.launch(Dispatchers.IO) {
            val log = StringBuilder()
            val request = YoutubeDLRequest(emptyList<String>()).addCommands(parseArguments(command))
            try {
                // Each streamed line is appended and the whole log is written again, so the row
                // always holds everything printed so far.
                val response = YoutubeDL.getInstance().execute(request, processId(id)) { _, _, line ->
                    log.append(line.trimEnd()).append('\n')
                    dao.updateTerminalLog(log.toString(), id)
                }
                // The response holds all of stdout, also the lines that were not streamed, then stderr.
                log.setLength(0)
                log.append(response.out).append(response.err)
            } catch (e: Exception) {
                // A failed run ends with yt-dlp's error output; a cancelled one keeps what it printed.
                e.message?.let { log.append(it) }
            } finally {
                // This runs on success, failure and cancel alike, so the row gets its final log
                // and the id leaves running.
                dao.updateTerminalLog(log.toString(), id)
                runningIds.update { it - id }
            }
        }
        id
    }

    /** Ends the yt-dlp process of run id, if it still runs. */
    fun cancelTerminalDownload(id: Long) {
        YoutubeDL.getInstance().destroyProcessById(processId(id))
    }

    companion object {
        // Download process ids are the bare download ids, so the terminal's get a suffix.
        private fun processId(id: Long) = "$id##terminal"

        /**
         * Splits a command line into yt-dlp's arguments: blanks separate them, and single or double
         * quotes keep the text between them as one. A leading "yt-dlp" is dropped.
         */
        private fun parseArguments(command: String): List<String> {
            // Example: yt-dlp -f "best video" 'a b' link gives -f, best video, a b and link. A
            // pair of empty quotes gives an empty argument, since none of the groups has text.
            val arguments = Regex("\"([^\"]*)\"|'([^']*)'|(\\S+)").findAll(command).map { match ->
                match.groupValues.drop(1).firstOrNull { it.isNotEmpty() }.orEmpty()
            }.toList()
            return if (arguments.firstOrNull() == "yt-dlp") arguments.drop(1) else arguments
        }
    }
}
