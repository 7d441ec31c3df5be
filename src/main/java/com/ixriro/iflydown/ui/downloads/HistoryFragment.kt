/*
 * Shows the finished-download list and filters it on the device. The history view model's items
 * LiveData supplies the full list, which is cached in items. showItems then narrows it by the
 * chosen type and site before handing it to the inner adapter. Type chips and site chips turn
 * their filter off when tapped a second time, and the site chips are rebuilt from the cached list
 * on every emission. Sorting and searching happen in the view model, so a change there arrives as
 * a new emission that reruns both steps. The binding exists only between onCreateView and
 * onDestroyView, so every later access goes through binding?.
 */
package com.ixriro.iflydown.ui.downloads

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ixriro.iflydown.Option
import com.ixriro.iflydown.database.models.HistoryItem
import com.ixriro.iflydown.database.models.ResultItem
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.database.viewmodel.HistoryViewModel
import com.ixriro.iflydown.databinding.FragmentHistoryBinding
import com.ixriro.iflydown.databinding.HistoryCardBinding
import com.ixriro.iflydown.databinding.HistoryItemDetailsBottomSheetBinding
import com.ixriro.iflydown.databinding.HistorySortSheetBinding
import com.ixriro.iflydown.ui.downloaddialog.DownloadBottomSheetSimpleDialog
import com.ixriro.iflydown.ui.search.SharedTextWatcher
import com.ixriro.iflydown.ui.video.LocalVideoDetailActivity
import com.ixriro.iflydown.util.UiUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import java.io.File

/**
 * Finished downloads (page 0 of the downloads tab). The search text and the sort sheet (author,
 * date, file size, title) act through the history view model; the type chips and the site chips
 * filter what it returns. A card opens the local player; its button opens the details sheet with
 * download again and remove.
 */
class HistoryFragment : Fragment() {

    /**
     * Public and lateinit, assigned in onViewCreated; reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var historyViewModel: HistoryViewModel

    /** Read by SharedTextWatcher (id 1) from Java. */
    @JvmField
    var etSearch: EditText? = null

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after they
     * are gone; the click handlers reach it through binding?.
     */
    private var binding: FragmentHistoryBinding? = null
    /**
     * Created with the fragment rather than the view, so the same adapter is attached again to
     * each new RecyclerView.
     */
    private val historyAdapter = HistoryAdapter()
    /**
     * The last unfiltered list from the view model; both filters are applied to it, so changing a
     * filter needs no new query.
     */
    private var items: List<HistoryItem> = emptyList()
    /**
     * null means every type is shown.
     */
    private var typeFilter: DownloadViewModel.Type? = null
    /**
     * A host returned by website(), or null for every site; reset to null when no current item has
     * that host.
     */
    private var websiteFilter: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        val fragmentBinding = FragmentHistoryBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Non-null here, since onCreateView has just set it.
        val fragmentBinding = binding!!
        // Keyed to this fragment, so the view model and its sorting outlive a rebuilt view.
        historyViewModel = ViewModelProvider(this)[HistoryViewModel::class.java]
        fragmentBinding.recyclerviewhistorys.adapter = historyAdapter

        // Set before the watcher is added, so the field is already filled by the first text
        // change.
        etSearch = fragmentBinding.etSearch
        fragmentBinding.etSearch.addTextChangedListener(SharedTextWatcher(this, 1))
        // Clearing the text fires the watcher like any other edit, so the search is reset through
        // the same path.
        fragmentBinding.tvCancelSearch.setOnClickListener { fragmentBinding.etSearch.setText("") }

