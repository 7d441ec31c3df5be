package com.ixriro.iflydown.database.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A saved yt-dlp command (table commandTemplates). The three flags say whether the template is
 * added as extra commands to every download, to audio downloads or to video downloads.
 */
@Entity(tableName = "commandTemplates")
data class CommandTemplate(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    var title: String?,
    var content: String?,
    var useAsExtraCommand: Boolean,
    var useAsExtraCommandAudio: Boolean,
    var useAsExtraCommandVideo: Boolean,
)
