package com.ixriro.iflydown.ui.downloaddialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.ixriro.iflydown.R
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.database.dao.CommandTemplateDao
import com.ixriro.iflydown.database.models.DownloadItem
import com.ixriro.iflydown.database.models.Format
import com.ixriro.iflydown.database.models.ResourceFormatItemBean
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.database.viewmodel.HistoryViewModel
import com.ixriro.iflydown.database.viewmodel.ResultViewModel
import com.ixriro.iflydown.databinding.DownloadBottomSheetSimpleBinding
import com.ixriro.iflydown.ui.adapter.ResourceFormatSimpleAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The quick download sheet: the simple format list of one result (argument "result"), downloaded
 * as argument "type". Download queues the chosen format under the pro and daily-limit rules (see
 * startDownload); "more formats" opens MoreFormatActivity, and a download queued there closes the
 * sheet; "update" fetches the formats again.
 */
class DownloadBottomSheetSimpleDialog : BottomSheetDialogFragment() {

    lateinit var result: ResultItem
    private lateinit var type: DownloadViewModel.Type
    lateinit var downloadItem: DownloadItem

    lateinit var resultViewModel: ResultViewModel
    lateinit var downloadViewModel: DownloadViewModel
    lateinit var historyViewModel: HistoryViewModel
    lateinit var commandTemplateDao: CommandTemplateDao

    lateinit var title: TextView
    lateinit var updateItem: Button
    lateinit var btnDownload: TextView
    private lateinit var binding: DownloadBottomSheetSimpleBinding
    private lateinit var resourceFormatAdapter: ResourceFormatSimpleAdapter

    /** MoreFormatActivity answers RESULT_OK once it has queued a download. */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultViewModel = ViewModelProvider(this)[ResultViewModel::class.java]
        downloadViewModel = ViewModelProvider(this)[DownloadViewModel::class.java]
        historyViewModel = ViewModelProvider(this)[HistoryViewModel::class.java]
        commandTemplateDao = DBManager.getInstance(requireContext()).commandTemplateDao
        result = (if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getParcelable("result", ResultItem::class.java)
        } else {
            requireArguments().getParcelable("result")
        })!!
        type = requireArguments().getSerializable("type") as DownloadViewModel.Type? ?: DownloadViewModel.Type.video
        resourceFormatAdapter = ResourceFormatSimpleAdapter()
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) dismiss()
        }
    }

    @SuppressLint("InflateParams", "RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        binding = DownloadBottomSheetSimpleBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return@setOnShowListener
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }

        title = binding.bottomSheetTitle
        updateItem = binding.updateItem
        btnDownload = binding.bottomsheetDownloadButton
        title.text = result.title
        binding.bottomSheetSubtitle.text = result.author ?: ""
        binding.bottomSheetSubtitle.visibility =
            if (result.author.isNullOrEmpty() || result.author == "null") View.GONE else View.VISIBLE
        binding.bottomsheetScheduleButton.visibility = View.GONE
        binding.rvResourceFormat.layoutManager = LinearLayoutManager(context)
        binding.rvResourceFormat.adapter = resourceFormatAdapter

        binding.btnAllFormat.setOnClickListener(DownloadBottomSheetSimpleDialogClickListener(this, 0))
        btnDownload.setOnClickListener(DownloadBottomSheetSimpleDialogClickListener(this, 1))
        updateItem.setOnClickListener(DownloadBottomSheetSimpleDialogClickListener(this, 2))

        launchCollectors()
    }

    /** Starts the sheet's collectors, then builds the download item and lists its formats. */
    private fun launchCollectors() {
        lifecycleScope.launch { collectUpdatingData() }
        lifecycleScope.launch { collectUpdatingFormats() }
        lifecycleScope.launch { observeUpdateFormatsResult() }
        lifecycleScope.launch { downloadViewModel.uiState.collect { handleDownloadsState(it) } }
        lifecycleScope.launch {
            // A command download needs a template; without one the sheet offers the video.
            if (type == DownloadViewModel.Type.command) {
                val commandTemplateNr = Ref.IntRef()
                checkCommandTemplateCount(commandTemplateNr)
                if (commandTemplateNr.element == 0) type = DownloadViewModel.Type.video
            }
            downloadItem = withContext(Dispatchers.IO) {
                downloadViewModel.createDownloadItemFromResult(result, type = type)
            }
            setupFormatList()
        }
    }

    /** Lists the result's formats, or fetches them when it has none. */
    internal fun setupFormatList() {
        val formats: List<Format> = downloadItem.allFormats.ifEmpty { result.formats }
        if (formats.isEmpty()) {
            initUpdateData()
            return
        }
        binding.llTip.visibility = View.GONE
        binding.rvResourceFormat.visibility = View.VISIBLE
        val audioFormats = formats.filter { downloadItem.videoPreferences.audioFormatIDs.contains(it.format_id) }
        resourceFormatAdapter.setList(ResourceFormatItemBean.createAllResourceFormatSimpleList(downloadItem, formats, audioFormats))
        // The preset row is the list's chosen one (the first video row, or the first audio row).
        resourceFormatAdapter.currentPos = resourceFormatAdapter.data.indexOfFirst { (it as ResourceFormatItemBean).isChoose }
        resourceFormatAdapter.notifyDataSetChanged()
    }

    /** Fetches the result's data again in the background; the formats come back through the collector. */
    fun initUpdateData() {
        binding.llTip.visibility = View.VISIBLE
        binding.rvResourceFormat.visibility = View.INVISIBLE
        if (resultViewModel.updatingFormats.value) return
        // Not tied to the sheet, so a fetch that is under way finishes after the sheet closes.
        CoroutineScope(SupervisorJob()).launch(Dispatchers.IO) {
            if (result.title.isNullOrEmpty()) updateItemData() else updateFormatItemData(result)
        }
    }

    /** The download button: the chosen format decides the item's format, type and pro need. */
    internal suspend fun downloadChosenFormat() {
        val resource = resourceFormatAdapter.getChooseResource()
        val format = resource?.format
        if (!::downloadItem.isInitialized || format == null) {
            ToastUtils.showShort(R.string.text_please_select_the_resource_format_first)
            return
        }
        downloadItem.format = format
        downloadItem.type = if (resource.type == ResourceFormatItemBean.ITEM_AUDIO) {
            DownloadViewModel.Type.audio
        } else {
            DownloadViewModel.Type.video
        }
        downloadItem.needPro = resource.needPro
        startDownload()
    }

    /** Takes over the fetched formats and lists them. */
    internal suspend fun onFormatsUpdated(formats: List<Format>) {
        withContext(Dispatchers.Main) {
            if (formats.isNotEmpty()) {
                result.formats = formats.toMutableList()
                if (::downloadItem.isInitialized) downloadItem.allFormats = ArrayList(formats)
            }
            if (::downloadItem.isInitialized && (formats.isNotEmpty() || result.formats.isNotEmpty())) {
                setupFormatList()
            } else {
                binding.llTip.visibility = View.GONE
                ToastUtils.showShort(R.string.error_updating_formats)
            }
        }
    }
}

/** Receives fetched formats; null means nothing is pending, and a handled list is reset to null. */
internal fun updateFormatsResultCollector(dialog: DownloadBottomSheetSimpleDialog): suspend (List<Format>?) -> Unit =
    { formats ->
        if (formats != null) {
            runCatching { dialog.onFormatsUpdated(formats) }
            dialog.resultViewModel.updateFormatsResultData.emit(null)
        }
    }