        // The chips and the text labels share selectType, so a tap on the video chip and a tap on
        // tvVideo toggle the same filter; command has only its chip.
        fragmentBinding.videoChip.setOnClickListener { selectType(DownloadViewModel.Type.video) }
        fragmentBinding.audioChip.setOnClickListener { selectType(DownloadViewModel.Type.audio) }
        fragmentBinding.commandChip.setOnClickListener { selectType(DownloadViewModel.Type.command) }
        fragmentBinding.tvVideo.setOnClickListener { selectType(DownloadViewModel.Type.video) }
        fragmentBinding.tvAudio.setOnClickListener { selectType(DownloadViewModel.Type.audio) }
        fragmentBinding.sortChip.setOnClickListener { showSortSheet() }
        fragmentBinding.tvSort.setOnClickListener { showSortSheet() }

        // Observed with viewLifecycleOwner, so the callback stops at onDestroyView, when binding
        // is null. The site chips are rebuilt before the list is filtered, because
        // updateWebsiteChips may clear a site filter that no longer matches any item.
        historyViewModel.items.observe(viewLifecycleOwner) {
            // A null emission is treated as an empty list.
            items = it ?: emptyList()
            updateWebsiteChips()
            showItems()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared together with binding, so the destroyed EditText is not kept.
        etSearch = null
        binding = null
    }

    /** Tapping the chosen type again shows every type. */
    private fun selectType(type: DownloadViewModel.Type) {
        // Example: with the filter on video, tapping video gives null (all types), and tapping
        // audio gives audio.
        typeFilter = if (typeFilter == type) null else type
        // All three chips are rewritten, so at most one stays checked, whichever was tapped.
        binding?.let {
            it.videoChip.isChecked = typeFilter == DownloadViewModel.Type.video
            it.audioChip.isChecked = typeFilter == DownloadViewModel.Type.audio
            it.commandChip.isChecked = typeFilter == DownloadViewModel.Type.command
        }
        showItems()
    }

    /**
     * Returns null when the url has no host or parsing throws; such items pass only when no site
     * filter is set.
     */
    private fun website(item: HistoryItem): String? = runCatching { Uri.parse(item.url).host }.getOrNull()

    private fun updateWebsiteChips() {
        // Does nothing while the view is gone.
        val group = binding?.websiteChipGroup ?: return
        // Rebuilt from scratch on every emission, one chip per distinct host, in list order.
        group.removeAllViews()
        val websites = items.mapNotNull { website(it) }.distinct()
        // Drops a site filter whose host has gone, for example after its last item was deleted, so
        // the list does not stay empty with no chip left to untoggle it.
        if (websiteFilter !in websites) websiteFilter = null
        websites.forEach { site ->
            val chip = Chip(requireContext())
            chip.text = site
            chip.isCheckable = true
            // Restores the checked state of a still-valid filter on the new chip.
            chip.isChecked = site == websiteFilter
            chip.setOnClickListener {
                // Same toggle as selectType: tapping the chosen site clears the filter.
                websiteFilter = if (websiteFilter == site) null else site
                chip.isChecked = websiteFilter == site
                showItems()
            }
            group.addView(chip)
        }
    }

    private fun showSortSheet() {
        val sheet = BottomSheetDialog(requireContext())
        val sheetBinding = HistorySortSheetBinding.inflate(layoutInflater)
        // Each row of the sheet maps to one sort key; a tap hands that key to the view model and
        // closes the sheet.
        val keys = mapOf(
            sheetBinding.author to HistoryViewModel.HistorySortType.AUTHOR,
            sheetBinding.date to HistoryViewModel.HistorySortType.DATE,
            sheetBinding.filesize to HistoryViewModel.HistorySortType.FILESIZE,
            sheetBinding.title to HistoryViewModel.HistorySortType.TITLE,
        )
        keys.forEach { (view, key) ->
            view.setOnClickListener {
                historyViewModel.setSorting(key)
                sheet.dismiss()
            }
        }
        sheet.setContentView(sheetBinding.root)
        sheet.show()
    }

    private fun showItems() {
        // An item is kept only if it passes both filters, and a null filter passes every item.
        // Example: with typeFilter audio and websiteFilter null, every audio item from any site is
        // kept.
        historyAdapter.submit(items.filter { item ->
            (typeFilter == null || item.type == typeFilter) && (websiteFilter == null || website(item) == websiteFilter)
        })
    }

