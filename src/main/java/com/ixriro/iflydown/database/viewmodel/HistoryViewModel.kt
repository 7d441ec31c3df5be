/*
 * Serves the history screen a live list. A Room flow over the history table is combined with the
 * search text and the sort order, and a change to any of the three recomputes the list.
 * setQueryFilter and setSorting only set these state flows, and delete works on the IO dispatcher.
 */
package com.ixriro.iflydown.database.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.database.models.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.Callable

/** The finished downloads, filtered by a search text and sorted as the history screen asks. */
class HistoryViewModel(application: Application) : AndroidViewModel(application) {

    enum class HistorySortType { DATE, TITLE, AUTHOR, FILESIZE }

    private val db = DBManager.getInstance(application)
    /**
     * Empty by default, and an empty filter is contained in every title, so all entries show.
     */
    private val queryFilter = MutableStateFlow("")
    private val sortType = MutableStateFlow(HistorySortType.DATE)

    /**
     * The entries whose title or author contains the filter (any case): newest first by date,
     * A to Z by title or author, largest first by file size. Follows every change of the table.
     */
    val items: LiveData<List<HistoryItem>> = combine(
        CoroutinesRoom.createFlow(db, false, arrayOf("history"), Callable { db.historyDao.getAll() }),
        queryFilter,
        sortType,
    ) { all, query, sort ->
        val found = all.filter { it.title.orEmpty().contains(query, true) || it.author.orEmpty().contains(query, true) }
        when (sort) {
            // DATE keeps the order getAll returns.
            HistorySortType.DATE -> found
            HistorySortType.TITLE -> found.sortedBy { it.title.orEmpty().lowercase() }
            HistorySortType.AUTHOR -> found.sortedBy { it.author.orEmpty().lowercase() }
            // Sizes are read from the files at each recompute; a file that is gone has length 0
            // and sorts last.
            HistorySortType.FILESIZE -> found.sortedByDescending { File(it.downloadPath).length() }
        }
    }.asLiveData()

    fun setQueryFilter(filter: String) {
        queryFilter.value = filter
    }

    fun setSorting(sort: HistorySortType) {
        sortType.value = sort
    }

    /** Removes the entry and, when deleteFile is true, its saved file too. */
    fun delete(item: HistoryItem, deleteFile: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        // Removing the row makes the table flow emit again, so items drops the entry with no
        // further call.
        db.historyDao.delete(item.id)
        if (deleteFile) File(item.downloadPath).delete()
    }
}
