/*
 * Applies a fetched format list to the detail screen: the first format becomes the pending
 * download's format, the list is stored on the item, and the format list view is rebuilt.
 */
package com.ixriro.iflydown.ui.video

import com.blankj.utilcode.util.LogUtils
import com.ixriro.iflydown.database.models.Format

class ApplyFormatsTask(
    val activity: VideoDetailActivity,
    val formats: List<Format>,
) {

    operator fun invoke() {
        runCatching {
        }
        // The emptiness guard keeps formats[0] from throwing; a null currentDownloadItem also
        // skips the assignment.
        activity.currentDownloadItem.takeIf { !formats.isNullOrEmpty() }?.apply {
            format = formats[0]
        }
        activity.item.formats=formats
        LogUtils.e("VideoDetailActivity","已经调用刷新adapter方法${formats.size}")
        activity.setupFormatList()
    }
}
