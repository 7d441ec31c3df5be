/*
 * Collects format update results, dropping handling of a value once a newer one arrives.
 */
package com.ixriro.iflydown.ui.downloaddialog

import kotlinx.coroutines.flow.collectLatest

internal suspend fun DownloadBottomSheetSimpleDialog.observeUpdateFormatsResult() {
    resultViewModel.updateFormatsResultData.collectLatest(updateFormatsResultCollector(this))
}
