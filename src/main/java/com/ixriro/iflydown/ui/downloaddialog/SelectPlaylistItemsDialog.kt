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
import com.ixriro.iflydown.databinding.SelectPlaylistItemsBinding
import com.ixriro.iflydown.ui.adapter.PlaylistAdapter
import com.ixriro.iflydown.ui.adapter.`PlaylistAdapter$OnItemClickListener`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The items of a playlist or channel (argument "results"), each with a check box. It is put into
 * the home page's frame_layout and uses the home page's download-all and download-selected
 * buttons, which it shows while it is on screen. Each item is queued as argument "type".
 */
class SelectPlaylistItemsDialog : Fragment(), `PlaylistAdapter$OnItemClickListener` {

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

    /** Queues the items under the download rules, then closes the picker if any was queued. */
    private fun queue(items: List<ResultItem>) {
        lifecycleScope.launch {
            val downloadItems = withContext(Dispatchers.IO) {
                items.map { downloadViewModel.createDownloadItemFromResult(it, type = type) }
            }
            if (queueWithinLimit(requireContext(), downloadViewModel, downloadItems) > 0) {
                ToastUtils.showShort(getString(R.string.text_resources_have_started_to_download))
                parentFragmentManager.popBackStack()
            }
        }
    }
}
