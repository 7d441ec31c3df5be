/*
 * Forwards the given result item to the view model's updateFormatItemData and suspends until that
 * call returns.
 */
package com.ixriro.iflydown.ui.downloaddialog

import com.ixriro.iflydown.database.models.ResultItem

internal suspend fun DownloadBottomSheetSimpleDialog.updateFormatItemData(res: ResultItem) {
	resultViewModel.updateFormatItemData(res)
}
