/*
 * Collects the result view model's format flow until cancelled, passing each emitted value, null
 * included, to a new FormatsCollector.
 */
package com.ixriro.iflydown.ui.video

import kotlinx.coroutines.flow.collectLatest

class FormatsObserver(
    val activity: VideoDetailActivity,
) {

    suspend operator fun invoke() {
        activity.run {
            activity.resultViewModel.updateFormatsResultData
                .collectLatest {

                    FormatsCollector(activity).invoke(it)
                }
        }
    }
}
