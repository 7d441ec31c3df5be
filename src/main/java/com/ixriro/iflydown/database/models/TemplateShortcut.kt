package com.ixriro.iflydown.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * 模板快捷键
 * @property id [Long] 主键，自增
 * @property content [String] 快捷键内容
 */
@Entity(
    tableName = "templateShortcuts",
    indices = [
        Index(name = "SHORTCUT_CONTENT_UNIQUE_INDEX", value = ["content"], unique = true),
    ])
/**
 * Lets kotlinx.serialization encode and decode these rows, including both id and content.
 */
@Serializable
data class TemplateShortcut(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    @ColumnInfo("content")
    val content: String,
)
