/*
 * Starts a download of the dialog's item: it requires a chosen format, sends pro-only items and
 * reached download limits to a purchase dialog, cancels pending result updates, then queues the
 * item and closes the dialog.
 */
package com.ixriro.iflydown.ui.downloaddialog

import com.blankj.utilcode.util.ToastUtils
import com.ixriro.iflydown.Option.checkReachDownloadLimit
import com.ixriro.iflydown.R
import com.ixriro.iflydown.account
import com.ixriro.iflydown.ui.dialog.BuyProDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DownloadBottomSheetSimpleDialog.startDownload() {
    val item = downloadItem
    if (item.format == null) {
        ToastUtils.showShort(R.string.text_please_select_the_resource_format_first)
        return
    }
    when {
        // A pro item for a logged-in pro account skips the download limit check.
        item.needPro && (account?.loginState == true && account!!.pro) -> {
            // 需付费的资源，用户是付费版本，可以下载
        }

        // Otherwise a pro item, or any item once the limit is reached, opens the purchase dialog
        // and stops.
        item.needPro || checkReachDownloadLimit() -> {
            BuyProDialog(requireContext(), item.needPro).showDialog()
            return
        }
    }
    ToastUtils.showShort(getString(R.string.text_resources_have_started_to_download))

    // cancel existing update operation
    withContext(Dispatchers.IO) {
        resultViewModel.cancelUpdateItemData()
        resultViewModel.cancelUpdateFormatsItemData()
    }

    // 禁用下载按钮
    btnDownload.isEnabled = false

    // queue download
    withContext(Dispatchers.IO) {
        downloadViewModel.queueDownloads(listOf(item))
    }
    dismiss()
}
