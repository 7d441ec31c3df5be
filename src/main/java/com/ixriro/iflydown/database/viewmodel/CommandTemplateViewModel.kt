/*
 * Combines the stored templates with a search string and a sort choice into one flow, which is
 * filtered again whenever any of the three changes, and runs template and shortcut writes on the
 * IO dispatcher. The setters only change state flows, and the combined flow recomputes for its
 * collectors.
 */
package com.ixriro.iflydown.database.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.database.models.CommandTemplate
import com.ixriro.iflydown.database.models.TemplateShortcut
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The command templates screen's data: the templates filtered by the search text and ordered by
 * the chosen sort, and the shortcuts.
 */
class CommandTemplateViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = DBManager.getInstance(application).commandTemplateDao

    /** The orders of command_templates_sort_sheet: newest first, by title, by command length. */
    enum class SortType { DATE, TITLE, LENGTH }

    /**
     * Starts empty, and every string contains "", so at first every template passes the filter.
     */
    private val queryFilter = MutableStateFlow("")
    private val sortType = MutableStateFlow(SortType.DATE)

    /** A template matches when its title or its command holds the search text, in any case. */
    val items: Flow<List<CommandTemplate>> =
        combine(dao.getAllTemplatesFlow(), queryFilter, sortType) { templates, query, sort ->
            val found = templates.filter {
                it.title.orEmpty().contains(query, true) || it.content.orEmpty().contains(query, true)
            }
            when (sort) {
                // DATE applies no sort here: the list keeps the order in which the DAO flow
                // delivers it.
                SortType.DATE -> found
                // Titles are lowercased before comparing, so "banana" sorts after "Apple"; a null
                // title counts as "" and sorts first.
                SortType.TITLE -> found.sortedBy { it.title.orEmpty().lowercase() }
                // Shortest command first; sortedBy is stable, so commands of equal length keep the
                // DAO order.
                SortType.LENGTH -> found.sortedBy { it.content.orEmpty().length }
            }
        }

    val shortcuts: Flow<List<TemplateShortcut>> = dao.getAllShortcutsFlow()

    fun setQueryFilter(filter: String) {
        queryFilter.value = filter
    }

    /**
     * StateFlow ignores a value equal to the current one, so choosing the same sort again triggers
     * nothing.
     */
    fun setSorting(sort: SortType) {
        sortType.value = sort
    }

    /**
     * Returns the Job; the write is cancelled along with viewModelScope when the ViewModel is
     * cleared.
     */
    fun insert(item: CommandTemplate) = viewModelScope.launch(Dispatchers.IO) {
        dao.insert(item)
    }

    fun update(item: CommandTemplate) = viewModelScope.launch(Dispatchers.IO) {
        dao.update(item)
    }

    fun insertShortcut(item: TemplateShortcut) = viewModelScope.launch(Dispatchers.IO) {
        dao.insertShortcut(item)
    }

    fun deleteShortcut(id: Long) = viewModelScope.launch(Dispatchers.IO) {
        dao.deleteShortcut(id)
    }
}
