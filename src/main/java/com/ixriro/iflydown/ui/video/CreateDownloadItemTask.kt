/*
 * Returns the activity's existing download item, or builds a new video-type item from the current
 * result and its URL when none exists yet.
 */
package com.ixriro.iflydown.ui.video

import com.ixriro.iflydown.database.models.DownloadItem
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel

class CreateDownloadItemTask(
    val activity: VideoDetailActivity,
) {

    operator fun invoke(): DownloadItem {
        return activity.currentDownloadItem ?: activity.downloadViewModel.createDownloadItemFromResult(
            result = activity.item,
            url = activity.item.url,
            type = DownloadViewModel.Type.video,
        )
    }
}
