package com.ixriro.iflydown.ui.downloaddialog

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The body of the sheet's download button, run in the sheet's lifecycleScope
 * (DownloadBottomSheetSimpleDialogClickListener id 1): a suspend block over CoroutineScope.
 */
class DownloadButtonBlock(
    private val dialog: DownloadBottomSheetSimpleDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { dialog.downloadChosenFormat() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
