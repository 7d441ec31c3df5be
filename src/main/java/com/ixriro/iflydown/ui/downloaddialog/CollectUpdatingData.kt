/*
 * Hides the dialog title while resultViewModel.updatingData emits true and shows it again on
 * false, swallowing any exception from the visibility change.
 */
package com.ixriro.iflydown.ui.downloaddialog

import android.view.View
import kotlinx.coroutines.flow.collectLatest

internal suspend fun DownloadBottomSheetSimpleDialog.collectUpdatingData() {
	resultViewModel.updatingData.collectLatest { updating ->
		runCatching {
			if (updating) {
				title.visibility = View.GONE
			} else {
				title.visibility = View.VISIBLE
			}
		}
	}
}
