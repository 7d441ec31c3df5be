/*
 * Lists failed downloads by reading them from the database on the IO dispatcher each time the
 * fragment resumes, then handing the rows to a card adapter. Every card action runs in the view
 * lifecycle's coroutine scope, so it is cancelled when the view goes away. Actions that change
 * rows reload the list when they finish. The binding exists only between onCreateView and
 * onDestroyView, and the view model is set in onViewCreated, which must run before any card can be
 * tapped.
 */
package com.ixriro.iflydown.ui.downloads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.room.RoomSQLiteQuery
import com.ixriro.iflydown.Option
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.database.dao.DownloadDao_Impl
import com.ixriro.iflydown.database.dao.DownloadListCallable
import com.ixriro.iflydown.database.models.DownloadItem
import com.ixriro.iflydown.database.repository.DownloadRepository
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.databinding.GenericListBinding
import com.ixriro.iflydown.ui.dialog.BuyProDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Downloads that failed (page 2 of the downloads tab). A card's button queues the download again,
 * under the pro and daily-limit rules; delete removes it; tapping the card shows its yt-dlp log.
 */
class ErroredDownloadsFragment : Fragment() {

    /**
     * Null outside the view's lifetime so the fragment does not keep a destroyed view.
     */
    private var binding: GenericListBinding? = null
    private lateinit var downloadViewModel: DownloadViewModel

    /**
     * The status text goes in the codec slot. Each listener captures the item the card was bound
     * with.
     */
    private val adapter = DownloadCardAdapter { card, item ->
        card.codec.text = item.status
        card.fileSize.text = item.downloadSize
        card.actionButton.setOnClickListener { retry(item) }
        card.ivDelete.setOnClickListener { remove(item) }
        card.downloadCardView.setOnClickListener { showLog(item) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentBinding = GenericListBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        downloadViewModel = ViewModelProvider(this)[DownloadViewModel::class.java]
        binding!!.downloadRecyclerview.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so rows that changed while the fragment was hidden appear.
        viewLifecycleOwner.lifecycleScope.launch { refresh() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private suspend fun refresh() {
        // The cast is needed because DownloadListCallable takes the generated implementation. Any
        // other dao type throws ClassCastException here.
        val downloadDao = DBManager.getInstance(requireContext()).downloadDao as DownloadDao_Impl
        val items = withContext(Dispatchers.IO) {
            // One bound argument. Rows come newest first because ids are sorted descending.
            val statement = RoomSQLiteQuery.acquire("SELECT * FROM downloads WHERE status=? ORDER BY id DESC", 1)
            // Status is matched against the enum's toString, so stored rows must use that same
            // text.
            statement.bindString(1, DownloadRepository.Status.Error.toString())
            @Suppress("UNCHECKED_CAST")
            DownloadListCallable(downloadDao, statement).call() as List<DownloadItem>
        }
        adapter.submit(items)
    }

    /**
     * The failed row makes way for a fresh copy once the copy is queued. The copy is a new download:
     * as in the download sheet, a pro format needs a signed-in pro account, and without pro it
     * counts against the daily limit; a refusal opens the buy dialog.
     */
    private fun retry(item: DownloadItem) {
        val current = Option.account
        val isPro = current != null && current.loginState && current.pro
        // Example: a non-pro format, a non-pro user and a reached limit open the dialog. A pro
        // user skips the limit check entirely.
        if ((item.needPro && !isPro) || (!isPro && Option.checkReachDownloadLimit())) {
            BuyProDialog(requireContext(), item.needPro).showDialog()
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Clearing id, log and progress makes a fresh download. Queueing comes first, so if it
            // throws, the delete below never runs and the failed row stays.
            downloadViewModel.queueDownloads(listOf(item.copy(id = 0, logID = null, progress = 0)))
            withContext(Dispatchers.IO) { DBManager.getInstance(requireContext()).downloadDao.delete(item.id) }
            refresh()
        }
    }

    private fun remove(item: DownloadItem) {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) { DBManager.getInstance(requireContext()).downloadDao.delete(item.id) }
            refresh()
        }
    }

    private fun showLog(item: DownloadItem) {
        // A failure with no recorded log ignores the tap.
        val logID = item.logID ?: return
        // The context is taken once, before launching, and used for both the query and the dialog.
        val context = requireContext()
        viewLifecycleOwner.lifecycleScope.launch {
            val content = withContext(Dispatchers.IO) {
                DBManager.getInstance(context).query("SELECT content FROM logs WHERE id=?", arrayOf<Any?>(logID)).use {
                    if (it.moveToFirst()) it.getString(0) else null
                }
            } ?: return@launch
            // The URL serves as the title when the title is null or blank.
            MaterialAlertDialogBuilder(context).setTitle(item.title?.ifBlank { null } ?: item.url).setMessage(content).setPositiveButton(android.R.string.ok, null).show()
        }
    }
}

