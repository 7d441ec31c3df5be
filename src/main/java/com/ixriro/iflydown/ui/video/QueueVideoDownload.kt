/*
 * Builds a download item from the activity's current item on the IO dispatcher, then queues it as
 * a one-element list back on the caller's context.
 */
package com.ixriro.iflydown.ui.video

import com.ixriro.iflydown.database.viewmodel.DownloadViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun queueVideoDownload(
    activity: VideoDetailActivity,
    type: DownloadViewModel.Type?
) {
    val downloadItem = withContext(Dispatchers.IO) {
        activity.downloadViewModel.createDownloadItemFromResult(
            result = activity.item,
            givenType = type!!
        )
    }
    activity.downloadViewModel.queueDownloads(listOf(downloadItem))
}
