package com.ixriro.iflydown.database.models

/**
 * The short form of a downloads row for the paged lists, read by column position in
 * DownloadSimplePagingSource: id, url, title, author, thumb, duration, format, website, logID.
 */
data class DownloadItemSimple(
    var id: Long,
    var url: String?,
    var title: String?,
    var author: String?,
    var thumb: String?,
    var duration: String?,
    var format: Format,
    var website: String?,
    var logID: Long?,
)
