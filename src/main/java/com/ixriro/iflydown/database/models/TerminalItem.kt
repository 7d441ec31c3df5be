package com.ixriro.iflydown.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 终端历史回显的命令记录
 * @property id [Long] 主键，自增
 * @property command [String] 命令内容
 * @property log [String] 命令输出日志
 */
@Entity(tableName = "terminalDownloads")
data class TerminalItem(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo("command")
    var command: String,
    @ColumnInfo("log", defaultValue = "")
    var log: String? = "",
)
