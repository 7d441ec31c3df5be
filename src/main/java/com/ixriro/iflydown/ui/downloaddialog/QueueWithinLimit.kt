package com.ixriro.iflydown.ui.downloaddialog

import android.content.Context
import com.ixriro.iflydown.Option
import com.ixriro.iflydown.database.models.DownloadItem
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.ui.dialog.BuyProDialog

/**
 * Queues items in order, each under the rules of the quick download sheet: a pro item needs a
 * signed-in pro account, and without pro every item counts against the daily limit. The first item
 * the rules stop opens the buy dialog; it and the items after it are not queued. Returns how many
 * were queued.
 */
internal suspend fun queueWithinLimit(context: Context, downloadViewModel: DownloadViewModel, items: List<DownloadItem>): Int {
    val current = Option.account
    val isPro = current != null && current.loginState && current.pro
    val allowed = mutableListOf<DownloadItem>()
    for (item in items) {
        if ((item.needPro && !isPro) || (!isPro && Option.checkReachDownloadLimit())) {
            BuyProDialog(context, item.needPro).showDialog()
            break
        }
        allowed.add(item)
    }
    if (allowed.isNotEmpty()) downloadViewModel.queueDownloads(allowed)
    return allowed.size
}
