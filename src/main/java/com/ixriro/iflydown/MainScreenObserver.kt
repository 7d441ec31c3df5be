/*
 * Feeds several LiveData streams of the main screen to their handlers through one Observer class,
 * chosen by the kind given when it is built. For an update bean, the upgrade dialog opens. For a
 * fetched result, the owner's loading dialog closes and the video detail screen opens, falling
 * back to a web view of the owner's mSourceUrl or to a toast. For a WorkInfo list, each finished
 * item is posted to the UI thread. Each handler catches its own failures; the casts on owner and
 * value do not.
 */
package com.ixriro.iflydown

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import com.blankj.utilcode.util.ToastUtils
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.database.models.UpdateAppBean
import com.ixriro.iflydown.ui.CommonWebViewActivity
import com.ixriro.iflydown.ui.dialog.LoadingDialog
import com.ixriro.iflydown.ui.dialog.UpgradeDialog
import com.ixriro.iflydown.ui.home.HomeMusicFragment
import com.ixriro.iflydown.ui.home.HomeWrapperFragment
import com.ixriro.iflydown.ui.home.HomeYoutubeFragment
import com.ixriro.iflydown.ui.homeson.HomeFragmentSonResult
import com.ixriro.iflydown.ui.homeson.HomeFragmentSonSearch
import com.ixriro.iflydown.ui.more.terminal.TerminalFragment
import com.ixriro.iflydown.ui.video.VideoDetailActivity

/**
 * One observer serves several LiveData sources. kind chooses the cast for owner and value. 0 pairs
 * an UpdateAppBean with RealMainActivity. 1 to 5 pair a ResultItem with HomeMusicFragment,
 * HomeWrapperFragment, HomeYoutubeFragment, HomeFragmentSonResult and HomeFragmentSonSearch in
 * that order. Any other kind pairs a WorkInfo list with TerminalFragment. A kind paired with the
 * wrong owner fails with ClassCastException.
 */
