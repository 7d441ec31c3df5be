/*
 * Passes the dialog's current result to the view model's updateItemData.
 */
package com.ixriro.iflydown.ui.downloaddialog

internal suspend fun DownloadBottomSheetSimpleDialog.updateItemData() {
	resultViewModel.updateItemData(result)
}
