/*
 * Shows a bottom sheet where the user picks a download format for one result, then hands the
 * updated DownloadItem back through a listener. setupDialog inflates the layout, binds the views
 * and starts two coroutines: one builds the format list right away, the other rebuilds it whenever
 * ResultViewModel publishes fetched formats. When no formats are known, setupFormatList asks the
 * view model to fetch them, shows the progress bar and disables the button until the collector
 * gets the fetched list. setupFormatList touches cpiLoading and ok, so it must only run after
 * setupDialog has bound them. Pressing the button copies the chosen row into currentDownloadItem,
 * notifies the listener and removes the fragment.
 */
package com.ixriro.iflydown.ui.downloaddialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.ixriro.iflydown.R
import com.ixriro.iflydown.database.models.DownloadItem
import com.ixriro.iflydown.database.models.Format
import com.ixriro.iflydown.database.models.ResourceFormatItemBean
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.database.viewmodel.ResultViewModel
import com.ixriro.iflydown.ui.adapter.ResourceFormatSimpleAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * result and currentDownloadItem are changed in place by the formats collector and the button
 * handler, so the caller's own objects carry the new formats and choice.
 */
class ConfigureDownloadBottomSheetDialog(
    private val result: ResultItem,
    private val currentDownloadItem: DownloadItem,
    private val listener: OnDownloadItemUpdateListener?
) : BottomSheetDialogFragment() {
    /**
     * Set from the listener argument in onCreate; the button handler calls through this field.
     */
    private var onDownloadItemUpdateListener: OnDownloadItemUpdateListener? = null

    private lateinit var behavior: BottomSheetBehavior<*>

    private lateinit var title: TextView
    private lateinit var subtitle: TextView

    private lateinit var cpiLoading: ProgressBar
    private lateinit var ok: TextView
    private lateinit var rvResourceFormat: RecyclerView
    private lateinit var resourceFormatAdapter: ResourceFormatSimpleAdapter

    private lateinit var resultViewModel: ResultViewModel
    private lateinit var downloadViewModel: DownloadViewModel
    interface OnDownloadItemUpdateListener {
        fun onDownloadItemUpdate(downloadItem: DownloadItem)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to this fragment instance.
        downloadViewModel = ViewModelProvider(this)[DownloadViewModel::class.java]
        resultViewModel = ViewModelProvider(this)[ResultViewModel::class.java]

        onDownloadItemUpdateListener = listener

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())


        // Created here so that it already exists when setupDialog attaches it to the RecyclerView.
        resourceFormatAdapter = ResourceFormatSimpleAdapter()
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private fun setupFormatList() {

        // currentDownloadItem has a non-null type, so this block always runs.
        currentDownloadItem?.let {downloadItem ->
            val itemFormats = mutableListOf<Format>()
            // Presets the default video format and, if no audio IDs are set yet, adds the default
            // audio format's ID; any exception from getFormat starts a fetch and puts the sheet
            // into its loading state.
            runCatching {
                downloadItem.format = downloadViewModel.getFormat(
                    currentDownloadItem.allFormats,
                    DownloadViewModel.Type.video
                )
                if (downloadItem.videoPreferences.audioFormatIDs.isEmpty()){
                    downloadItem.videoPreferences.audioFormatIDs.add(
                        downloadViewModel.getFormat(
                            currentDownloadItem.allFormats,
                            DownloadViewModel.Type.audio
                        ).format_id
                    )
                }
            }.onFailure {
                initUpdateFormats(result)

                cpiLoading.visibility = View.VISIBLE
                ok.isEnabled = false
                ok.setBackgroundResource(R.drawable.shape_common_disable_btn_bg)
            }
            // itemFormats is still empty here, so it always takes the item's allFormats;
            // result.formats is used only when those are empty too.
            if (itemFormats.isEmpty()) itemFormats.addAll(downloadItem.allFormats)

            val formats = when {
                itemFormats.isNotEmpty() -> itemFormats
                else -> result.formats
            }
            LogUtils.e("ConfigureDownloadBottomSheetDialog","是否为空falseres"+formats?.size)
            // With nothing to show, a fetch is requested; the collector in setupDialog calls this
            // method again once formats arrive.
            if (formats.isEmpty()){
                initUpdateFormats(result)

                cpiLoading.visibility = View.VISIBLE
                ok.isEnabled = false
                ok.setBackgroundResource(R.drawable.shape_common_disable_btn_bg)
            }else{
                // Chosen audio rows are the item's formats whose format_id is listed in
                // audioFormatIDs; with IDs [a], only the format with id a is passed.
                val chosenAudioFormats = downloadItem.allFormats.filter { downloadItem.videoPreferences.audioFormatIDs.contains(it.format_id) }
                resourceFormatAdapter.setList(ResourceFormatItemBean.createAllResourceFormatList(downloadItem,formats,chosenAudioFormats))
                // The preset row is the list's chosen one (the first video row, or the first audio row).
                resourceFormatAdapter.currentPos = resourceFormatAdapter.data.indexOfFirst { (it as ResourceFormatItemBean).isChoose }
            }
            // Runs in both branches, so the list is redrawn whether it was filled or left as it
            // was.
            resourceFormatAdapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        @SuppressLint("InflateParams") val view: View =
            LayoutInflater.from(context).inflate(R.layout.configure_download_bottom_sheet, null)
        dialog.setContentView(view)
        /*
         * Expand the bottom sheet once it is shown
         */

        @Suppress("DEPRECATED_IDENTITY_EQUALS")
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog: BottomSheetDialog = dialogInterface as BottomSheetDialog

            // The sheet's container is looked up through the dialog's delegate; if it is missing,
            // the sheet keeps its default state.
            val bottomSheet : FrameLayout? = bottomSheetDialog.delegate.findViewById<FrameLayout>(
                    com.ixriro.iflydown.R.id.design_bottom_sheet)
            bottomSheet ?: return@setOnShowListener


            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)



        }

        title = view.findViewById(R.id.bottom_sheet_title)!!
        subtitle = view.findViewById(R.id.bottom_sheet_subtitle)!!

        rvResourceFormat = view.findViewById(R.id.rv_resource_format)!!
        rvResourceFormat.layoutManager = LinearLayoutManager(context)
        rvResourceFormat.adapter = resourceFormatAdapter

        cpiLoading = view.findViewById(R.id.cpi_loading)!!

        title.text = result.title

        // The subtitle is hidden when the author is null, empty or the literal text "null".
        subtitle.visibility = if ( result.author.isNullOrEmpty() || result.author == "null") View.GONE else View.VISIBLE
        subtitle.text = result.author ?: ""

        ok = view.findViewById(R.id.bottomsheet_download_button)!!


        ok.setOnClickListener {
            run {

                // The chosen row's format, with its kind and pro flag, goes into the item that the
                // listener receives.
                resourceFormatAdapter.getChooseResource()?.takeIf { it.format != null }?.let {
                    // When no row is chosen or the chosen row has no format, the item reaches the
                    // listener unchanged.
                    currentDownloadItem.format = it.format!!
                    currentDownloadItem.type = if (it.type == ResourceFormatItemBean.ITEM_AUDIO) DownloadViewModel.Type.audio else DownloadViewModel.Type.video
                    currentDownloadItem.needPro = it.needPro
                }
                onDownloadItemUpdateListener?.onDownloadItemUpdate(currentDownloadItem)
                // cleanUp runs here and again from onDismiss; a second call finds no fragment
                // under the tag and does nothing.
                cleanUp()
                dismiss()
            }
        }

        lifecycleScope.launch {
            // Null values are skipped; after each list is handled, null is emitted back so the
            // collector ignores it.
            resultViewModel.updateFormatsResultData.collectLatest { fetchedFormats ->
                if (fetchedFormats == null) return@collectLatest
                runCatching {
                    lifecycleScope.launch {
                        // The fetched formats become the result's and the item's before the list is
                        // rebuilt from them.
                        if (fetchedFormats.isNotEmpty()) {
                            result.formats = fetchedFormats.toMutableList()
                            currentDownloadItem.allFormats = ArrayList(fetchedFormats)
                        }
                        // View changes and the list rebuild are done on the main thread.
                        withContext(Dispatchers.Main) {

                            cpiLoading.visibility = View.GONE
                            ok.isEnabled = true
                            ok.setBackgroundResource(R.drawable.shape_common_btn_bg)
                            setupFormatList()
                        }
                        resultViewModel.updateFormatsResultData.emit(null)
                    }
                }

            }
        }
        // Builds the first list from whatever formats the item and result already hold.
        lifecycleScope.launch {
            setupFormatList()
        }

    }

    private fun cleanUp() {
        kotlin.runCatching {
            // The !! throws when no fragment has this tag, and runCatching swallows that, so the
            // removal is then skipped.
            val sheetFragment = parentFragmentManager.findFragmentByTag("configureDownloadSingleSheet")!!
            val fragmentManager = parentFragmentManager
            fragmentManager.beginTransaction()
                .remove(sheetFragment)
                .commit()
        }
    }

    private  fun initUpdateFormats(
        result: ResultItem
    ) {
        runCatching {
            // A fetch already in progress in the view model is not started again, so repeated
            // empty lists do not start parallel fetches.
            if (resultViewModel.updatingFormats.value) return
            // This scope is not tied to the fragment's lifecycle, so the fetch keeps running after
            // the sheet closes; its result comes back through updateFormatsResultData.
            CoroutineScope(SupervisorJob()).launch(Dispatchers.IO) {
                resultViewModel.updateFormatItemData(result)
            }
        }
    }

    /**
     * Dismissal, by the button or otherwise, also removes the fragment from its manager.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        cleanUp()

    }

    /**
     * Cancelling removes the fragment the same way as a dismissal.
     */
    override fun onCancel(dialog: DialogInterface) {
        cleanUp()

    }

}
