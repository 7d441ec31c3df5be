/*
 * Switches playback to a given result item after clearing the player's URL list. classId 0 plays
 * it with the flag true and logs an ifly_play_previous analytics event with the device flag, the
 * time and both URLs. Any other value plays it with false and sends a next-video event.
 */
package com.ixriro.iflydown.ui.video

import android.os.Bundle
import android.view.View
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.util.FirebaseUtils
import com.ixriro.iflydown.util.getUserDeviceFlag

class VideoDetailUrlClickListener(
    private val activity: VideoDetailActivity,
    private val item: ResultItem,
    private val url: String,
    private  val classId : Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (classId) {

            0 -> {
                activity.mBinding.videoView.mUrlList.clear()
                activity.playVideo(item, true)

                activity.apply {
                    val currentUrl = url
                    // A null item URL is sent as an empty string, the same as in the other branch.
                    val prevUrl = item.url ?: ""

                    // Any exception while building or logging the event is swallowed, so playback,
                    // which has already started above, is unaffected.
                    try {
                        val firebaseEventBody = Bundle().apply {
                            putString("user_flag", getUserDeviceFlag())
                            putString("action_time", FirebaseUtils.getCurrentTime())
                            putString("current_url", currentUrl)
                            putString("previous_url", prevUrl)
                        }
                        FirebaseUtils.firebaseAnalytics.logEvent("ifly_play_previous", firebaseEventBody)
                    } catch (e: Exception) {
                        // Analytics failures are ignored
                    }
                }
            }

            else -> {
                activity.mBinding.videoView.mUrlList.clear()
                activity.playVideo(item, false)
                // The arguments are the listener's url and then the item's URL, with a null item
                // URL sent as an empty string.
                FirebaseUtils.nextVideoEvent(url, item.url ?: "")
            }
        }
    }
}
