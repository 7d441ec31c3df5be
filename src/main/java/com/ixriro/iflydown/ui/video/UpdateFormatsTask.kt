/*
 * Applies a format list on the main thread and keeps it on the item only when it is non-empty,
 * then emits null into the shared format flow.
 */
package com.ixriro.iflydown.ui.video

import com.ixriro.iflydown.database.models.Format
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateFormatsTask(
    private val formats: List<Format>,
    private val activity: VideoDetailActivity,
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            ApplyFormatsTask(activity, formats).invoke()
        }.also {
            if (formats.isNotEmpty())
                activity.item.formats = formats
            // The null reaches FormatsCollector, which returns at once, so this emission does not
            // start another update.
            activity.resultViewModel.updateFormatsResultData.emit(null)

        }
    }
}
