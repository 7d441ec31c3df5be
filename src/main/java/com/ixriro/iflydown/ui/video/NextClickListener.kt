/*
 * Switches the detail screen's player to the next result on a tap. It empties the video view's
 * mUrlList, plays nextResultItem, then logs the move.
 */
package com.ixriro.iflydown.ui.video

import android.view.View
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.util.FirebaseUtils

/**
 * Plays nextResultItem in place of the current video and logs the move from url to it. fromWhere
 * tells which control was tapped (1 = the player's next button).
 */
class NextClickListener(
    private val activity: VideoDetailActivity,
    private val nextResultItem: ResultItem,
    private val url: String,
    val fromWhere: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.mBinding.videoView.mUrlList.clear()
        activity.playVideo(nextResultItem, false)
        // A next item with no url is logged as an empty string.
        FirebaseUtils.nextVideoEvent(url, nextResultItem.url ?: "")
    }
}
