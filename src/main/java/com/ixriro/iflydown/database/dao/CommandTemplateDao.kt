/*
 * Declares the queries and writes for command templates and their shortcuts; the suspend methods
 * run on Room's executors, while insertShortcut blocks its caller.
 */
package com.ixriro.iflydown.database.dao

import com.ixriro.iflydown.database.models.CommandTemplate
import com.ixriro.iflydown.database.models.TemplateShortcut
import kotlinx.coroutines.flow.Flow

/**
 * Access to the commandTemplates and templateShortcuts tables, served by CommandTemplateDao_Impl
 * and its helper classes.
 */
interface CommandTemplateDao {
    /** Every template, newest first; emits again when the table changes. */
    fun getAllTemplatesFlow(): Flow<List<CommandTemplate>>

    /** Every shortcut, newest first; emits again when the table changes. */
    fun getAllShortcutsFlow(): Flow<List<TemplateShortcut>>

    /**
     * Counts template rows only; shortcuts are not included.
     */
    suspend fun getTotalNumber(): Int

    suspend fun insert(item: CommandTemplate)

    suspend fun update(item: CommandTemplate)

    /** Adds a shortcut, replacing one with the same id or content. */
    fun insertShortcut(item: TemplateShortcut)

    /**
     * Removes a template by id; an unknown id removes nothing.
     */
    suspend fun delete(id: Long)

    suspend fun deleteShortcut(id: Long)

    suspend fun deleteAll()
}
