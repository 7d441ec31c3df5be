package com.ixriro.iflydown.ui.downloaddialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.ixriro.iflydown.R
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.database.viewmodel.HistoryViewModel
import com.ixriro.iflydown.databinding.SelectPlaylistItemsBinding
import com.ixriro.iflydown.ui.adapter.PlaylistAdapter
import com.ixriro.iflydown.util.UiUtil
import kotlinx.coroutines.launch

/**
 * The items of a playlist or channel (argument "results"), each with a check box. It is put into
 * the home page's frame_layout and uses the home page's download-all and download-selected
 * buttons, which it shows while it is on screen. Each item is queued as argument "type", in its
 * default format, through DownloadViewModel.createDownloadSimple: without pro only the free formats
 * are offered and the daily limit applies; a refusal is shown through UiUtil.handleDownloadsResponse.
 */
class SelectPlaylistItemsDialog : Fragment(), PlaylistAdapter.OnItemClickListener {

    private var binding: SelectPlaylistItemsBinding? = null
    private lateinit var downloadViewModel: DownloadViewModel
    private var playlistAdapter: PlaylistAdapter? = null
    private var results: List<ResultItem> = emptyList()
    private var type: DownloadViewModel.Type = DownloadViewModel.Type.video

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentBinding = SelectPlaylistItemsBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragmentBinding = binding!!
        downloadViewModel = ViewModelProvider(this)[DownloadViewModel::class.java]
        val historyViewModel = ViewModelProvider(this)[HistoryViewModel::class.java]
        viewLifecycleOwner.lifecycleScope.launch {
            downloadViewModel.uiState.collect {
                val activity = requireActivity()
                UiUtil.handleDownloadsResponse(activity, activity.lifecycleScope, activity.supportFragmentManager, it, downloadViewModel, historyViewModel)
            }
        }
        results = (if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelableArrayList("results", ResultItem::class.java)
        } else {
            arguments?.getParcelableArrayList<ResultItem>("results")
        }) ?: emptyList()
        type = arguments?.getSerializable("type") as DownloadViewModel.Type? ?: DownloadViewModel.Type.video

        fragmentBinding.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        val adapter = PlaylistAdapter(this, requireActivity())
        playlistAdapter = adapter
        fragmentBinding.downloadMultipleRecyclerview.adapter = adapter
        adapter.submitList(results)

        requireActivity().findViewById<View>(R.id.download_all_fab)?.apply {
            visibility = View.VISIBLE
            setOnClickListener { queue(results) }
        }
        requireActivity().findViewById<View>(R.id.download_selected_fab)?.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                val checked = results.filter { adapter.checkedItems.contains(it.url) }
                if (checked.isEmpty()) {
                    ToastUtils.showShort(R.string.text_select_items_first)
                } else {
                    queue(checked)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The buttons belong to the home page and only serve this picker.
        activity?.findViewById<View>(R.id.download_all_fab)?.visibility = View.GONE
        activity?.findViewById<View>(R.id.download_selected_fab)?.visibility = View.GONE
        binding = null
        playlistAdapter = null
    }

    private fun queue(items: List<ResultItem>) {
        ToastUtils.showShort(getString(R.string.text_resources_have_started_to_download))
        lifecycleScope.launch {
            items.forEach { downloadViewModel.createDownloadSimple(it.url, type) }
        }
    }
}
