/*
 * Collects resultViewModel.updatingFormats, and on each true value waits 500 ms and then logs the
 * current thread name; a newer value cancels a pending wait.
 */
package com.ixriro.iflydown.ui.downloaddialog

import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

internal suspend fun DownloadBottomSheetSimpleDialog.collectUpdatingFormats() {
	resultViewModel.updatingFormats.collectLatest { updating ->
		runCatching {
			if(updating){
				delay(500L)
				LogUtils.e("DownloadBottomSheetSimpleDialog","updatingFormats"+Thread.currentThread().name)
			}
		}
	}
}
