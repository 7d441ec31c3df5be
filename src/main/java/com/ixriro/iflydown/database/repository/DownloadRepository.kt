/*
 * Groups the download Status enum; rows store the constant names, so a renamed constant no longer
 * matches existing rows.
 */
package com.ixriro.iflydown.database.repository

/**
 * Download states. A downloads row keeps one of these names in its status column.
 */
class DownloadRepository {
    enum class Status {
        Active, Queued, QueuedPaused, Cancelled, Error, Saved
    }
}
