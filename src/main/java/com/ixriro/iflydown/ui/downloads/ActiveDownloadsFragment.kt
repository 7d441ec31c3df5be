package com.ixriro.iflydown.ui.downloads

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import com.ixriro.iflydown.database.DBManager
import com.ixriro.iflydown.database.models.DownloadItem
import com.ixriro.iflydown.database.repository.DownloadRepository
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.databinding.FragmentActiveBinding
import com.ixriro.iflydown.receiver.AlarmStartReceiver
import com.ixriro.iflydown.util.NotificationUtil
import com.yausername.youtubedl_android.YoutubeDL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Running and queued downloads (page 1 of the downloads tab), with their progress, refreshed
 * every second while the page is on screen. With argument "refreshAtCreate" the list is read as
 * soon as the page is made, otherwise when it is first shown. The button pauses every running and
 * queued download, or resumes them; a card's delete cancels that download.
 */
class ActiveDownloadsFragment : Fragment() {

    private var binding: FragmentActiveBinding? = null
    private lateinit var downloadViewModel: DownloadViewModel
    private var refreshJob: Job? = null
    private var items: List<DownloadItem> = emptyList()

    private val adapter = DownloadCardAdapter { card, item ->
        card.codec.text = item.status
        card.fileSize.text = "${item.progress ?: 0}%"
        card.actionButton.visibility = View.GONE
        card.ivDelete.setOnClickListener { cancel(item) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentBinding = FragmentActiveBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragmentBinding = binding!!
        downloadViewModel = ViewModelProvider(this)[DownloadViewModel::class.java]
        fragmentBinding.downloadRecyclerview.adapter = adapter
        fragmentBinding.pauseResume.setOnClickListener { pauseOrResume() }
        if (arguments?.getBoolean("refreshAtCreate", true) != false) {
            viewLifecycleOwner.lifecycleScope.launch { refresh() }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshJob = viewLifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                refresh()
                delay(1000L)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        refreshJob?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private suspend fun refresh() {
        val downloadDao = DBManager.getInstance(requireContext()).downloadDao
        items = withContext(Dispatchers.IO) {
            downloadDao.getActiveDownloadsList() + downloadDao.getQueuedDownloadsList()
        }
        adapter.submit(items)
        binding?.pauseResume?.text = if (items.all { it.status == DownloadRepository.Status.QueuedPaused.toString() }) "Resume" else "Pause"
    }

    /** Stops the running yt-dlp processes and the worker, or lets the paused downloads go on. */
    private fun pauseOrResume() {
        val context = requireContext().applicationContext
        val downloadDao = DBManager.getInstance(context).downloadDao
        val pause = items.any { it.status != DownloadRepository.Status.QueuedPaused.toString() }
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                if (pause) {
                    downloadDao.pauseActiveAndQueued()
                    items.filter { it.status == DownloadRepository.Status.Active.toString() }.forEach {
                        YoutubeDL.destroyProcessById(it.id.toString())
                    }
                    WorkManager.getInstance(context).cancelAllWorkByTag("download")
                } else {
                    downloadDao.unPauseActiveAndQueued()
                    context.sendBroadcast(Intent(context, AlarmStartReceiver::class.java))
                }
            }
            refresh()
        }
    }

    private fun cancel(item: DownloadItem) {
        val context = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                item.status = DownloadRepository.Status.Cancelled.toString()
                downloadViewModel.updateDownload(item)
                // The card's status may be older than the worker's: a card that read Queued may run now.
                YoutubeDL.destroyProcessById(item.id.toString())
            }
            NotificationUtil(context).cancelDownloadNotification(item.id.toInt())
            refresh()
        }
    }
}
