/*
 * Forwards the result to the result view model's format-data update.
 */
package com.ixriro.iflydown.ui.video

import com.ixriro.iflydown.database.models.ResultItem

suspend fun updateFormats(
    activity: VideoDetailActivity,
    result: ResultItem
) {
    activity.resultViewModel.updateFormatItemData(result)
}
