/*
 * Handles clicks on the download bottom sheet's buttons, choosing the action by classId. Id 0 logs
 * an analytics event with the result URL, then opens MoreFormatActivity through the dialog's
 * resultLauncher with the result as an extra. Id 1 passes a debounce shared through
 * UiUtil.lastClickTime and then runs DownloadButtonBlock in the dialog's lifecycle scope. Any
 * other id hides the update item's parent layout and reloads data through initUpdateData.
 */
package com.ixriro.iflydown.ui.downloaddialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.ixriro.iflydown.ui.video.MoreFormatActivity
import com.ixriro.iflydown.util.FirebaseUtils
import com.ixriro.iflydown.util.UiUtil
import com.ixriro.iflydown.util.getUserDeviceFlag
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// classId selects which of the dialog's buttons this listener serves
class DownloadBottomSheetSimpleDialogClickListener(
    private val dialog: DownloadBottomSheetSimpleDialog,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (classId) {
            0 -> {
                val firebaseAnalytics: FirebaseAnalytics = FirebaseUtils.firebaseAnalytics
                // A null URL is logged as an empty string.
                val downloadUrl = dialog.result.url ?: ""
                // Analytics failures are swallowed so that they never stop the activity launch
                // below.
                try {
                    val bundle: Bundle = Bundle()
                    bundle.putString("user_flag", getUserDeviceFlag())
                    bundle.putString("action_time", FirebaseUtils.getCurrentTime())
                    bundle.putString("download_url", downloadUrl)
                    FirebaseUtils.firebaseAnalytics
                        .logEvent("ifly_click_more_format", bundle)
                } catch (e: Exception) {
                }
                val intent: Intent = Intent(dialog.getContext(), MoreFormatActivity::class.java)
                intent.putExtra("result", dialog.result)
                dialog.resultLauncher.launch(intent)
            }

            1 -> {
                // Ignore clicks that come within 500 ms of the previous one
                val clickTime: Long = System.currentTimeMillis()
                val isNotFastClick: Boolean = clickTime - UiUtil.lastClickTime >= 500L
                // The timestamp is also stored for rejected clicks, so clicks at 0, 400 and 800 ms
                // only let the first through.
                UiUtil.lastClickTime = clickTime
                if (isNotFastClick) {
                    @Suppress("UNCHECKED_CAST")
                    dialog.lifecycleScope.launch(
                        block = DownloadButtonBlock(dialog, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }

            else -> {
                // The update item's direct parent must be a LinearLayout, or this cast throws.
                val updateLayout: LinearLayout = dialog.updateItem.getParent() as LinearLayout
                updateLayout.setVisibility(View.GONE)
                dialog.initUpdateData()
            }
        }
    }
}
