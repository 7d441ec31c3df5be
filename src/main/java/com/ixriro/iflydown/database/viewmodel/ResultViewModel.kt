/*
 * Holds the result lists and runs lookups for the search and detail screens. parseQueries,
 * updateItemData and updateFormatItemData each keep their Job in a field and cancel the previous
 * one before starting, so only the newest request of each kind stays running. The cancel methods
 * end these jobs early. Every lookup goes through lookUp, whose interruptible run lets a cancel
 * stop the blocking yt-dlp call. Answers leave through LiveData posted from the IO dispatcher, or
 * through state flows the screens collect.
 */
package com.ixriro.iflydown.database.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.database.models.Format
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.database.models.SearchHistoryItem
import com.ixriro.iflydown.database.repository.SearchHistoryRepository
import com.ixriro.iflydown.util.InfoUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible

/**
 * Search and link results (table results), the search history, and fresh lookups of one result's
 * data and formats. Lookups run yt-dlp through InfoUtil and can be cancelled.
 */
class ResultViewModel(application: Application) : AndroidViewModel(application) {
    private val db = DBManager.getInstance(application)
    private val infoUtil = InfoUtil(application)
    private val searchHistoryRepository = SearchHistoryRepository(db.searchHistoryDao)

    /**
     * Holds null until the first parseQueries or deleteAll posts a list.
     */
    private val _items = MutableLiveData<List<ResultItem>?>()

    /** The results of the last parseQueries, as stored in the results table. */
    val items: LiveData<List<ResultItem>?> = _items

    /** A playlist or user link's entries, or a mix's; null or empty when the lookup failed. */
    val parsePlayListSuccess = MutableLiveData<ArrayList<ResultItem>?>()
    val parseMixSuccess = MutableLiveData<ArrayList<ResultItem>?>()

    /** True from parsePlayList until the search screen has shown its answer. */
    val newPlaylistOrMixSearch = MutableLiveData<Boolean>()

    /** The up-next list of the player: 0 while loading, 1 after an error, else List<ResultItem>. */
    val upNextList = MutableStateFlow<Any?>(0)

    /**
     * True while updateItemData runs; it is reset in finally, so it also goes false on failure or
     * cancel.
     */
    private val _updatingData = MutableStateFlow(false)
    val updatingData: StateFlow<Boolean> = _updatingData
    private val _updatingFormats = MutableStateFlow(false)
    val updatingFormats: StateFlow<Boolean> = _updatingFormats

    /** The formats a refresh found (empty when it failed); screens reset them to null once used. */
    val updateFormatsResultData = MutableStateFlow<List<Format>?>(null)
    val updateFormatItemResultData = MutableStateFlow<List<Format>?>(null)

    private var queriesJob: Job? = null
    private var updateItemJob: Job? = null
    private var updateFormatsJob: Job? = null

    /** Looks each query (a keyword or a link) up and stores what it finds; items then shows them. */
    suspend fun parseQueries(inputQueries: List<String>) = coroutineScope {
        // Cancelling the previous job first means only the newest parse stores results.
        // coroutineScope then waits for the new job, so the caller resumes once the results are
        // stored or the job is cancelled.
        queriesJob?.cancel()
        queriesJob = launch(Dispatchers.IO) {
            val results = inputQueries.flatMap { query ->
                try {
                    lookUp(query, true)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    emptyList()
                }
            }
            // items then shows what the results table holds, not only the rows this parse
            // inserted.
            results.forEach { db.resultDao.insert(it) }
            _items.postValue(db.resultDao.getAll())
        }
    }

    fun cancelQueries() {
        queriesJob?.cancel()
    }

    /** Reads a playlist, user or mix link as a list; a mix (list=RD...) answers on parseMixSuccess. */
    fun parsePlayList(url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Posted before the lookup, so the screen knows an answer is coming even when the
            // lookup fails.
            newPlaylistOrMixSearch.postValue(true)
            // A failed lookup gives null, while a link with no entries gives an empty list.
            val entries = try {
                ArrayList(lookUp(url, true))
            } catch (e: Exception) {
                null
            }
            if (url.contains("list=RD")) parseMixSuccess.postValue(entries) else parsePlayListSuccess.postValue(entries)
        }
    }

    /** Fills the result's missing details and formats from a fresh lookup of its link. */
    suspend fun updateItemData(result: ResultItem) = coroutineScope {
        updateItemJob?.cancel()
        updateItemJob = launch(Dispatchers.IO) {
            _updatingData.value = true
            try {
                val fresh = lookUp(result.url, false).firstOrNull()
                result.updateItemInfo(fresh, true)
                // An empty list tells the format screen the refresh failed; a lookup that finds no
                // result gives an empty list too.
                updateFormatsResultData.emit(fresh?.formats ?: emptyList())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                updateFormatsResultData.emit(emptyList())
            } finally {
                _updatingData.value = false
            }
        }
    }

    /** Looks the result's formats up again and hands them to both format flows. */
    suspend fun updateFormatItemData(result: ResultItem) = coroutineScope {
        updateFormatsJob?.cancel()
        updateFormatsJob = launch(Dispatchers.IO) {
            _updatingFormats.value = true
            try {
                // The inner try turns a failed lookup into an empty list, so both flows still get
                // an answer and the outer finally resets updatingFormats.
                val formats = try {
                    lookUp(result.url, false).firstOrNull()?.formats ?: emptyList()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    emptyList()
                }
                // An empty answer leaves the result's old formats in place, so a failed refresh
                // does not wipe them.
                if (formats.isNotEmpty()) result.formats = formats.toMutableList()
                // A StateFlow skips a value equal to the one it holds, so a refresh that finds the
                // same list again reaches collectors only if the screen has reset the flow to
                // null.
                updateFormatsResultData.emit(formats)
                updateFormatItemResultData.emit(formats)
            } finally {
                _updatingFormats.value = false
            }
        }
    }

    fun cancelUpdateItemData() {
        updateItemJob?.cancel()
    }

    fun cancelUpdateFormatsItemData() {
        updateFormatsJob?.cancel()
    }

    /** Empties the results table and the shown results. */
    fun deleteAll() {
        viewModelScope.launch(Dispatchers.IO) {
            db.resultDao.deleteAll()
            _items.postValue(emptyList())
        }
    }

    /** The last 25 searches, newest first. Blocking: call it off the main thread. */
    fun getSearchHistory(): List<SearchHistoryItem> = searchHistoryRepository.getAll()

    /** Records a search; searching the same text again moves it to the top. */
    fun addSearchQueryToHistory(query: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Deleting by text first keeps a single row per query; the insert with id 0 then adds
            // it as a new row.
            db.searchHistoryDao.delete(query)
            db.searchHistoryDao.insert(SearchHistoryItem(0, query))
        }
    }

    fun removeSearchQueryFromHistory(query: String) {
        viewModelScope.launch(Dispatchers.IO) { db.searchHistoryDao.delete(query) }
    }

    fun clearSearchHistory() {
        viewModelScope.launch(Dispatchers.IO) { db.searchHistoryDao.deleteAll() }
    }

    /** Runs the lookup so that cancelling the coroutine ends yt-dlp. */
    private suspend fun lookUp(query: String?, playlist: Boolean): List<ResultItem> =
        runInterruptible { infoUtil.getFromYTDL(query, playlist).filterNotNull() }
}
