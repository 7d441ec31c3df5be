/*
 * Gets or creates the current download item on the IO dispatcher and stores it on the activity,
 * then rebuilds the format list.
 */
package com.ixriro.iflydown.ui.video

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitDownloadItemTask(
    val activity: VideoDetailActivity,
) {

    suspend operator fun invoke() {
        activity.currentDownloadItem = withContext(Dispatchers.IO) {
            CreateDownloadItemTask(activity).invoke()
        }
        // This runs after the assignment, so the rebuilt list sees the new item.
        activity.setupFormatList()
    }
}
