/*
 * Passes a downloads UI state to the shared response handler, along with the hosting activity, its
 * lifecycle scope and fragment manager, and both view models.
 */
package com.ixriro.iflydown.ui.downloaddialog

import androidx.lifecycle.lifecycleScope
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.util.UiUtil

internal fun DownloadBottomSheetSimpleDialog.handleDownloadsState(state: DownloadViewModel.DownloadsUiState): Result<Unit> {
    // runCatching turns any exception, including requireActivity throwing when the dialog is
    // detached, into a failed Result.
    return runCatching {
        UiUtil.handleDownloadsResponse(requireActivity(),
            requireActivity().lifecycleScope,
            requireActivity().supportFragmentManager,
            state,
            downloadViewModel,
            historyViewModel)
    }
}
