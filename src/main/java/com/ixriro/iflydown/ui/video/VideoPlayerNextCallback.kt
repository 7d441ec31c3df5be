/*
 * Sets up the player's next button from a lookup result. A present result makes it clickable with
 * the normal icon and a listener carrying that result, the given url and fromWhere 1. Null makes
 * it unclickable with the gray icon.
 */
package com.ixriro.iflydown.ui.video

import androidx.core.content.ContextCompat

import com.ixriro.iflydown.R
import com.ixriro.iflydown.database.models.ResultItem

class VideoPlayerNextCallback(
    private val activity: VideoDetailActivity,
    private val url: String
) : (ResultItem?) -> Unit {
    override fun invoke(result: ResultItem?) {
        if (result != null) {
            activity.mBinding.videoView.nextImageView.isClickable = true
            activity.mBinding.videoView.nextImageView.apply {
                setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_next))
                setOnClickListener(
                    NextClickListener(
                        activity = activity,
                        nextResultItem = result,
                        url = url,
                        fromWhere = 1
                    )
                )
            }
        } else {
            // This branch only turns off clickability and swaps the icon; any listener set earlier
            // stays attached.
            activity.mBinding.videoView.nextImageView.isClickable = false
            activity.mBinding.videoView.nextImageView.apply {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_next_gray
                    )
                )
            }
        }
    }
}