internal class MainScreenObserver(
    private val owner: Any,
    private val kind: Int
) : Observer<Any?> {
    /**
     * The value is cast before the call, so the cast type statically picks the ResultItem overload
     * below.
     */
    override fun onChanged(value: Any?) {
        if (kind == 0) {
            Companion.showUpgradeDialog(
                value as UpdateAppBean?,
                owner as RealMainActivity
            )
        } else if (kind == 1) {
            // Kinds 1 to 5 share the ResultItem overload, which branches on kind again.
            onChanged(value as ResultItem?)
        } else if (kind == 2) {
            onChanged(value as ResultItem?)
        } else if (kind == 3) {
            onChanged(value as ResultItem?)
        } else if (kind == 4) {
            onChanged(value as ResultItem?)
        } else if (kind == 5) {
            onChanged(value as ResultItem?)
        } else {
            // The list is cast unchecked, so its elements are checked only when handleWorkInfos
            // reads their state. A null value fails this cast.
            @Suppress("UNCHECKED_CAST")
            Companion.handleWorkInfos(
                value as List<WorkInfo>,
                owner as TerminalFragment
            )
        }
    }

    /**
     * The kind set at construction chooses the branch. A direct call with any kind other than 1 to
     * 4 takes the last branch and casts owner to HomeFragmentSonSearch.
     */
    fun onChanged(resultItem: ResultItem?) {
        when (kind) {
            1 -> {
                (owner as HomeMusicFragment).apply {
                    try {
                        // Errors while dismissing the loading dialog are ignored so the result is
                        // still handled.
                        val fragment =
                            childFragmentManager.findFragmentByTag("Loading") as LoadingDialog?
                        fragment?.dismiss()
                    } catch (e: Exception) {
                        e.message
                    }
                    try {
                        if (resultItem != null) {
                            // The fetched item replaces the entry with the same url, so the list
                            // holds the newer result. With no match the list stays unchanged. A
                            // null resultsList throws, which falls through to the catch and its
                            // web view fallback.
                            val index = resultsList!!.indexOfFirst {
                                // it?.url lets a null entry simply fail to match.
                                it?.url == resultItem.url
                            }
                            if (index != -1) {
                                // A new list is assigned instead of editing in place, since
                                // resultsList is a read-only List. For [A, B, C] where B's url
                                // matches, the result is [A, resultItem, C].
                                resultsList = resultsList!!.toMutableList().apply {
                                    set(index, resultItem)
                                }.toList()
                            }
                            // A detached fragment fails here or at startActivity, and either
                            // failure lands in the catch below.
                            val i = Intent(context, VideoDetailActivity::class.java)
                            // The item travels as the extra named result, for VideoDetailActivity
                            // to read.
                            i.putExtra("result", resultItem)
                            startActivity(i)
                        } else {
                            // A null result opens the source url in the web view. With no source
                            // url, a load-failed toast is shown instead.
                            val sourceUrl = mSourceUrl
                            // Copied to a local, so the null check still holds for the calls
                            // below.
                            if (sourceUrl == null) {
                                ToastUtils.showShort(R.string.load_failed)
                            } else {
                                CommonWebViewActivity.start(
                                    requireActivity(),
                                    sourceUrl,
                                    sourceUrl
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure while opening the detail screen takes the same fallback as a
                        // null result.
                        val sourceUrl = mSourceUrl
                        // This fallback runs outside any try, so an exception here reaches the
                        // LiveData dispatch.
                        if (sourceUrl == null) {
                            ToastUtils.showShort(R.string.load_failed)
                        } else {
                            CommonWebViewActivity.start(
                                requireActivity(),
                                sourceUrl,
                                sourceUrl
                            )
                        }
                    }
                }
            }

            // dismissLoadingDialog and startCommonWebViewActivity are the fragment's own helpers.
            // Unlike kinds 1, 3 and 4, this branch leaves any result list untouched.
            2 -> {
                (owner as HomeWrapperFragment).apply {
                    // Called outside the try, so a failure here stops the rest of the result
                    // handling.
                    dismissLoadingDialog()
                    try {
                        if (resultItem != null) {
                            val i = Intent(context, VideoDetailActivity::class.java)
                            i.putExtra("result", resultItem)
                            startActivity(i)
                        } else {
                            // A null result or a failure both go to startCommonWebViewActivity
                            // with mSourceUrl.
                            startCommonWebViewActivity(mSourceUrl)
                        }
                    } catch (e: Exception) {
                        // A failure while opening the detail screen falls back to the web view
                        // with mSourceUrl, as a null result does.
                        startCommonWebViewActivity(mSourceUrl)
                    }
                }
            }

            // Same steps as kind 1, for HomeYoutubeFragment: dismiss the Loading dialog, replace
            // the matching entry in resultsList and open the detail screen, or else fall back to
            // the web view or the toast.
            3 -> {
                (owner as HomeYoutubeFragment).apply {
                    // The Loading tag must match the tag under which the fragment showed its
                    // dialog; if none is found, nothing is dismissed.
                    try {
                        val fragment =
                            childFragmentManager.findFragmentByTag("Loading") as LoadingDialog?
                        fragment?.dismiss()
                    } catch (e: Exception) {
                        e.message
                    }
                    try {
                        if (resultItem != null) {
                            // Entries are compared by url only; with two entries of the same url,
                            // only the first is replaced.
                            val index = resultsList!!.indexOfFirst {
                                it?.url == resultItem.url
                            }
                            if (index != -1) {
                                resultsList = resultsList!!.toMutableList().apply {
                                    set(index, resultItem)
                                }.toList()
                            }
                            val i = Intent(context, VideoDetailActivity::class.java)
                            i.putExtra("result", resultItem)
                            startActivity(i)
                        } else {
                            val sourceUrl = mSourceUrl
                            if (sourceUrl == null) {
                                ToastUtils.showShort(R.string.load_failed)
                            } else {
                                CommonWebViewActivity.start(
                                    requireActivity(),
                                    sourceUrl,
                                    sourceUrl
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // As in kind 1, this fallback has no try of its own.
                        val sourceUrl = mSourceUrl
                        if (sourceUrl == null) {
                            ToastUtils.showShort(R.string.load_failed)
                        } else {
                            CommonWebViewActivity.start(
                                requireActivity(),
                                sourceUrl,
                                sourceUrl
                            )
                        }
                    }
                }
            }

            // Same steps as kind 1, for HomeFragmentSonResult.
            4 -> {
                (owner as HomeFragmentSonResult).apply {
                    try {
                        val fragment =
                            childFragmentManager.findFragmentByTag("Loading") as LoadingDialog?
                        fragment?.dismiss()
                    } catch (e: Exception) {
                        e.message
                    }
                    try {
                        if (resultItem != null) {
                            // Throws when resultsList is null, which sends control to the fallback
                            // in the catch below.
                            val index = resultsList!!.indexOfFirst {
                                it?.url == resultItem.url
                            }
                            if (index != -1) {
                                resultsList = resultsList!!.toMutableList().apply {
                                    set(index, resultItem)
                                }.toList()
                            }
                            // The detail screen opens whether or not an entry was replaced.
                            val i = Intent(context, VideoDetailActivity::class.java)
                            i.putExtra("result", resultItem)
                            startActivity(i)
                        } else {
                            val sourceUrl = mSourceUrl
                            if (sourceUrl == null) {
                                ToastUtils.showShort(R.string.load_failed)
                            } else {
                                CommonWebViewActivity.start(
                                    requireActivity(),
                                    sourceUrl,
                                    sourceUrl
                                )
                            }
                        }
                    } catch (e: Exception) {
                        val sourceUrl = mSourceUrl
                        if (sourceUrl == null) {
                            ToastUtils.showShort(R.string.load_failed)
                        } else {
                            CommonWebViewActivity.start(
                                requireActivity(),
                                sourceUrl,
                                sourceUrl
                            )
                        }
                    }
                }
            }

            else -> {
                (owner as HomeFragmentSonSearch).apply {
                    // This branch serves kind 5. Like kind 2, it uses the fragment's own dismiss
                    // and web view helpers.
                    dismissLoadingDialog()
                    try {
                        if (resultItem != null) {
                            val i = Intent(context, VideoDetailActivity::class.java)
                            i.putExtra("result", resultItem)
                            // type becomes 2 only when a result arrives, just before the detail
                            // screen starts; a null result leaves it unchanged.
                            type = 2
                            startActivity(i)
                        } else {
                            startCommonWebViewActivity(mSourceUrl)
                        }
                    } catch (e: Exception) {
                        // Any failure on the detail path takes the same web view fallback as a
                        // null result.
                        startCommonWebViewActivity(mSourceUrl)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Runs for every update from the observed source, so each non-null bean shows another
         * dialog.
         */
        private fun showUpgradeDialog(bean: UpdateAppBean?, activity: RealMainActivity) {
            try {
                val upgradeDialog = UpgradeDialog()
                // A null bean throws here. The catch swallows it, so no dialog is shown. A failure
                // in show is swallowed the same way.
                upgradeDialog.apkBean = bean!!
                // mustUpdate comes from the bean, so whether the dialog must be answered is
                // decided by the reply.
                upgradeDialog.mustUpdate = bean.mustUpdate
                // show adds a new dialog fragment each time it is called, and an earlier one with
                // the same tag is not looked up first.
                upgradeDialog.show(activity.supportFragmentManager, "UpgradeDialog")
            } catch (e: java.lang.Exception) {
            }
        }

        private fun handleWorkInfos(workInfos: List<WorkInfo>, fragment: TerminalFragment) {
            // Only finished work (succeeded, failed or cancelled) posts to the UI thread.
            // Enqueued, running and blocked work is skipped. requireActivity throws if the
            // fragment is detached.
            workInfos.forEach { workInfo ->
                if (listOf(
                        WorkInfo.State.SUCCEEDED,
                        WorkInfo.State.FAILED,
                        WorkInfo.State.CANCELLED
                    ).contains(workInfo.state)

                ) {
                    fragment.requireActivity().runOnUiThread {
                    }
                }
            }
        }
    }
}
