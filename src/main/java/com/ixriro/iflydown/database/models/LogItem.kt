package com.ixriro.iflydown.database.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The yt-dlp output of one download (table logs). downloads.logID points at id.
 */
@Entity(tableName = "logs")
data class LogItem(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    var title: String?,
    var content: String?,
    var downloadTime: Long,
)
