package com.ixriro.iflydown.database.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One accepted URL pattern (table urlRegex), as the config service sends it.
 */
@Entity(tableName = "urlRegex")
data class UrlRegexItem(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    var regex: String?,
)
