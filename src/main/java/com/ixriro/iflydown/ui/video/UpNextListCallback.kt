/*
 * Applies the up-next results. A null or empty list, or any exception, shows the retry state;
 * otherwise the list is stored and handed to the adapter, and only the recycler view stays
 * visible.
 */
package com.ixriro.iflydown.ui.video

import android.view.View

import com.ixriro.iflydown.database.models.ResultItem

class UpNextListCallback(private val activity: VideoDetailActivity) :
    (ArrayList<ResultItem?>?) -> Unit {
    override fun invoke(results: ArrayList<ResultItem?>?) {
        try {
            if (results.isNullOrEmpty()) activity.showRetry()
            else {
                activity.resultsList = results
                // An unset adapter throws here, which the catch turns into the retry state.
                activity.homeAdapter!!.submitList(results)
                activity.homeAdapter!!.notifyDataSetChanged()
                activity.mBinding.apply {
                    loadingProgressBar.visibility = View.GONE
                    errorLayout.visibility = View.GONE
                    upNextRecyclerview.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            activity.showRetry()
        }
    }
}
