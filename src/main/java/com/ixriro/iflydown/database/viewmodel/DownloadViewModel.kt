package com.ixriro.iflydown.database.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Only the download type so far, which the database layer stores. The rest of this view model
 * is not written yet.
 */
class DownloadViewModel(application: Application) : AndroidViewModel(application) {

    /** What a download fetches; stored by name in downloads.type and history.type. */
    enum class Type {
        video, audio, muxed, command
    }
}
