/*
 * Closes the dialog tagged "Loading", then copies a non-null result's formats onto the activity's
 * nextItem and opens the video download sheet for it. A null result or any thrown exception shows
 * the formats-update error toast.
 */
package com.ixriro.iflydown.ui.video

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ToastUtils
import com.ixriro.iflydown.R
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.ui.dialog.LoadingDialog

class FormatsUpdateObserver(private val activity: VideoDetailActivity) : Observer<ResultItem?> {
    override fun onChanged(result: ResultItem?) {
        // The dismissal has its own try block, so a failure here cannot stop the formats from
        // being applied.
        try {
            (activity.supportFragmentManager.findFragmentByTag("Loading") as LoadingDialog?)?.dismiss()
        } catch (e: Exception) {
            e.message
        }
        try {
            if (result != null) {
                activity.nextItem.formats = result.formats
                activity.buildShowDownloadSheet(activity.nextItem, DownloadViewModel.Type.video)
            } else ToastUtils.showShort(activity.getString(R.string.error_updating_formats))
        } catch (e: Exception) {
            ToastUtils.showShort(activity.getString(R.string.error_updating_formats))
        }
    }
}
