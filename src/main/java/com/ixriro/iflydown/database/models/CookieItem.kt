package com.ixriro.iflydown.database.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Cookies saved for one site (table cookies): url is the page they came from, content the cookie
 * text.
 */
@Entity(tableName = "cookies")
data class CookieItem(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    var url: String?,
    var content: String?,
)