    private fun openLocalPlayer(item: HistoryItem) {
        val intent = Intent(requireContext(), LocalVideoDetailActivity::class.java)
        // The item is passed whole under the "history" key.
        intent.putExtra("history", item)
        startActivity(intent)
    }

    private fun showDetailsSheet(item: HistoryItem) {
        val sheet = BottomSheetDialog(requireContext())
        val sheetBinding = HistoryItemDetailsBottomSheetBinding.inflate(layoutInflater)
        sheetBinding.bottomSheetTitle.text = item.title
        sheetBinding.bottomSheetAuthor.text = item.author
        sheetBinding.containerChip.text = item.format.containerStr
        sheetBinding.formatNote.text = item.format.formatNoteStr
        // The size is read from the file on disk at this moment; File.length() returns 0 for a
        // missing file, so a deleted file is passed to convertFileSize as 0.
        sheetBinding.fileSize.text = Option.convertFileSize(File(item.downloadPath).length())
        sheetBinding.bottomSheetLink.text = item.url
        // The type button closes the sheet and opens the same player as a tap on the card.
        sheetBinding.downloadButtonType.setOnClickListener {
            sheet.dismiss()
            openLocalPlayer(item)
        }
        // Downloading again goes through the quick download sheet, with its pro and limit rules.
        sheetBinding.bottomsheetRedownloadButton.setOnClickListener {
            sheet.dismiss()
            // Built only from the stored fields; duration is left empty.
            val result = ResultItem(url = item.url, title = item.title, author = item.author, duration = "", thumb = item.thumb)
            val dialog = DownloadBottomSheetSimpleDialog()
            dialog.arguments = Bundle().apply {
                putParcelable("result", result)
                // The original download's type is passed as the sheet's "type" argument.
                putSerializable("type", item.type)
            }
            // Shown on parentFragmentManager, not on this fragment's child manager.
            dialog.show(parentFragmentManager, "DownloadBottomSheetSimpleDialog")
        }
        sheetBinding.bottomsheetRemoveButton.setOnClickListener {
            sheet.dismiss()
            // The dialog decides both whether to remove the item and whether its file goes too;
            // the callback only forwards both to the view model.
            UiUtil.showRemoveHistoryItemDialog(item, requireActivity()) { removed, deleteFile ->
                historyViewModel.delete(removed, deleteFile)
            }
        }
        sheet.setContentView(sheetBinding.root)
        sheet.show()
    }

    /**
     * Inner, so its holders can call the fragment's openLocalPlayer and showDetailsSheet.
     */
    private inner class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.Holder>() {
        /**
         * Replaced as a whole by submit.
         */
        private var shown: List<HistoryItem> = emptyList()

        inner class Holder(val card: HistoryCardBinding) : RecyclerView.ViewHolder(card.root)

        fun submit(list: List<HistoryItem>) {
            shown = list
            // The whole list is redrawn on each submit with no diffing, so every filter change
            // rebinds every visible card.
            @Suppress("NotifyDataSetChanged")
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(HistoryCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = shown.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = shown[position]
            holder.card.downloadsTitle.text = item.title
            // Author and format note joined by a middle dot; either part is left out when it is
            // missing, and an empty note counts as missing.
            holder.card.downloadsInfoBottom.text = listOfNotNull(item.author, item.format.formatNoteStr.ifEmpty { null })
                .joinToString(" · ")
            // Shows the file size, read from disk on each bind.
            holder.card.downloadsInfoTime.text = Option.convertFileSize(File(item.downloadPath).length())
            // The listeners capture this position's item and are replaced on every rebind, so a
            // recycled holder never opens an old item.
            holder.card.downloadsCardView.setOnClickListener { openLocalPlayer(item) }
            holder.card.downloadsDownloadButtonType.setOnClickListener { showDetailsSheet(item) }
        }
    }
}
