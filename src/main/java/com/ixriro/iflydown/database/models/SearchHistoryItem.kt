package com.ixriro.iflydown.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 搜索历史记录
 * @property id [Long] 主键，自增
 * @property query [String] 搜索内容
 */
@Entity(tableName = "searchHistory")
data class SearchHistoryItem(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    @ColumnInfo("query")
    val query: String
)
