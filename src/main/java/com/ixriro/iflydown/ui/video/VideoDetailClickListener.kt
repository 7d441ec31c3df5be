/*
 * Handles clicks on the video detail screen, with classId choosing the action: 0 opens the video
 * download sheet, 1 shows the up-next loader and marks the video watched, 2 enters fullscreen, and
 * any other value acts as back.
 */
package com.ixriro.iflydown.ui.video

import android.view.View
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.util.UiUtil

class VideoDetailClickListener(
    private val activity: VideoDetailActivity,
    private val classId : Int,
) :  View.OnClickListener{

    override fun onClick(view: View) {

        when (classId) {

            0 -> {
                activity.nextItem = activity.item
                // Ignore repeated clicks within 500 ms
                val time = System.currentTimeMillis()
                // lastClickTime is updated on every click, even a rejected one. For example, with
                // clicks at 1000, 1400 and 1800 ms, the second and third are both ignored because
                // each comes 400 ms after the one before.
                val flag = time - UiUtil.lastClickTime >= 500
                UiUtil.lastClickTime = time
                if (flag){
                    activity.buildShowDownloadSheet(activity.nextItem, DownloadViewModel.Type.video)
                }

            }
            1 -> {
                activity.showLoadingUpNext()
                // "&pbj=1" is appended to the item URL before it is passed to the watched-video
                // update.
                activity.youtubeUserDataViewModel.updateWatchedVideo(activity.item.url + "&pbj=1")

            }
            2 -> {
                activity.mBinding.videoView.startWindowFullscreen(activity,true,true)
            }
            else -> {
                activity.onBackPressed()
            }
        }

    }

}
