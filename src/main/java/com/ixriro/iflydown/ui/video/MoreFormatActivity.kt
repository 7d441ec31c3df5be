/*
 * Lists the download formats for a result passed in the Intent and queues a download for the row
 * the user picks. initView reads the result and an optional download item from the extras, clears
 * stale links and attaches the adapter. initData then reuses or builds the DownloadItem on IO and
 * fills the list through setupFormatList. When no formats can be shown, initUpdateFormats asks
 * ResultViewModel for them, and the collector in initData applies what it emits and rebuilds the
 * list. The download button checks pro status and the download limit before queueing the item and
 * closing with RESULT_OK.
 */
package com.ixriro.iflydown.ui.video

import android.app.DownloadManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.ixriro.base.base.BaseDBActivity
import com.ixriro.iflydown.Option
import com.ixriro.iflydown.R
import com.ixriro.iflydown.database.models.DownloadItem
import com.ixriro.iflydown.database.models.Format
import com.ixriro.iflydown.database.models.ResourceFormatItemBean
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.database.viewmodel.ResultViewModel
import com.ixriro.iflydown.databinding.ActivityMoreFormatBinding
import com.ixriro.iflydown.ui.adapter.ResourceFormatAdapter
import com.ixriro.iflydown.ui.dialog.BuyProDialog
import com.ixriro.iflydown.util.UiUtil
import com.google.android.material.elevation.SurfaceColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MoreFormatActivity : BaseDBActivity<ActivityMoreFormatBinding>() {

    lateinit var downloadViewModel: DownloadViewModel

    lateinit var resultViewModel: ResultViewModel
    lateinit var item: ResultItem
    var currentDownloadItem: DownloadItem? = null
    lateinit var resourceFormatAdapter: ResourceFormatAdapter

    /**
     * The getter reads the extra again on each access, and both branches make the same deprecated
     * call; a null result makes initView close the activity.
     */
    @Suppress("DEPRECATION")
    val resultItem: ResultItem?
        get() = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("result")
        } else {
            intent.getParcelableExtra("result")
        }

    @Suppress("DEPRECATION")
    override fun initView(root: View) {
        // 从Intent获取结果数据
        resultItem ?: run {
            // Without a result there is nothing to list, so the activity closes and the return
            // skips the rest of the setup.
            finish()
            return
        }

        // The !! holds because the null case has already returned above.
        item = resultItem!!
        // This extra is optional; when it is null, initData builds the item from the result
        // instead.
        currentDownloadItem = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("downloadItem")
        } else {
            intent.getParcelableExtra("downloadItem")
        }
        downloadViewModel = ViewModelProvider(this)[DownloadViewModel::class.java]
        resultViewModel = ViewModelProvider(this)[ResultViewModel::class.java]
        val downloadManager =
            getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // 超过一小时的结果清空链接
        if (item.creationTime < System.currentTimeMillis() - 3600000) {
            // Example: a result created 90 minutes ago has a creationTime below now minus 3600000
            // ms, so its urls become empty.
            item.urls = ""
        }
        resourceFormatAdapter = ResourceFormatAdapter()
        mBinding.rvResourceFormat.layoutManager = LinearLayoutManager(this)
        mBinding.rvResourceFormat.adapter = resourceFormatAdapter
    }

    override fun initViewListener() {
        mBinding.btnDownload.apply {
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                // A tap within 500 ms of the last recorded one is ignored, but it still moves the
                // timestamp. With taps at 0, 300 and 600 ms, the second and third are both
                // ignored, since each gap is 300 ms.
                val notFastClick = currentTime - UiUtil.lastClickTime >= 500
                UiUtil.lastClickTime = currentTime
                if (notFastClick) {
                    // If initData has not yet produced a download item, the tap does nothing.
                    currentDownloadItem?.run {
                        if (resourceFormatAdapter.getChooseResource() == null) {
                            ToastUtils.showShort(getString(R.string.text_please_select_the_resource_format_first))
                            return@setOnClickListener
                        }
                        val resource = resourceFormatAdapter.getChooseResource()!!
                        // This assumes every selectable row carries a format.
                        format = resource.format!!
                        type = if (resource.type == ResourceFormatItemBean.ITEM_AUDIO) {
                            DownloadViewModel.Type.audio
                        } else {
                            DownloadViewModel.Type.video
                        }
                        needPro = resource.needPro
                        // isPro becomes true only for a logged-in account with pro. A pro-only
                        // format without it opens BuyProDialog and stops here.
                        var isPro = false
                        if (needPro) {
                            if (Option.account != null && Option.account!!.loginState) {
                                isPro = Option.account!!.pro
                            }
                            if (!isPro) {
                                BuyProDialog(this@MoreFormatActivity, needPro).showDialog()
                                return@setOnClickListener
                            }
                        }
                        // Only non-pro users face the download limit; pro users skip this check.
                        if (!isPro && Option.checkReachDownloadLimit()) {
                            BuyProDialog(this@MoreFormatActivity, needPro).showDialog()
                            return@setOnClickListener
                        }

                        // Pending result and format updates are cancelled before the item is
                        // queued. The toast, RESULT_OK and finish run back on the main thread once
                        // queueing returns.
                        lifecycleScope.launch {
                            withContext(Dispatchers.IO) {
                                resultViewModel.cancelUpdateItemData()
                                resultViewModel.cancelUpdateFormatsItemData()
                            }
                            withContext(Dispatchers.IO) {
                                downloadViewModel.queueDownloads(listOf(this@run))
                            }
                            ToastUtils.showShort(getString(R.string.text_resources_have_started_to_download))
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun initObserver() {

    }

    override fun initData() {
        lifecycleScope.launch {
            // The item from the Intent is kept when present. Otherwise a video-type item is built
            // from the result and its url, and setupFormatList runs on the main thread afterwards.
            currentDownloadItem = withContext(Dispatchers.IO) {
                currentDownloadItem ?: downloadViewModel.createDownloadItemFromResult(
                    result = item,
                    givenUrl = item.url,
                    type = DownloadViewModel.Type.video,
                )
            }
            setupFormatList()
        }
        lifecycleScope.launch {
            // collectLatest cancels the previous block when a new value arrives; null is the reset
            // value and is skipped.
            resultViewModel.updateFormatItemResultData.collectLatest { fetchedFormats ->
                if (fetchedFormats == null) {
                    return@collectLatest
                }
                runCatching {
                    // The work runs in its own lifecycleScope coroutine, so a newer emission does
                    // not cancel it, and runCatching only guards starting it.
                    lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            currentDownloadItem?.run {
                                // The first fetched format becomes the item's format; an empty
                                // list leaves the current format unchanged.
                                if (fetchedFormats.size >= 1) {
                                    format = fetchedFormats[0]
                                }
                            }
                            // Assigned before setupFormatList so that its fallback to item.formats
                            // sees the fetched list when the item's allFormats is empty.
                            item.formats = fetchedFormats
                            mBinding.rvResourceFormat.visibility = View.VISIBLE
                            mBinding.cpiLoading.visibility = View.GONE
                            LogUtils.e(
                                "VideoDetailActivity",
                                "已经调用刷新adapter方法" + fetchedFormats.size
                            )
                            setupFormatList()
                        }
                        if (fetchedFormats.isNotEmpty()) {
                            item.formats = fetchedFormats
                        }

                        // After handling, the flow is set back to null, which the collector
                        // ignores.
                        resultViewModel.updateFormatItemResultData.emit(null)
                    }

                }
            }
        }
    }

    private fun setupFormatList() {
        currentDownloadItem?.run {
            val afterFormats = mutableListOf<Format>()
            runCatching {
                // If the video lookup or the audio lookup throws, the failure branch starts a
                // fetch, hides the list and shows the loader.
                format = downloadViewModel.getFormat(allFormats, DownloadViewModel.Type.video)
                // A default audio format id is added only when no audio format is preferred yet.
                if (videoPreferences.audioFormatIDs.isEmpty()) {
                    val audioFormat =
                        downloadViewModel.getFormat(allFormats, DownloadViewModel.Type.audio)
                    videoPreferences.audioFormatIDs.add(audioFormat.format_id)
                }
            }.onFailure { throwable ->
                initUpdateFormats(item)
                mBinding.rvResourceFormat.visibility = View.INVISIBLE
                mBinding.cpiLoading.visibility = View.VISIBLE

            }
            // afterFormats is still empty at this point, so it ends up as a copy of allFormats.
            if (afterFormats.isEmpty()) {
                afterFormats.addAll(allFormats)
            }
            var allFormatsResult: List<Format> = afterFormats
            // When the download item has no formats, the result's own formats are shown instead.
            if (allFormats.isEmpty()) {
                allFormatsResult = item.formats
            }
            LogUtils.e(
                "VideoDetailActivity",
                "是否为空" + (currentDownloadItem == null) + ("res" + allFormatsResult.size)
            )

            // With nothing to show, a fetch is started and loading stays visible until
            // updateFormatItemResultData delivers.
            if (allFormatsResult.isEmpty()) {
                // Only the loader is set here; the list's visibility is left as it was.
                initUpdateFormats(item)
                mBinding.cpiLoading.visibility = View.VISIBLE
            } else {
                // Keeps the formats whose format_id is among the preferred audio IDs. For example,
                // IDs [a] and formats a and b give [a]. These are passed as the audio choice when
                // the rows are built.
                val audioFormatIdChoose = mutableListOf<Format>()
                allFormatsResult.forEach { format ->
                    if (videoPreferences.audioFormatIDs.contains(format.format_id)) {
                        audioFormatIdChoose.add(format)
                    }
                }
                resourceFormatAdapter.setList(
                    ResourceFormatItemBean.createAllResourceFormatList(
                        this, allFormatsResult, audioFormatIdChoose
                    )
                )
                // The preset row is the list's chosen one (the first video row, or the first audio row).
                resourceFormatAdapter.currentPos = resourceFormatAdapter.data.indexOfFirst { (it as ResourceFormatItemBean).isChoose }
            }
            // The adapter fully redraws in both branches, including when only the loader was
            // shown.
            resourceFormatAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Returns early when updatingFormats says a fetch is already running. Otherwise it starts
     * updateFormatItemData on a new scope that is not tied to the activity, so the fetch can
     * outlive it. Results come back through updateFormatItemResultData.
     */
    fun initUpdateFormats(item: ResultItem) {
        runCatching {
            if (resultViewModel.updatingFormats.value) {
                return
            }
            CoroutineScope(SupervisorJob()).launch(Dispatchers.IO) {
                resultViewModel.updateFormatItemData(item)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The navigation bar takes the SURFACE_2 elevation colour, set before super.onCreate.
        window.navigationBarColor = SurfaceColors.SURFACE_2.getColor(this)
        super.onCreate(savedInstanceState)
    }
}
