/*
 * Contract for replacing stored URL patterns: a blocking batch insert and a suspending clear.
 */
package com.ixriro.iflydown.database.dao

import com.ixriro.iflydown.database.models.UrlRegexItem

/** Writes to the urlRegex table; UrlRegexRepository reads it. */
interface UrlRegexDao {
    fun insertAll(items: List<UrlRegexItem>)

    suspend fun deleteAll()
}
